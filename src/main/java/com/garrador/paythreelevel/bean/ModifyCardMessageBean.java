package com.garrador.paythreelevel.bean;

/**
 * 卡BIN查询 (修改结算卡)
 */
public class ModifyCardMessageBean extends BankCardInfoBean {

}
