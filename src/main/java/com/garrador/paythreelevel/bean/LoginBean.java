/*
 * Carries the merchant and agent identifiers returned on login, alongside what BaseBean holds. All
 * fields are read-only Strings.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 登录; status "1" is success.
 */
public class LoginBean extends BaseBean {

    private String merchantID;
    private String merchantName;
    private String agentId;
    private String jhmid;
    /**
     * A String flag rather than a boolean, so callers test its text.
     */
    private String isJhMidBindTid;
    private String topAgentName;
    private String topAgentPhone;

    public String getMerchantID() {
        return merchantID;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getJhmid() {
        return jhmid;
    }

    public String getIsJhMidBindTid() {
        return isJhMidBindTid;
    }

    public String getTopAgentName() {
        return topAgentName;
    }

    public String getTopAgentPhone() {
        return topAgentPhone;
    }
}
