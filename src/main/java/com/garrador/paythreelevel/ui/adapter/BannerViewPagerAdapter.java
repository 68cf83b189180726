/*
 * PagerAdapter that builds one ImageView per ad on demand, loads its imgUrl with Glide, and
 * reports clicks as (position, link) through an optional listener. Each page's view is itself the
 * key object handed to the ViewPager. That is why isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrador.paythreelevel.data.AdBean;

import java.util.List;

/**
 * 首页轮播广告的页面：每页一张 imgUrl 图片，点击回调 (位置, link)。
 */
public class BannerViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<AdBean.DataBean> mList;
    private OnBannerItemListener mListener;

    public BannerViewPagerAdapter(Context context, List<AdBean.DataBean> list, OnBannerItemListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mList.get(position).imgUrl).into(imageView);
        // position is captured per page, but the link is read from the list at click time, so the
        // list must still hold that index.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.bannerItemListener(position, mList.get(position).link);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Implemented by the host to open the ad link. It may be null, and then clicks are ignored.
     */
    public interface OnBannerItemListener {
        void bannerItemListener(int position, String url);
    }
}
