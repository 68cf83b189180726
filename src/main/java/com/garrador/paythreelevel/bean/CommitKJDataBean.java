/*
 * Holds a reply that adds a success flag to the common fields.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 提交快捷结算卡信息
 */
public class CommitKJDataBean extends BaseBean {

    /**
     * Gson leaves this false when the key is absent.
     */
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
