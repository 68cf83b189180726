/*
 * Binds order goods into the shared goods-row layout through the package ViewHolder helper, which
 * handles view reuse.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.OrderDetailBean;

/**
 * 订单明细里的商品：名称、数量、单价
 */
public class OrderDetailAdapter extends BaseListAdapter<OrderDetailBean.DataBean> {

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getViewHolder(mContext, convertView, parent, R.layout.item_older_goods, position);
        OrderDetailBean.DataBean item = dataList.get(position);
        // Quantity gets an "x" prefix and price a "￥" prefix. The price is shown exactly as
        // getPrice() returns it, with no rounding, unlike ShopPayAdapter's two-decimal format.
        holder.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_num, "x" + item.getGoodsNum())
                .setText(R.id.tv_goods_price, "￥" + item.getPrice());
        return holder.getConvertView();
    }
}
