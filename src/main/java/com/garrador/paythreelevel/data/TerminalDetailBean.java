package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * Extends raw BaseBean; only msg is added.
 */
public class TerminalDetailBean extends BaseBean {

    public String msg;

}
