/*
 * Holds an example reply that adds one hasData flag.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 示例
 */
public class DemoBean extends BaseBean {

    /**
     * Gson leaves this false when the key is absent.
     */
    private boolean hasData;

    public boolean isHasData() {
        return hasData;
    }
}
