/*
 * Backs a ViewPager with one inflated layout_jinjian_viewpager_adapter view per entry of the
 * fragment list. The page count comes from the list, while every position gets the same layout.
 * Each page view is added to the container in instantiateItem and removed in destroyItem, and that
 * view is itself the key object.
 */
package com.garrador.paythreelevel.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrador.paythreelevel.R;

import java.util.List;

public class JinJianListVPAdapter extends PagerAdapter {

    private Context mContext;
    private List<Fragment> mList;
    private LayoutInflater mInflater;
    private FragmentManager mManager;

    public JinJianListVPAdapter(Context context, List<Fragment> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflated view is added to container, and isViewFromObject compares against it.
        View vpLL = mInflater.inflate(R.layout.layout_jinjian_viewpager_adapter, null);
        container.addView(vpLL);
        FrameLayout frameLayout = (FrameLayout) vpLL.findViewById(R.id.frameLayout_parent);


        return vpLL;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because the key object and the page view are the same
        // instance.
        return view == object;
    }

}
