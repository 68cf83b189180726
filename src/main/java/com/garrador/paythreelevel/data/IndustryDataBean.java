/*
 * Lists industry categories as BaseBean data. Each item is an id and value pair in public fields.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 行业类别
 */
public class IndustryDataBean extends BaseBean<List<IndustryDataBean.dataBean>> {

    public static class dataBean {

        public String id;
        public String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
