/*
 * Wraps the add-card result in a nested ObjEntity holding a status and message.
 * NoCardPayRemoveCardBean reuses this whole shape, and the list and service beans extend
 * ObjEntity.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 无卡支付: 添加银行卡; the result sits in obj.
 */
public class NoCardPayAddCardBean extends BaseBean {

    private ObjEntity obj;

    public ObjEntity getObj() {
        return obj;
    }

    public static class ObjEntity {

        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
