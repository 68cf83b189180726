/*
 * Holds the settlement-card status reply. success and obj sit beside the inherited fields, and the
 * raw BaseBean type leaves data untyped.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 结算卡审核状态: {success, msg, obj: {rows: [...]}}.
 */
public class BankCardApproveStatusBean extends BaseBean {

    /**
     * Gson leaves this false when the key is absent.
     */
    private boolean success;
    /**
     * Left null when the reply has no obj key.
     */
    private ObjBean obj;

    public boolean getSuccess() {
        return success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Null rather than empty when the key is missing.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * Gson matches field names exactly, so these uppercase names must equal the JSON keys.
             */
            private String APPROVESTATUS;
            private String BANKACCNAME;
            private String BANKACCNO;

            public String getAPPROVESTATUS() {
                return APPROVESTATUS;
            }

            public String getBANKACCNAME() {
                return BANKACCNAME;
            }

            public String getBANKACCNO() {
                return BANKACCNO;
            }
        }
    }
}
