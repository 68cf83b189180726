/*
 * Login fields: agent and sales ids, the current user's id, name and login name, permission, org
 * code and a success flag.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

public class LoginBean extends BaseBean {

    public String agentNo;
    public String salesId;

    /**
     * This is the only primitive field here, so it reads false whenever it is not set.
     */
    public boolean success;

    public String currentUserId;
    public String currentUserName;
    public String permission;   //业务员权限
    public String userLoginName;
    public String agentID;
    public String loginAgentId;
    public String nextLevelAgentId; //合作银行
    public String orgCode;  //机构号
}
