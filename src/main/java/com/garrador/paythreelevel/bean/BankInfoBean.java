package com.garrador.paythreelevel.bean;

/**
 * 卡BIN查询 (实名认证)
 */
public class BankInfoBean extends BankCardInfoBean {

}
