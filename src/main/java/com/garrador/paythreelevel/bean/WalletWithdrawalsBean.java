package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 提现
 */
public class WalletWithdrawalsBean extends BaseBean {

}
