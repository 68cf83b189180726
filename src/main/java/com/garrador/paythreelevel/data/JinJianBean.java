/*
 * Data bean whose BaseBean type argument lists DataBean rows with shop name, approval status,
 * process text and the ids jhMid, mid and merId.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class JinJianBean extends BaseBean<List<JinJianBean.DataBean>> {

    /**
     * Held as a string like every count here, so parse it before using it as a number.
     */
    public String count;

    public class DataBean {

        public String jhMid;
        public String mid;
        public String merId;
        public String processcontext;
        public String shopName;
        public String approveStatus;
    }
}
