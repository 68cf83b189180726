/*
 * Shows the value of each IndustryDataBean.dataBean as one text row from industry_text. The list
 * given to the constructor or to addAllList is held by reference, so getCount and getView read
 * whatever that list holds when the list view asks.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.IndustryDataBean;

import java.util.List;

public class IndustryAdapter extends BaseAdapter {

    /**
     * Public, so callers can read or swap it directly; it is the caller's list itself.
     */
    public List<IndustryDataBean.dataBean> chart;
    private Context mContext;
    private LayoutInflater inflater;

    public IndustryAdapter(Context context, List<IndustryDataBean.dataBean> list) {
        this.mContext = context;
        this.chart = list;
    }

    @Override
    public int getCount() {
        return chart.size();
    }

    @Override
    public Object getItem(int i) {
        return chart.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Swaps in the caller's list object and redraws; no copy is made.
     */
    public void addAllList(List<IndustryDataBean.dataBean> list) {
        chart = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The inflater is fetched only when a new row must be built; recycled rows reuse the
        // holder from the tag.
        if (view == null) {
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//得到inflater
            view = inflater.inflate(R.layout.industry_text, null);
            holder = new ViewHolder();
            holder.tv_industry = (TextView) view.findViewById(R.id.tv_industry);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_industry.setText(chart.get(i).getValue());
        return view;
    }

    class ViewHolder {
        TextView tv_industry;
    }
}
