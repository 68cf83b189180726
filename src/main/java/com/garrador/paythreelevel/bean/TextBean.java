package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.data.AdBean;

import java.util.List;

/**
 * 首页轮播广告; the same reply as {@link AdBean}.
 */
public class TextBean extends AdBean {

    public List<DataBean> getRollingAdsList() {
        return rollingAdsList;
    }
}
