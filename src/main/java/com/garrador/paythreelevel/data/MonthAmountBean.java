/*
 * Data bean listing DataBean rows of mer_count and store_count, with an overall count, all kept as
 * text.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class MonthAmountBean extends BaseBean<List<MonthAmountBean.DataBean>> {

    public String count;
    public class DataBean {

        public String mer_count;
        public String store_count;

    }
}
