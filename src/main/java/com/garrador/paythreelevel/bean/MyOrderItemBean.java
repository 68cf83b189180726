/*
 * One row of the My Orders list. MyOrderBean wraps a list of these as its BaseBean data.
 */
package com.garrador.paythreelevel.bean;

/**
 * 订单; status "0" 待付款, "1" 未发货, "2" 未收货, "3" 已完成.
 */
public class MyOrderItemBean {

    private String orderNo;
    private String status;
    private String goodsName;
    private String transAmount;
    private String distType;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status is the only mutable field. This lets a row's state change locally without fetching
     * the list again.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getDistType() {
        return distType;
    }
}
