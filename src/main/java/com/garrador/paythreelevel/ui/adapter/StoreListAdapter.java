/*
 * Single-line name list whose rows are TextViews built in code. Each row carries a state-list
 * background, so the ListView's choice mode highlights the chosen row without the adapter tracking
 * the selection.
 */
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
import android.widget.TextView;

import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.data.StoreManageBean;

import java.util.List;

/**
 * 门店（或款台）名称列表，一行一个 getStoreName()；ListView 选中（checked）的一行高亮。
 */
public class StoreListAdapter extends BaseListAdapter<StoreManageBean.ObjBean> {

    public StoreListAdapter(Context context) {
        super(context);
    }

    /**
     * Null is ignored and keeps the existing rows; any other list replaces the data through
     * setDataList.
     */
    public void addAllList(List<StoreManageBean.ObjBean> list) {
        if (list != null) {
            setDataList(list);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            tv = new TextView(mContext);
            // Rows have a fixed 48dp height, and AbsListView.LayoutParams is the params type
            // ListView expects for its children.
            tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // A ListView in a choice mode sets the activated state on checked rows. The empty
            // state set matches every view, so it must be added last or it would win over the
            // activated entry.
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.parseColor("#E8EEFE")));
            bg.addState(new int[]{}, new ColorDrawable(Color.WHITE));
            tv.setBackgroundDrawable(bg);
        }
        tv.setText(dataList.get(position).getStoreName());
        return tv;
    }
}
