/*
 * Data bean offering the same eleven fields twice: once directly as reportInfo, and once per obj
 * entry inside merchantInfoModel beside an MID string. The two nested types are separate classes
 * with identical fields, so a change to one shape does not carry over to the other.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * Extends raw BaseBean (which holds msg) and adds its obj field.
 */
public class PersonEntryBean extends BaseBean {

    public ReportInfo reportInfo;

    public List<ObjBean> obj;


    public class ReportInfo {

        public String rname;
        public String mid;
        public String bno;
        public String legalNum;
        public String areaType;
        public String bankAccNo;
        public String bankAccName;
        public String raddr;
        public String bankBranch;
        public String contactPhone;
        public String merId;


    }

    public class ObjBean {

        public String MID;
        public MerchantInfoModel merchantInfoModel;

        /**
         * Nested two levels deep as inner classes, so each instance needs an ObjBean, which in
         * turn needs a PersonEntryBean.
         */
        public class MerchantInfoModel {

            public String rname;
            public String mid;
            public String bno;
            public String legalNum;
            public String areaType;
            public String bankAccNo;
            public String bankAccName;
            public String raddr;
            public String bankBranch;
            public String contactPhone;
            public String merId;
        }
    }
}
