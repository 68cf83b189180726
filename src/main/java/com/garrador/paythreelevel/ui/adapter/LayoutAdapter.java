/*
 * RecyclerView adapter for a RecyclerViewPager banner. Each item is a bare ImageView sized to
 * four-fifths of the pager width, so neighbouring pages peek in, and Glide loads the item's imgUrl
 * into it. Data lives in the adapter's own list and is replaced as a whole through setDataSource.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrador.paythreelevel.bean.TextBean;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播广告的页（RecyclerViewPager）：每页一张图，宽为 pager 的 4/5，露出相邻的页
 */
public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.SimpleViewHolder> {

    private final Context mContext;
    private final RecyclerViewPager mRecyclerView;
    private final List<TextBean.DataBean> mData = new ArrayList<>();

    public LayoutAdapter(Context context, RecyclerViewPager recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    /**
     * Copies the entries instead of keeping the caller's list, and null clears the pager. For
     * example, passing null after three items leaves getItemCount at 0.
     */
    public void setDataSource(List<TextBean.DataBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width is fixed when the holder is created: a 1080 px pager gives 864 px pages. Before
        // layout the width is 0, so the page falls back to full width. Recycled holders keep the
        // width they were created with.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(mRecyclerView.getWidth() > 0
                ? mRecyclerView.getWidth() * 4 / 5 : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        return new SimpleViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        Glide.with(mContext).load(mData.get(position).imgUrl).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(ImageView view) {
            super(view);
        }
    }
}
