/*
 * Data bean listing DataBean rows of total_count and total_amount, with an overall count, all kept
 * as strings.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class MonthDataBean extends BaseBean<List<MonthDataBean.DataBean>> {

    public String count;

    public class DataBean {

        public String total_count;
        public String total_amount;
    }
}
