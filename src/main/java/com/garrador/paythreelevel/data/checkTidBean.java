package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 校验tid
 */
public class checkTidBean extends BaseBean {

}
