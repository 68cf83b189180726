/*
 * Returns the order number affected by the order status change.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 修改订单状态
 */
public class OrderSubmitBean extends BaseBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
