/*
 * Keeps rows in an internal list that only replaces or appends through the provided methods, and
 * each of those triggers notifyDataSetChanged. Subclasses build rows in getView and report row
 * clicks through mCallBack.
 */
package com.garrador.paythreelevel.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据和点击回调，子类只写 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Owned by the adapter: setDataList and addDataList copy elements in, so later changes to the
     * caller's list are not seen.
     */
    protected List<T> dataList = new ArrayList<>();
    /**
     * Stays null until setCallback is called, so subclasses must check it before use.
     */
    protected BaseListCallBack mCallBack;

    public BaseListAdapter(Context context) {
        mContext = context;
    }

    /**
     * 行内控件的点击回调
     */
    public interface BaseListCallBack {
        /**
         * viewType is a code chosen by each subclass to say which control inside the row was
         * clicked.
         */
        void onViewClicked(int viewType, int position, Object data);
    }

    public void setCallback(BaseListCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 替换全部数据
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据（加载更多）
     */
    public void addDataList(List<T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        // Returns the live internal list; edits made through it need notifyDataSetChanged to reach
        // the view.
        return dataList;
    }

    public void clearAdapter() {
        dataList.clear();
        notifyDataSetChanged();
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
        // The id is the position, so ids shift whenever rows are inserted or removed.
        return position;
    }
}
