package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 提交结算卡信息
 */
public class CommitDataBean extends BaseBean {

}
