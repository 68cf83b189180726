/*
 * Lists the goods for sale as BaseBean data. Each DataBean has the item's id, name, remark, photo,
 * original and current price, and minimum order quantity.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表
 */
public class ShopBean extends BaseBean<List<ShopBean.DataBean>> {

    /**
     * shopNumber is the amount chosen in the cart, not part of the reply. Serializable for the
     * "payShop" extra.
     */
    public static class DataBean implements Serializable {

        private String goodsId;
        private String goodsName;
        private String remark;
        private String photo;
        private String oriPrice;
        /**
         * price alone is a double, so a cart total can multiply it by the parsed shopNumber.
         * oriPrice stays a String for display.
         */
        private double price;
        private String moq;
        /**
         * Starts at "0", so an item never added to the cart reads as zero rather than null.
         */
        private String shopNumber = "0";

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getRemark() {
            return remark;
        }

        public String getPhoto() {
            return photo;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public double getPrice() {
            return price;
        }

        public String getMoq() {
            return moq;
        }

        public String getShopNumber() {
            return shopNumber;
        }

        public void setShopNumber(String shopNumber) {
            this.shopNumber = shopNumber;
        }
    }
}
