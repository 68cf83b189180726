package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for ListView adapters over a generic list: it handles counting, item lookup and row
 * recycling through ViewHolder.getViewHolder, and subclasses fill each row in convert.
 */
public  abstract class BottomAdapter<T>  extends BaseAdapter{
    protected  Context  mContext;
    protected  LayoutInflater mInflater;
    // 数据源
    public  List<T>   mDatas;
    protected final int  mItemLayoutId;

    public BottomAdapter(Context context, List<T> datas,int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }
    /**
     * Replaces the list reference rather than merging, then refreshes the view.
     */
    public void updateList(List<T> datas){
        this.mDatas=datas;
        notifyDataSetChanged();
    }
    // 获取item 个数
    @Override
    public int getCount() {
        return mDatas.size();
    }
    // 获取item
    @Override
    public T getItem(int position) {
        // With no list, returns Integer 0 through an unchecked cast instead of throwing.
        return mDatas == null ? (T) Integer.valueOf(0) : mDatas.get(position);
    }
    // 获取item id
    @Override
    public long getItemId(int position) {
        return position;
    }
    // 实例化视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.getViewHolder(mContext, convertView,
                parent, mItemLayoutId, position);
        // convert receives the holder for this position, so subclasses bind data onto the holder's
        // views.
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    public abstract  void convert(ViewHolder viewHolder, T item, int position);

}
