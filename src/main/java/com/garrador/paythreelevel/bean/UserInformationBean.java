/*
 * Holds the user profile as a single DataBean in BaseBean data. It carries the verification flag,
 * id number, grade, real name, referee code, alias and card number. It also carries the pRealName,
 * pLoginName and pmerId values, all as read-only Strings.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 用户信息
 */
public class UserInformationBean extends BaseBean<UserInformationBean.DataBean> {

    public static class DataBean {

        /**
         * A String flag, so compare its text rather than treating it as a boolean.
         */
        private String isIdentity;
        private String idNum;
        private String gradeNo;
        private String realName;
        private String refereeCode;
        private String userAlias;
        private String pRealName;
        private String cardNo;
        private String pLoginName;
        private String pmerId;

        public String getIsIdentity() {
            return isIdentity;
        }

        public String getIdNum() {
            return idNum;
        }

        public String getGradeNo() {
            return gradeNo;
        }

        public String getRealName() {
            return realName;
        }

        public String getRefereeCode() {
            return refereeCode;
        }

        public String getUserAlias() {
            return userAlias;
        }

        /**
         * getpRealName and getpLoginName keep the lowercase p of their field names. Renaming them
         * changes how every caller reaches these values.
         */
        public String getpRealName() {
            return pRealName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getpLoginName() {
            return pLoginName;
        }

        public String getPmerId() {
            return pmerId;
        }
    }
}
