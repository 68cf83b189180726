package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 直营商户
 */
public class DirectDealerBean extends BaseBean<List<DirectDealerItemBean>> {

}
