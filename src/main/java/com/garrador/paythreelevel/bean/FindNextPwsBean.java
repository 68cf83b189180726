package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 找回密码: 提交新密码
 */
public class FindNextPwsBean extends BaseBean {

}
