/*
 * Carries the single MID value returned with the declaration form reply.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 开通声明单
 */
public class OpenDeclarationFormBean extends BaseBean {

    private String MID;

    public String getMID() {
        return MID;
    }
}
