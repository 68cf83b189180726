package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 无卡支付: 下单; the page to open comes in html.
 */
public class NoCardPayMakeOrderBean extends BaseBean {

}
