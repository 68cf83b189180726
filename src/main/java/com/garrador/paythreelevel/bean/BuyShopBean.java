package com.garrador.paythreelevel.bean;

/**
 * 购买的商品; written with Gson.toJson, so the field names are the JSON keys.
 */
public class BuyShopBean {

    private String goodsId;
    private String goodsNum;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }
}
