/*
 * Popup list of month strings built from plain centred TextViews; tapping a row reports it through
 * the base adapter's mCallBack.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrador.paythreelevel.base.BaseListAdapter;

/**
 * 选月份的弹出列表；点一行回调 onViewClicked(0, 位置, 月份)
 */
public class MonthAdapter extends BaseListAdapter<String> {

    public MonthAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            // Styling is applied only to new views, because recycled ones already have it. The
            // 10dp unit is converted with screen density, giving 10dp vertical and 30dp horizontal
            // padding.
            tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#333333"));
            int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            tv.setPadding(padding * 3, padding, padding * 3, padding);
        }
        final String item = dataList.get(position);
        tv.setText(item);
        // The listener is replaced on every bind, so a recycled view reports its current position
        // and month, not the ones it was first built for. The first argument is always 0.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onViewClicked(0, position, item);
                }
            }
        });
        return tv;
    }
}
