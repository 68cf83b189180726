package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 重置密码
 */
public class ResetPasswordBean extends BaseBean {

}
