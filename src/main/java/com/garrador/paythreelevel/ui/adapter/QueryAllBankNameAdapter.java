/*
 * Bank picker adapter that holds BankInfo items in the base adapter's data list and shows each
 * name with a Glide-loaded logo. Each row inflates item_bank once and caches its two views in a
 * tag-held ViewHolder, so scrolling only rebinds text and image.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.data.AllBankBean;

import java.util.List;

/**
 * 开户银行列表：每行银行名称和 logo。行点击由所在 ListView 的 OnItemClickListener 处理。
 */
public class QueryAllBankNameAdapter extends BaseListAdapter<AllBankBean.BankInfo> {

    public QueryAllBankNameAdapter(Context context) {
        super(context);
    }

    /**
     * Null input is ignored and leaves the current list on screen; any other list replaces the
     * data through setDataList.
     */
    public void addAllList(List<AllBankBean.BankInfo> list) {
        if (list != null) {
            setDataList(list);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_bank, null);
            holder = new ViewHolder();
            holder.bank_name_tv = (TextView) convertView.findViewById(R.id.bank_name_tv);
            holder.bank_img = (ImageView) convertView.findViewById(R.id.bank_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllBankBean.BankInfo item = dataList.get(position);
        holder.bank_name_tv.setText(item.getPaymentBank());
        // Glide receives the recycled ImageView each time, so a new load replaces any earlier
        // request for that view.
        Glide.with(mContext).load(item.getPaymentBankImg()).into(holder.bank_img);
        return convertView;
    }

    class ViewHolder {
        TextView bank_name_tv;
        ImageView bank_img;
    }
}
