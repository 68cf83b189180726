package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 意见反馈
 */
public class FeedBackBean extends BaseBean {

}
