package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.data.AllBankBean;

/**
 * 银行; the same item as {@link AllBankBean.BankInfo}.
 */
public class BankItemBean extends AllBankBean.BankInfo {

}
