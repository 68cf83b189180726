package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 修改昵称
 */
public class NicknNameBean extends BaseBean {

}
