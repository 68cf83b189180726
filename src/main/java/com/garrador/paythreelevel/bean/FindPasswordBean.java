/*
 * Holds the reply to the verification-code step, which adds merchantID to the common fields.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 找回密码: 获取验证码
 */
public class FindPasswordBean extends BaseBean {

    /**
     * Null when the reply does not carry this key.
     */
    private String merchantID;

    public String getMerchantID() {
        return merchantID;
    }
}
