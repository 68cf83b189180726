package com.garrador.paythreelevel.bean;

/**
 * 无卡支付: 解绑银行卡
 */
public class NoCardPayRemoveCardBean extends NoCardPayAddCardBean {

}
