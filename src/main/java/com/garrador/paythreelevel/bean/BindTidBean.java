/*
 * Holds the merchant-review reply, where obj.rows is a single object rather than a list.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 商户审核信息: {success, msg, obj: {rows: {...}}}; rows is one object.
 */
public class BindTidBean extends BaseBean {

    private boolean success;
    private ObjBean obj;

    public boolean isSuccess() {
        return success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        /**
         * Declared as one object, so an array in the reply makes Gson throw, and
         * HttpResponseHandler reports that through onError.
         */
        private RowsBean rows;

        public RowsBean getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * Names mix case because Gson matches each one exactly against the reply's keys.
             */
            private String APPROVESTATUS;
            private String ACCTYPE;
            private String bankAccName;
            private String legalNum;
            private String accNum;

            public String getAPPROVESTATUS() {
                return APPROVESTATUS;
            }

            public String getACCTYPE() {
                return ACCTYPE;
            }

            public String getBankAccName() {
                return bankAccName;
            }

            public String getLegalNum() {
                return legalNum;
            }

            public String getAccNum() {
                return accNum;
            }
        }
    }
}
