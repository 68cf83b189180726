/*
 * Shows one row per merchant registration record with the merchant name and a status label, and
 * makes that label open a detail or rejection screen depending on the status code. addData swaps
 * in a new list and asks the list view to redraw, and getView then fills each row from dataList.
 * Rows are recycled through a ViewHolder kept in the view's tag. Each click listener reads
 * dataList at click time using the captured position, so it sees whichever list is current when
 * tapped.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.QueryRegisterStatusBean;
import com.garrador.paythreelevel.ui.activity.PreCardInfoActivity;
import com.garrador.paythreelevel.ui.activity.PreCardRefuseActivity;

import java.util.ArrayList;
import java.util.List;

public class PreCardAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before addData is called; addData stores the caller's
     * list reference itself, not a copy.
     */
    private List<QueryRegisterStatusBean.DataBean> dataList = new ArrayList<>();

    public PreCardAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item when the list is replaced.
        return position;
    }

    public void addData(List<QueryRegisterStatusBean.DataBean> list) {
        // A null list is ignored and the old rows stay; an empty list clears all rows.
        if (list == null) {
            return;
        }
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means layout params on the root of layout_pre_card are
            // not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_pre_card, null);
            holder.tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
            holder.tv_status = (TextView) view.findViewById(R.id.tv_status);
            holder.iv_jinjian = (ImageView) view.findViewById(R.id.iv_jinjian);
            // The holder rides in the tag so a recycled row skips the findViewById lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_store_name.setText(dataList.get(position).merName);
        // An empty, null or unknown status shows a cleared status with no icon and no click target.
        holder.tv_status.setText("");
        // The reset is needed because a recycled row still carries the previous item's text, click
        // listener and icon visibility.
        holder.tv_status.setOnClickListener(null);
        holder.iv_jinjian.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(dataList.get(position).generalCardStatus)) {
            // Status codes are "0" under review, "1" rejected, "2" opened and "3" frozen. Any
            // other value leaves the status cleared.
            if ("0".equals(dataList.get(position).generalCardStatus)) {
                //0:审核中
                holder.tv_status.setText("审核中");
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue_5280FA));
                holder.iv_jinjian.setVisibility(View.VISIBLE);
                // Under review and frozen both open PreCardInfoActivity with type "1"; opened uses
                // type "2"; rejected goes to a different screen.
                holder.tv_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PreCardInfoActivity.class);
                        intent.putExtra("merId", dataList.get(position).merId);
                        intent.putExtra("type", "1");
                        mContext.startActivity(intent);
                    }
                });
            } else if ("2".equals(dataList.get(position).generalCardStatus)) {
                //2:已开通
                holder.tv_status.setText("已开通");
                holder.iv_jinjian.setVisibility(View.VISIBLE);
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.text_B6BDD0));
                holder.tv_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PreCardInfoActivity.class);
                        intent.putExtra("merId", dataList.get(position).merId);
                        intent.putExtra("type", "2");
                        mContext.startActivity(intent);
                    }
                });
            } else if ("1".equals(dataList.get(position).generalCardStatus)) {
                //1:驳回
                holder.tv_status.setText("驳回");
                holder.iv_jinjian.setVisibility(View.VISIBLE);
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red_point));
                holder.tv_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejected rows send the reject reason instead of a type so the refusal
                        // screen can show it.
                        Intent intent = new Intent(mContext, PreCardRefuseActivity.class);
                        intent.putExtra("merId", dataList.get(position).merId);
                        intent.putExtra("reason", dataList.get(position).rejectReason);
                        mContext.startActivity(intent);
                    }
                });
            } else if ("3".equals(dataList.get(position).generalCardStatus)) {
                //3:已冻结
                holder.tv_status.setText("已冻结");
                holder.iv_jinjian.setVisibility(View.VISIBLE);
                holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red_point));
                holder.tv_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PreCardInfoActivity.class);
                        intent.putExtra("merId", dataList.get(position).merId);
                        intent.putExtra("type", "1");
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        return view;
    }

    /**
     * Inner holder for the three row views, filled once per inflated row.
     */
    class ViewHolder {
        public TextView tv_store_name;
        private TextView tv_status;
        private ImageView iv_jinjian;
    }

}
