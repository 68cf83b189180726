/*
 * Data bean whose BaseBean type argument is a list of stores, each with name, approval status and
 * text, area name, id and bcId.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class BusinessCircleStoreBean extends BaseBean<List<BusinessCircleStoreBean.DataBean>> {

    /**
     * The count is text, so parse it before comparing or adding.
     */
    public String count;

    public class DataBean {

        public String approveStatus;
        public String storeName;
        public String approveContext;
        public String areaName;
        public String id;
        public String bcId;

    }



}
