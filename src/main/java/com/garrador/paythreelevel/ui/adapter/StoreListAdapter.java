package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrador.paythreelevel.data.StoreManageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店（或款台）名称列表，一行一个 getStoreName()；ListView 选中（checked）的一行高亮。
 */
public class StoreListAdapter extends BaseAdapter {
    private Context mContext;
    private List<StoreManageBean.ObjBean> dataList = new ArrayList<>();

    public StoreListAdapter(Context context) {
        mContext = context;
    }

    public void addAllList(List<StoreManageBean.ObjBean> list) {
        if (list == null) {
            return;
        }
        // 保存引用，不复制
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public StoreManageBean.ObjBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            tv = new TextView(mContext);
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.parseColor("#E8EEFE")));
            bg.addState(new int[]{}, new ColorDrawable(Color.WHITE));
            tv.setBackgroundDrawable(bg);
        }
        tv.setText(dataList.get(position).getStoreName());
        return tv;
    }
}
