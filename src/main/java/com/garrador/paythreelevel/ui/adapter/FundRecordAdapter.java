/*
 * Lists fund records, each showing a type, a date and a signed amount in yuan. Row views are
 * reused through a ViewHolder kept in the tag.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.FundRecordBean;

public class FundRecordAdapter extends BaseListAdapter<FundRecordBean.DataBean> {

    public FundRecordAdapter(Context context) {
        super(context);
    }

    /**
     * A row view is inflated from fund_record_item only when no recycled view is passed in.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view == null){
            holder = new ViewHolder();
            view = View.inflate(mContext,R.layout.fund_record_item,null);
            holder.tv_trans_type = (TextView) view.findViewById(R.id.tv_trans_type);
            holder.tv_trans_date = (TextView) view.findViewById(R.id.tv_trans_date);
            holder.tv_trans_amount = (TextView) view.findViewById(R.id.tv_trans_amount);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        final FundRecordBean.DataBean result = dataList.get(i);
        holder.tv_trans_type.setText(result.getTransType());
        holder.tv_trans_date.setText(result.getTransDate());
        String szType = result.getSzType();
        // Only "0" counts as income: an amount of "50" shows "+50元", while any other value, null
        // included, shows "-50元". The amount is not reformatted, so "50.5" stays "50.5".
        if ("0".equals(szType)){
            holder.tv_trans_amount.setText("+" + result.getTransAmount() + "元");
        }else {
            holder.tv_trans_amount.setText("-" + result.getTransAmount() + "元");
        }

        return view;
    }

    class ViewHolder{
        TextView tv_trans_type;
        TextView tv_trans_date;
        TextView tv_trans_amount;
    }

}
