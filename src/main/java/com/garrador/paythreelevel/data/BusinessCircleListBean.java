/*
 * Data bean whose BaseBean type argument is a list of DataBean rows, each holding just an id and a
 * name.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class BusinessCircleListBean extends BaseBean<List<BusinessCircleListBean.DataBean>> {


    public class DataBean {

        public String id;
        public String name;

    }
}
