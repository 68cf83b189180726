/*
 * Models the transaction record reply in three levels. The outer bean holds totals for the whole
 * query. Its BaseBean data is a list of per-day MemberDataBean groups, and each day holds a list
 * of MemberDataDABean transactions. Every value, amounts and counts included, is kept as a String,
 * so any sum, comparison or sort needs parsing first. Only getters are offered, so the structure
 * cannot be changed through this API.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 交易记录, grouped by day.
 */
public class HyglBillingDABean extends BaseBean<List<HyglBillingDABean.MemberDataBean>> {

    /**
     * Totals across all days in the reply. They are kept apart from each day's own amount and
     * count.
     */
    private String totalCount;
    private String totalAmt;

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public static class MemberDataBean {

        private String date;
        private String amount;
        private String count;
        /**
         * Null if the reply carries no transactions for this day, since the field has no default.
         * Check before iterating.
         */
        private List<MemberDataDABean> dailyTrans;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getCount() {
            return count;
        }

        public List<MemberDataDABean> getDailyTrans() {
            return dailyTrans;
        }

        /**
         * One transaction row. status, payStyle and isScanPay are coded Strings whose meanings are
         * not defined in this class, so compare their text.
         */
        public static class MemberDataDABean {

            private String payChannel;
            private String transTime;
            private String transAmount;
            private String status;
            private String iconUrl;
            private String orderNo;
            private String transDate;
            private String tid;
            private String description;
            private String refundSuccessDate;
            private String sevenDate;
            private String payStyle;
            private String isScanPay;

            public String getPayChannel() {
                return payChannel;
            }

            public String getTransTime() {
                return transTime;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getStatus() {
                return status;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getTransDate() {
                return transDate;
            }

            public String getTid() {
                return tid;
            }

            public String getDescription() {
                return description;
            }

            public String getRefundSuccessDate() {
                return refundSuccessDate;
            }

            public String getSevenDate() {
                return sevenDate;
            }

            public String getPayStyle() {
                return payStyle;
            }

            public String getIsScanPay() {
                return isScanPay;
            }
        }
    }
}
