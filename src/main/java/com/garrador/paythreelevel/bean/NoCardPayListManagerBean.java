/*
 * Holds the bound card list reply. obj inherits status and message from
 * NoCardPayAddCardBean.ObjEntity and adds the cards. This bean extends BaseBean directly, so its
 * obj is declared here and not inherited from the add-card bean.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 无卡支付: 银行卡列表
 */
public class NoCardPayListManagerBean extends BaseBean {

    private ObjEntity obj;

    public ObjEntity getObj() {
        return obj;
    }

    public static class ObjEntity extends NoCardPayAddCardBean.ObjEntity {

        /**
         * Null when the reply has no cardList, as there is no default. Check before iterating.
         */
        private List<CardListEntity> cardList;

        public List<CardListEntity> getCardList() {
            return cardList;
        }

        /**
         * Serializable so one card can travel in an Intent or Bundle. All four fields are Strings,
         * which keeps the object serializable.
         */
        public static class CardListEntity implements Serializable {

            private String accno;
            private String qpcid;
            private String url;
            private String bankname;

            public String getAccno() {
                return accno;
            }

            public String getQpcid() {
                return qpcid;
            }

            public String getUrl() {
                return url;
            }

            public String getBankname() {
                return bankname;
            }
        }
    }
}
