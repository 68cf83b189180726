/*
 * Lists reward terminal details as BaseBean data. Each RewardBean holds one terminal's bind date,
 * device number, contact name, phone, merchant name, transaction amount and type.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 奖励终端明细
 */
public class StatusDetailsBean extends BaseBean<List<StatusDetailsBean.RewardBean>> {

    public static class RewardBean {

        private String bindDate;
        private String deviceNo;
        private String contactName;
        private String phone;
        private String merchantName;
        private String transAmount;
        /**
         * A coded String whose values are not defined in this class. Compare its text.
         */
        private String type;

        public String getBindDate() {
            return bindDate;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public String getContactName() {
            return contactName;
        }

        public String getPhone() {
            return phone;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public String getType() {
            return type;
        }
    }
}
