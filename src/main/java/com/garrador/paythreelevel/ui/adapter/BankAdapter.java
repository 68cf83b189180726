/*
 * Binds each bank bean to a row showing its name and an image that Glide loads from the bean's
 * image address. Row views are recycled through a ViewHolder kept in the view tag. A tap on the
 * row's container passes the position and bean to the base adapter's callback.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.BankItemBean;

public class BankAdapter extends BaseListAdapter<BankItemBean> {

    public BankAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final BankItemBean item = dataList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_bank, null);
            holder.bank_name_tv = (TextView) convertView.findViewById(R.id.bank_name_tv);
            holder.ln_xz = (LinearLayout) convertView.findViewById(R.id.ln_xz);
            holder.bank_img = (ImageView) convertView.findViewById(R.id.bank_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced on every bind, so a recycled view reports the position and bean
        // it shows now, not the ones it was built for. Nothing is sent when no callback is set.
        holder.ln_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onViewClicked(0, position, item);
                }
            }
        });
        holder.bank_name_tv.setText(item.getPaymentBank());
        Glide.with(mContext).load(item.getPaymentBankImg()).into(holder.bank_img);
        return convertView;
    }

    class ViewHolder {
        TextView bank_name_tv;
        LinearLayout ln_xz;
        ImageView bank_img;
    }

}
