/*
 * Lists stores as BaseBean data. Each ObjBean has an id, name, address, phone and creation date.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 门店列表; the counter (款台) lists are parsed into the same items.
 */
public class StoreManageBean extends BaseBean<List<StoreManageBean.ObjBean>> {

    public static class ObjBean {

        public String storeId;
        public String storeName;
        public String storeAddr;
        public String storePhone;
        /**
         * Unlike the other fields, createDate has no getter. Read it through the public field.
         */
        public String createDate;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddr() {
            return storeAddr;
        }

        public String getStorePhone() {
            return storePhone;
        }
    }
}
