/*
 * Lists payment methods from a caller-owned list, binding icon, label and a radio button through
 * the shared ViewHolder helper. The adapter never changes the selection itself: each row's check
 * mirrors the model's choice flag, so the page flips the flags and refreshes the adapter.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.bean.PayModel;

import java.util.List;

/**
 * 支付方式：图标、名称，选中的打勾（选中状态由页面设置）
 */
public class PayAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PayModel> mList;

    /**
     * The list is kept by reference and must not be null, since getCount calls size() on it.
     */
    public PayAdapter(Context context, List<PayModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PayModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getViewHolder(mContext, convertView, parent, R.layout.item_older_pay, position);
        PayModel item = mList.get(position);
        holder.setImageResource(R.id.iv_pay_image, item.getPayImage())
                .setText(R.id.tv_pay_msg, item.getPayMsg());
        RadioButton choice = holder.findView(R.id.rb_pay_choice);
        // Set on every bind, so recycled rows drop a stale check.
        choice.setChecked(item.isChoiceFlag());
        return holder.getConvertView();
    }
}
