/*
 * Shows a growing list of strings, one per row, in a ListView.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrador.paythreelevel.R;

import java.util.ArrayList;
import java.util.List;

public class EntryAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and only ever appended to; it starts empty, so an adapter with no data
     * shows no rows.
     */
    private List<String> dataList = new ArrayList<>();
    private Context mContext;

    public EntryAdapter(Context context) {
        mContext = context;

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

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each entry twice;
     * null is ignored without a refresh.
     */
    public void addData(List<String> list) {
        if (list == null) {
            return;
        }
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        // A row is inflated only when none is recycled; the name view is cached in the tag's
        // holder for reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_entry_list, null);
            viewHolder.tv_entry_name = (TextView) view.findViewById(R.id.tv_entry_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_entry_name.setText(dataList.get(position));
        return view;
    }

    class ViewHolder {
        public TextView tv_entry_name;
    }
}
