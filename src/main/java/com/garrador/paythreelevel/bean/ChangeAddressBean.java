package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 修改/删除收货地址
 */
public class ChangeAddressBean extends BaseBean {

}
