/*
 * Receives edit and delete actions from one row of the delivery-address list, with its position
 * and item.
 */
package com.garrador.paythreelevel.Listner;

import com.garrador.paythreelevel.bean.GetDeliveryAddressBean;

/**
 * 收货地址列表一行上的 "修改" / "删除"
 */
public interface AddressListner {
    void setChange(int pos, GetDeliveryAddressBean.DataBean item);

    void setDelete(int pos, GetDeliveryAddressBean.DataBean item);
}
