/*
 * Holds the fund-record reply: data is a list of entries, each carrying a type, a date, a
 * direction and an amount.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 资金记录
 */
public class FundRecordBean extends BaseBean<List<FundRecordBean.DataBean>> {

    public static class DataBean {

        /**
         * All values are Strings from the reply, and any of them can be null when its key is
         * missing.
         */
        private String transType;
        private String transDate;
        private String szType;
        /**
         * The amount is text, so it must be parsed before any sum or comparison.
         */
        private String transAmount;

        public String getTransType() {
            return transType;
        }

        public String getTransDate() {
            return transDate;
        }

        public String getSzType() {
            return szType;
        }

        public String getTransAmount() {
            return transAmount;
        }
    }
}
