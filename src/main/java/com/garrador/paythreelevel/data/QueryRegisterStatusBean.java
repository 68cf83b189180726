/*
 * Data bean listing rows of merId, merName, generalCardStatus and rejectReason, with code and
 * count kept as strings.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

public class QueryRegisterStatusBean extends BaseBean<List<QueryRegisterStatusBean.DataBean>> {

    public String code;
    public String count;

    public class DataBean {

        public String merId;
        public String merName;
        public String generalCardStatus;
        public String rejectReason;
    }
}
