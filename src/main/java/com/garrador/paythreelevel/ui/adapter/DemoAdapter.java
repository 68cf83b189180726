/*
 * Skeleton of a BaseListAdapter row: getView reads the bean for the position, reuses a ViewHolder
 * kept in the view tag, and binds no fields.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.bean.DemoBean;

/**
 * Demo
 */
public class DemoAdapter extends BaseListAdapter<DemoBean> {

    public DemoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The bean is fetched, but none of its fields is shown.
        DemoBean bean = dataList.get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    class ViewHolder {

    }

}
