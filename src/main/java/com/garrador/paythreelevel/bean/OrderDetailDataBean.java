/*
 * Holds the order-level part of an order detail reply. It covers status, delivery type and amount,
 * shipping company and waybill number, and the recipient's name, phone and address. It also has
 * the order number and the times the order was placed and paid, all as read-only Strings.
 */
package com.garrador.paythreelevel.bean;

/**
 * 订单详情内容
 */
public class OrderDetailDataBean {

    private String status;
    private String distType;
    private String transAmount;
    /**
     * express and waybillNo are null until a reply includes them, since neither has a default.
     * Check them before display.
     */
    private String express;
    private String waybillNo;
    private String goodsName;
    private String consignee;
    private String phone;
    private String address;
    private String orderNo;
    private String underOrderDate;
    private String payOrderDate;

    public String getStatus() {
        return status;
    }

    public String getDistType() {
        return distType;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getExpress() {
        return express;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUnderOrderDate() {
        return underOrderDate;
    }

    public String getPayOrderDate() {
        return payOrderDate;
    }
}
