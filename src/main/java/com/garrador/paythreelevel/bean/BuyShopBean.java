package com.garrador.paythreelevel.bean;

/**
 * 购买的商品; written with Gson.toJson, so the field names are the JSON keys.
 */
public class BuyShopBean {

    private String goodsId;
    private String goodsNum;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
