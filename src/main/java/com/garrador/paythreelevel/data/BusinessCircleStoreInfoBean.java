/*
 * Holds one store's business-circle profile in storeInfo. It covers phone, address, main food,
 * spend per person, hours and comment, plus trade area and area code. It also has coordinates, an
 * online payment flag and several photo fields.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 商圈门店信息
 */
public class BusinessCircleStoreInfoBean extends BaseBean {

    public StoreInfoBean storeInfo;

    public static class StoreInfoBean {

        public String storePhone;
        public String storeAddr;
        public String mainFood;
        public String percapitaConsume;
        public String businessHours;
        public String storeComment;
        public String tradeArea;
        public String tradeAreaName;
        public String areaCode;
        /**
         * Latitude and longitude are Strings. Parse them before any map or distance use.
         */
        public String latitude;
        public String longitude;
        public String isOnlinePayment;
        public String storePhotos;
        public String internalPhotos;
        public String headPhoto;
        /**
         * Four numbered photo fields stand in for a list. Another photo needs another field.
         */
        public String explosivePhotos1;
        public String explosivePhotos2;
        public String explosivePhotos3;
        public String explosivePhotos4;
    }
}
