/*
 * Binds EntryManageBean.DataBean records into rows of layout_entry_manage_list, showing each
 * merchant name and a status picked from approvestatus. addData replaces the rows and redraws. For
 * each row, getView picks one of four branches, which set whether the join prompt or the status
 * label is visible and install the click action on ll_entry. A tap opens JinJianInComingActicity,
 * OceanRefuseActivity with a built URL, or WebViewActivity. Which URL prefix is used depends on
 * the "jigou" value read from SPUtils at tap time.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.EntryManageBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.ui.activity.JinJianInComingActicity;
import com.garrador.paythreelevel.ui.activity.OceanRefuseActivity;
import com.garrador.paythreelevel.ui.activity.WebViewActivity;
import com.garrador.paythreelevel.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class EntryManageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty and is never reassigned, so getCount returns 0 until addData runs, and rows
     * always come from this adapter-owned list rather than the caller's list object.
     */
    private List<EntryManageBean.DataBean> dataList = new ArrayList<>();
    /**
     * Only a scratch holder: each tap rereads "jigou" into it before choosing a URL template, so a
     * value changed after binding is still used.
     */
    private String organization;

    public EntryManageAdapter(Context context) {
        this.mContext = context;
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
        // Ids are just positions, so they identify rows only until the next addData call.
        return i;
    }

    /**
     * A null argument is ignored and the current rows stay; an empty list clears every row.
     */
    public void addData(List<EntryManageBean.DataBean> data) {
        if (data == null) return;
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a new row view is inflated and has its children looked up; the holder is stored as
        // the tag so recycled views skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_entry_manage_list, null);
            viewHolder.tv_entry_name = (TextView) view.findViewById(R.id.tv_entry_name);
            viewHolder.tv_join_entry = (TextView) view.findViewById(R.id.tv_join_entry);
            viewHolder.tv_entry_status = (TextView) view.findViewById(R.id.tv_entry_status);
            viewHolder.ll_entry = (LinearLayout) view.findViewById(R.id.ll_entry);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_entry_name.setText(dataList.get(position).merName);

        // Codes "Y", "W" and "K" each show the status label with their own text and colour; any
        // other value hides the label and shows tv_join_entry instead.
        if (dataList.get(position).approvestatus.equals("Y")) {
            viewHolder.tv_join_entry.setVisibility(View.GONE);
            viewHolder.tv_entry_status.setVisibility(View.VISIBLE);
            viewHolder.tv_entry_status.setText("已通过");
            viewHolder.tv_entry_status.setTextColor(mContext.getResources().getColor(R.color.text_B6BDD0));
            viewHolder.ll_entry.setOnClickListener(null);
        } else if (dataList.get(position).approvestatus.equals("W")) {
            viewHolder.tv_join_entry.setVisibility(View.GONE);
            viewHolder.tv_entry_status.setVisibility(View.VISIBLE);
            viewHolder.tv_entry_status.setText("审核中");
            viewHolder.tv_entry_status.setTextColor(mContext.getResources().getColor(R.color.gray_A0C0FD));
            // A recycled row keeps the listener from its previous use unless it is replaced, so
            // every branch sets or clears the click listener.
            viewHolder.ll_entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, JinJianInComingActicity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (dataList.get(position).approvestatus.equals("K")) {
            viewHolder.tv_join_entry.setVisibility(View.GONE);
            viewHolder.tv_entry_status.setVisibility(View.VISIBLE);
            viewHolder.tv_entry_status.setText("驳回");
            viewHolder.tv_entry_status.setTextColor(mContext.getResources().getColor(R.color.red_point));
            viewHolder.ll_entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OceanRefuseActivity.class);
                    intent.putExtra("refund_msg", dataList.get(position).refund_msg);
                    // The extra is "2" when the record type is "1" and "3" for anything else,
                    // including null, since "1".equals(null) is false.
                    if ("1".equals(dataList.get(position).type)){
                        intent.putExtra("type", "2");
                    }else {
                        intent.putExtra("type", "3");
                    }
                    organization = SPUtils.getString("jigou");
                    // "1" selects REFUSE_H5_ACTIVITY and any other value selects
                    // REFUSE_H5_ACTIVITY2. The query starts with "type=" and is joined without a
                    // separator, so the prefix constant supplies it. Example: type "1", jhMid
                    // "M1", activityId "7" gives prefix + "type=1&mid=M1&id=7&channel=android".
                    if ("1".equals(organization)){
                        intent.putExtra("url", Url.getDNS() + Url.REFUSE_H5_ACTIVITY +
                                "type=" + dataList.get(position).type +
                                "&mid=" + dataList.get(position).jhMid +
                                "&id=" + dataList.get(position).activityId +
                                "&channel=android");
                    }else {
                        intent.putExtra("url", Url.getDNS() + Url.REFUSE_H5_ACTIVITY2 +
                                "type=" + dataList.get(position).type +
                                "&mid=" + dataList.get(position).jhMid +
                                "&id=" + dataList.get(position).activityId +
                                "&channel=android");
                    }
                    mContext.startActivity(intent);
                }
            });
        }else {
            viewHolder.tv_join_entry.setVisibility(View.VISIBLE);
            viewHolder.tv_entry_status.setVisibility(View.GONE);
            viewHolder.ll_entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String headTitle;
                    // The first title is used for type "1" and the second for every other type
                    // value.
                    if ("1".equals(dataList.get(position).type)){
                        headTitle = "蓝海活动资料补充";
                    }else {
                        headTitle = "绿洲活动资料补充";
                    }
                    String url;
                    organization = SPUtils.getString("jigou");
                    if ("1".equals(organization)){
                        // Unlike the rejected branch, mid here takes the record's id rather than
                        // jhMid, and the stored "salesId" value is appended as saleId.
                        url = Url.getDNS() + Url.H5_ACTIVITY +
                                "type=" + dataList.get(position).type +
                                "&mid=" + dataList.get(position).id +
                                "&saleId=" + SPUtils.getString("salesId") +
                                "&channel=android";
                    }else {
                        url = Url.getDNS() + Url.H5_ACTIVITY2 +
                                "type=" + dataList.get(position).type +
                                "&mid=" + dataList.get(position).id +
                                "&saleId=" + SPUtils.getString("salesId") +
                                "&channel=android";
                    }
                    WebViewActivity.start(mContext, headTitle, url);
                }
            });
        }
        return view;

    }

    /**
     * Caches the row's child views; ll_entry is the tap target whose listener each binding
     * replaces.
     */
    class ViewHolder {
        public TextView tv_entry_name;
        public TextView tv_join_entry;
        public TextView tv_entry_status;
        private LinearLayout ll_entry;
    }
}
