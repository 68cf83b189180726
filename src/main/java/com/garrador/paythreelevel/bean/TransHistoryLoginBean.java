/*
 * Reports whether login succeeded through its own boolean, which is false until set.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 报单系统登录
 */
public class TransHistoryLoginBean extends BaseBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
