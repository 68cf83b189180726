package com.garrador.paythreelevel.ui.activity;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 快捷激活
 */
public class ActivateFastBean extends BaseBean {

}
