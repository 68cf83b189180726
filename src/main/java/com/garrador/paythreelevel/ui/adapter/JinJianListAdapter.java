/*
 * Lists JinJianBean.DataBean shops by shopName and, unless built as a merchant list, adds an
 * approval status with a tap action to each row. addData swaps in the caller's list and redraws.
 * getView reuses row views through ViewHolder and applies the branch for approveStatus. A tap on a
 * "W" status opens JinJianInComingActicity; a tap on a "K" status opens JinJianRefuseActivity with
 * merId and processcontext.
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
import com.garrador.paythreelevel.data.JinJianBean;
import com.garrador.paythreelevel.ui.activity.JinJianInComingActicity;
import com.garrador.paythreelevel.ui.activity.JinJianRefuseActivity;

import java.util.ArrayList;
import java.util.List;

public class JinJianListAdapter extends BaseAdapter {

    private Context mContext;
    private List<JinJianBean.DataBean> dataList = new ArrayList<>();
    /**
     * False when built with the one-argument constructor. When true, rows get a blank status text.
     */
    private boolean mIsMerList;

    public JinJianListAdapter(Context context) {
        this.mContext = context;
    }

    public JinJianListAdapter(Context context, boolean isMerList) {
        this.mContext = context;
        this.mIsMerList = isMerList;
    }

    @Override
    public int getCount() {
        return dataList.size();

    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void addData(List<JinJianBean.DataBean> data) {
        // A null argument keeps the old rows; otherwise the caller's list object itself is kept,
        // so later changes to it appear after the next redraw.
        if (data == null) return;
        dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_jinjian_list, null);
            holder.tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
            holder.tv_status = (TextView) view.findViewById(R.id.tv_status);
            holder.iv_jinjian = (ImageView) view.findViewById(R.id.iv_jinjian);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_store_name.setText(dataList.get(position).shopName);
        // Views are recycled, so the status text, icon and listener are reset before each
        // binding.
        if (!mIsMerList){
            holder.tv_status.setText("");
            holder.tv_status.setOnClickListener(null);
            holder.iv_jinjian.setVisibility(View.INVISIBLE);
            // A null or empty status, or any code other than "W", "Y" and "K", leaves the reset
            // state: blank text, hidden icon and no tap action.
            if (!TextUtils.isEmpty(dataList.get(position).approveStatus)) {
                if ("W".equals(dataList.get(position).approveStatus)) {
                    holder.tv_status.setText("审核中");
                    holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue_5280FA));
                    holder.iv_jinjian.setVisibility(View.VISIBLE);
                    holder.tv_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, JinJianInComingActicity.class);
                            mContext.startActivity(intent);
                        }
                    });
                } else if ("Y".equals(dataList.get(position).approveStatus)) {
                    holder.tv_status.setText("已通过");
                    // INVISIBLE keeps the icon's space in the layout, so the row does not shift
                    // between statuses.
                    holder.iv_jinjian.setVisibility(View.INVISIBLE);
                    holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.text_B6BDD0));
                } else if ("K".equals(dataList.get(position).approveStatus)) {
                    holder.tv_status.setText("驳回");
                    holder.iv_jinjian.setVisibility(View.VISIBLE);
                    holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red_point));
                    holder.tv_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener reads dataList at tap time using the bound position, so
                            // it takes merId and the reason from whatever list is current then.
                            Intent intent = new Intent(mContext, JinJianRefuseActivity.class);
                            intent.putExtra("merId", dataList.get(position).merId);
                            intent.putExtra("reason", dataList.get(position).processcontext);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }else {
            // Merchant-list rows only blank the status text and set no tap action.
            holder.tv_status.setText("");
        }
        return view;
    }

    class ViewHolder {
        public TextView tv_store_name;
        private TextView tv_status;
        private ImageView iv_jinjian;
    }
}
