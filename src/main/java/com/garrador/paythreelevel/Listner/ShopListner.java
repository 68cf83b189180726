/*
 * Receives increment and decrement actions from one row of the goods list.
 */
package com.garrador.paythreelevel.Listner;

import com.garrador.paythreelevel.bean.ShopBean;

/**
 * 商品列表一行上的 "+" / "-"
 */
public interface ShopListner {
    void setAdd(int pos, ShopBean.DataBean item);

    void setReduce(int pos, ShopBean.DataBean item);
}
