package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 我的团队
 */
public class MyTeamBean extends BaseBean<List<MyTeamItemBean>> {

}
