/*
 * Data bean listing DataBean rows with merchant name, phone, type, approval status, refund_msg and
 * several ids, beside a count kept as text.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class EntryManageBean extends BaseBean<List<EntryManageBean.DataBean>> {

    public String count;

    public class DataBean {

        public String activityId;
        public String id;
        public String merName;
        public String jhMid;
        public String phone;
        public String type;
        public String approvestatus;
        public String refund_msg;
    }
}
