/*
 * Lists counters as BaseBean data. Each item has a store id, a name and a creation date, in public
 * fields that also have getters.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 款台列表
 */
public class KuanTaiBean extends BaseBean<List<KuanTaiBean.DataBean>> {

    public static class DataBean {

        public String storeId;
        public String storeName;
        public String createDate;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
