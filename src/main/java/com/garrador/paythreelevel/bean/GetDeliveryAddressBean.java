/*
 * Describes the delivery address list reply. BaseBean is parameterized with a list of DataBean,
 * one per saved address.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 收货地址列表
 */
public class GetDeliveryAddressBean extends BaseBean<List<GetDeliveryAddressBean.DataBean>> {

    public static class DataBean {

        private String addressId;
        private String consignee;
        private String phone;
        private String address;
        /**
         * isDefault is a String rather than a boolean, so callers compare its text. It is the only
         * field with a setter, so the list can change which entry is marked default without a new
         * reply.
         */
        private String isDefault;

        public String getAddressId() {
            return addressId;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
