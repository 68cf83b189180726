/*
 * Lists terminals as BaseBean data, with a total count on the outer bean. Each DataBean holds the
 * device type, name and id, the sn, snCom and snModel values, and the cloud type. It also holds
 * its store and parent store, the creation date and the cashier key, all in public fields.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 终端列表
 */
public class TerminalBean extends BaseBean<List<TerminalBean.DataBean>> {

    public String count;

    /**
     * Serializable: one terminal is passed to the details screen as an Intent extra.
     */
    public static class DataBean implements Serializable {

        public String deviceType;
        public String deviceName;
        public String deviceId;
        public String sn;
        public String snCom;
        public String snModel;
        public String cloudType;
        public String storeName;
        public String storeId;
        public String pStoreName;
        public String pStoreId;
        public String createDate;
        public String cashierKey;
    }
}
