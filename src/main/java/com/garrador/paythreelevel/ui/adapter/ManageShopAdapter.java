/*
 * Lists StoreManageBean.ObjBean stores with name, address, phone and creation date, and gives each
 * row three actions. setId stores merId and mid for launches from a row, and addAllList swaps in
 * the caller's list. The terminal-list and kuantai actions open TerminalManageActivity or
 * KuanTaiManageActivity with the same four extras. The terminal-manage action calls showDilaog on
 * the owning ManageShopActivity with the row position.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.StoreManageBean;
import com.garrador.paythreelevel.ui.activity.KuanTaiManageActivity;
import com.garrador.paythreelevel.ui.activity.ManageShopActivity;
import com.garrador.paythreelevel.ui.activity.TerminalManageActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageShopAdapter extends BaseAdapter {

    /**
     * Public and replaced wholesale by addAllList, so it is the caller's list object, not a copy.
     */
    public List<StoreManageBean.ObjBean> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private ManageShopActivity context;
    private String merId;
    private String mid;

    public ManageShopAdapter(ManageShopActivity context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void addAllList(List<StoreManageBean.ObjBean> list){
        // A null list is ignored and the current rows stay.
        if (list == null)return;
        dataList = list;
        notifyDataSetChanged();
    }
    /**
     * Read at tap time; if setId was never called, both launch intents carry null for merId and
     * mid.
     */
    public void setId(String merId,String mid){
        this.merId = merId;
        this.mid = mid;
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
        // A new row view is inflated only when none is recycled; its seven text views are cached
        // in the holder tag.
        if (view == null){
            view = inflater.inflate(R.layout.item_store_manager,null);
            holder = new ViewHolder();
            holder.tv_shop_name = (TextView)view.findViewById(R.id.tv_shop_name);
            holder.tv_shop_address = (TextView)view.findViewById(R.id.tv_shop_address);
            holder.tv_shop_phone = (TextView)view.findViewById(R.id.tv_shop_phone);
            holder.tv_shop_time = (TextView)view.findViewById(R.id.tv_shop_time);
            holder.tv_termianl_list = (TextView)view.findViewById(R.id.tv_termianl_list);
            holder.tv_kuantai_manage = (TextView)view.findViewById(R.id.tv_kuantai_manage);
            holder.tv_terminal_manage = (TextView)view.findViewById(R.id.tv_terminal_manage);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        StoreManageBean.ObjBean objBean = dataList.get(position);
        if (objBean!=null){
            holder.tv_shop_name.setText(objBean.getStoreName());
            holder.tv_shop_address.setText(objBean.getStoreAddr());
            holder.tv_shop_phone.setText(objBean.getStorePhone());
            // createDate is read as a field while the other values come through getters.
            holder.tv_shop_time.setText(objBean.createDate);
            holder.tv_terminal_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tv_terminal_manage opens the activity's dialog, whereas tv_termianl_list
                    // below launches TerminalManageActivity.
                    context.showDilaog(position);
                }
            });
            holder.tv_termianl_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TerminalManageActivity.class);
                    intent.putExtra("merId",merId);
                    intent.putExtra("mid",mid);
                    // storeId and storeName are read from dataList at tap time using the bound
                    // position, so they follow the list current at that moment.
                    intent.putExtra("storeId",dataList.get(position).getStoreId());
                    intent.putExtra("storeName",dataList.get(position).getStoreName());
                    context.startActivity(intent);
                }
            });
            holder.tv_kuantai_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same four extra keys as the terminal list launch, so both screens
                    // receive the store identity in the same form.
                    Intent intent = new Intent(context, KuanTaiManageActivity.class);
                    intent.putExtra("merId",merId);
                    intent.putExtra("mid",mid);
                    intent.putExtra("storeId",dataList.get(position).getStoreId());
                    intent.putExtra("storeName",dataList.get(position).getStoreName());
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    class ViewHolder{
        TextView tv_shop_name;
        TextView tv_shop_address;
        TextView tv_shop_phone;
        TextView tv_shop_time;
        TextView tv_termianl_list;
        TextView tv_kuantai_manage;
        TextView tv_terminal_manage;

    }
}
