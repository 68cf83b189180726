/*
 * Adapts a list of activity beans for a ListView, showing each item's activityName in a recycled
 * row.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.ActrivityListBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends BaseAdapter {

    private List<ActrivityListBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps the caller's list itself, so later changes to it show after notifyDataSetChanged; a
     * null list makes getCount throw.
     */
    public ActivityListAdapter(Context context, List<ActrivityListBean> list) {
        mContext = context;
        this.dataList = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        // Rows are inflated only when no recycled view is offered; the holder stored in the tag
        // saves repeat findViewById calls on reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_jinjian_list, null);
            viewHolder.tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
            viewHolder.tv_status = (TextView) view.findViewById(R.id.tv_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only the name is set; the status view in the holder keeps whatever the layout gives it.
        viewHolder.tv_store_name.setText(dataList.get(position).activityName);

        return view;
    }

    class ViewHolder {
        public TextView tv_store_name;
        private TextView tv_status;
    }
}
