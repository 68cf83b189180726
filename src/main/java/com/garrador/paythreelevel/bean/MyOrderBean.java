package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderBean extends BaseBean<List<MyOrderItemBean>> {

}
