/*
 * Data bean listing rows of total_count, total_amount and hy_store, with an overall count, all
 * held as strings.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class TransDataBean extends BaseBean<List<TransDataBean.DataBean>> {

    public String count;

    public class DataBean {

        public String total_count;
        public String total_amount;
        public String hy_store;
    }
}
