package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 修改密码
 */
public class ChangePasswordBean extends BaseBean {

}
