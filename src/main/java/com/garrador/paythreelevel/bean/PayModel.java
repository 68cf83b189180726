/*
 * Serves two roles with one class. Read from a reply, it gives the placed order's number and order
 * string. Built locally, it is a payment-method row whose text, image and selection callers set.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 下单结果 (orderNo, orderString); also a payment-method row (payMsg, payImage, choiceFlag).
 */
public class PayModel extends BaseBean {

    private String orderNo;
    private String orderString;
    private String payMsg;
    /**
     * An int, not a URL. It is 0 until set, and choiceFlag is false until set.
     */
    private int payImage;
    private boolean choiceFlag;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public int getPayImage() {
        return payImage;
    }

    public void setPayImage(int payImage) {
        this.payImage = payImage;
    }

    public boolean isChoiceFlag() {
        return choiceFlag;
    }

    public void setChoiceFlag(boolean choiceFlag) {
        this.choiceFlag = choiceFlag;
    }
}
