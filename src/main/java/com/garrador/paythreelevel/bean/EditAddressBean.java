package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 编辑收货地址
 */
public class EditAddressBean extends BaseBean {

}
