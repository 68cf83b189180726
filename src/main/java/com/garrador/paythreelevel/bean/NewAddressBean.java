package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 新增收货地址
 */
public class NewAddressBean extends BaseBean {

}
