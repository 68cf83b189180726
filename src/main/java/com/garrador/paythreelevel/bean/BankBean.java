package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 银行列表
 */
public class BankBean extends BaseBean<List<BankItemBean>> {

}
