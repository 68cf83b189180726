package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * Extends raw BaseBean, whose msg it reads.
 */
public class TerminalDetailBean extends BaseBean {


}
