/*
 * Splits the order detail reply in two. The BaseBean data is one OrderDetailDataBean with the
 * order-level fields. orderDate holds the goods lines as DataBean items.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean extends BaseBean<OrderDetailDataBean> {

    /**
     * Holds goods lines despite its name. Quantity and price in each line stay Strings, so parse
     * them before totalling.
     */
    private List<DataBean> orderDate;

    public List<DataBean> getOrderDate() {
        return orderDate;
    }

    /**
     * One of the goods lines of the order (OrderDetailAdapter): name, quantity, unit price.
     */
    public static class DataBean {
        private String goodsName;
        private String goodsNum;
        private String price;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getPrice() {
            return price;
        }
    }
}
