/*
 * Lists KuanTaiBean.DataBean entries with name and creation date; each row offers two actions tied
 * to the owning KuanTaiManageActivity. setStoreName stores the parent store's name, mid and merId,
 * which are read when the list button is tapped, so they should be set before any tap. The list
 * action opens KuanTaiTermianalActivity with type "2", the row's store id and name, and those
 * parent values. The manage action calls showDilaog on the activity with the row position.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.KuanTaiBean;
import com.garrador.paythreelevel.ui.activity.KuanTaiManageActivity;
import com.garrador.paythreelevel.ui.activity.KuanTaiTermianalActivity;

import java.util.ArrayList;
import java.util.List;

public class KuanTaiAdapter extends BaseAdapter {

    /**
     * Typed as the activity rather than Context because the manage button calls its showDilaog.
     */
    private KuanTaiManageActivity context;
    public List<KuanTaiBean.DataBean> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private String storeName;
    private String mid;
    private String merId;

    public KuanTaiAdapter(KuanTaiManageActivity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addAllList(List<KuanTaiBean.DataBean> list) {
        // A null list is ignored; otherwise the caller's list object is kept and redrawn.
        if (list == null) return;
        dataList = list;
        notifyDataSetChanged();
    }

    /**
     * Values are read at tap time, not at binding, so the latest call applies to every row.
     */
    public void setStoreName(String storeName, String mid, String merId) {
        this.storeName = storeName;
        this.mid = mid;
        this.merId = merId;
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

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_kuantai_manager, null);
            holder = new ViewHolder();
            holder.tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            holder.tv_shop_time = (TextView) view.findViewById(R.id.tv_shop_time);
            holder.tv_manage_list = (TextView) view.findViewById(R.id.tv_manage_list);
            holder.tv_manage = (TextView) view.findViewById(R.id.tv_manage);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        KuanTaiBean.DataBean dataBean = dataList.get(position);
        // Text and both listeners are set only for a non-null entry.
        if (dataBean != null) {
            holder.tv_shop_name.setText(dataBean.getStoreName());
            holder.tv_shop_time.setText(dataBean.getCreateDate());
            holder.tv_manage_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, KuanTaiTermianalActivity.class);
                    intent.putExtra("type", "2");
                    // "kuanTaiName" carries the row's own name, while "storeName" carries the
                    // parent store name set through setStoreName.
                    intent.putExtra("storeId", dataList.get(position).getStoreId());
                    intent.putExtra("kuanTaiName", dataList.get(position).getStoreName());
                    intent.putExtra("storeName", storeName);
                    intent.putExtra("mid", mid);
                    intent.putExtra("merId", merId);
                    context.startActivity(intent);
                }
            });

            holder.tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position is passed; the activity looks the entry up itself.
                    context.showDilaog(position);
                }
            });
        }
        return view;
    }

    class ViewHolder {
        TextView tv_shop_name;
        TextView tv_shop_time;
        TextView tv_manage_list;
        TextView tv_manage;
    }
}
