/*
 * Read-only goods list for order confirmation that binds name, quantity and price from a
 * caller-owned list into the shared goods-row layout.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.bean.ShopBean;

import java.util.ArrayList;

/**
 * 确认订单页上要买的商品（只读）：名称、数量、单价
 */
public class ShopPayAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<ShopBean.DataBean> mList;

    /**
     * The list is used by reference and must be non-null, because getCount reads its size
     * directly.
     */
    public ShopPayAdapter(Context context, ArrayList<ShopBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ShopBean.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getViewHolder(mContext, convertView, parent, R.layout.item_older_goods, position);
        ShopBean.DataBean item = mList.get(position);
        // Quantity comes from getShopNumber with an "x" prefix. Price is formatted to two decimals
        // in the default locale, so 12.5 becomes "￥12.50".
        holder.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_num, "x" + item.getShopNumber())
                .setText(R.id.tv_goods_price, "￥" + String.format("%.2f", item.getPrice()));
        return holder.getConvertView();
    }
}
