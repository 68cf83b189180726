/*
 * Data bean listing per-date rows of trans_date, total_count and total_amount, plus an overall
 * count, all as strings.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class MonthZxBean extends BaseBean<List<MonthZxBean.DataBean>>{

    public String count;

    public class DataBean {

        public String trans_date;
        public String total_count;
        public String total_amount;
    }
}
