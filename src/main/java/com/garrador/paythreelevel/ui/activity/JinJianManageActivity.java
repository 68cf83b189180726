package com.garrador.paythreelevel.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.ui.fragment.JinjianListFragment;
import com.garrador.paythreelevel.ui.fragment.PassJinJianFragment;
import com.garrador.paythreelevel.ui.fragment.RefuseJinJianFragment;
import com.garrador.paythreelevel.ui.fragment.RevirewJinJianFragment;
import com.garrador.paythreelevel.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 进件管理
 */
public class JinJianManageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_jinjian_manage_layout;
    }

    SearchView mSearchView;
    ViewPager mVp;
    TextView mTvQuanBu;
    View mLineQuanBu;
    TextView mTvBoHui;
    View mLineBoHui;
    TextView mTvShenHeZhong;
    View mLineShenHeZhong;
    TextView mTvYiTongGuo;
    View mLineYiTongGuo;

    private List<Fragment> mFragmentList = new ArrayList<>();

    private JinjianListFragment mQuanBuFragment;
    private RefuseJinJianFragment mBoHuiFragment;
    private PassJinJianFragment mYiTongGuoFragment;
    private RevirewJinJianFragment mShenHeZhongFragment;

    String searchText = "";

    @Override
    protected void initView() {
        super.initView();
        // Every search is pushed to all four tabs, and the text is kept in searchText so a later
        // refresh broadcast reuses the same filter.
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                searchText = text;
                mQuanBuFragment.getQueryContent(text);
                mBoHuiFragment.getQueryContent(text);
                mShenHeZhongFragment.getQueryContent(text);
                mYiTongGuoFragment.getQueryContent(text);

            }
        });

        //注册刷新回调的广播
        jinJianReceiver = new JinJianReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("jin_jian_refresh");
        // Registered here and unregistered in onDestroy; the two calls must stay paired or the
        // receiver leaks or unregistering throws.
        registerReceiver(jinJianReceiver,filter);

        // Fragments are created before the pager adapter is set, because getItem reads straight
        // from this list. The list order (all, rejected, passed, under review) fixes the page
        // indices that selectClick and setTextType use.
        mFragmentList.add(mQuanBuFragment = new JinjianListFragment());
        mFragmentList.add(mBoHuiFragment = new RefuseJinJianFragment());
        mFragmentList.add(mYiTongGuoFragment = new PassJinJianFragment());
        mFragmentList.add(mShenHeZhongFragment = new RevirewJinJianFragment());
        mVp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 4 keeps every page alive, so the four fragments stay attached and can receive
        // search and refresh calls while hidden.
        mVp.setOffscreenPageLimit(4);

        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the tab header, so it stays in step with taps that go through
                // selectClick.
                setTextType(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each tab header sets its highlight and moves the pager to the matching index; the indices
     * must match the order in mFragmentList.
     */
    public void selectClick(RelativeLayout view) {
        switch (view.getId()) {
            case R.id.quanbu_parent:
                setTextType(0);
                mVp.setCurrentItem(0);


                break;
            case R.id.bohui_parent:
                setTextType(1);
                mVp.setCurrentItem(1);

                break;
            case R.id.yitongguo_parent:
                setTextType(2);
                mVp.setCurrentItem(2);


                break;
            case R.id.shenhezhong_parent:
                setTextType(3);
                mVp.setCurrentItem(3);


                break;
        }
    }

    /**
     * First resets every tab to the unselected look (12sp, default color, no underline), then
     * highlights the one at position at 14sp. A position outside 0 to 3 leaves every tab
     * unselected.
     */
    private void setTextType(int position) {
        mTvQuanBu.setTextColor(getResources().getColor(R.color.text_252E44));
        mTvBoHui.setTextColor(getResources().getColor(R.color.text_252E44));
        mTvShenHeZhong.setTextColor(getResources().getColor(R.color.text_252E44));
        mTvYiTongGuo.setTextColor(getResources().getColor(R.color.text_252E44));
        mTvQuanBu.setTextSize(12f);
        mTvBoHui.setTextSize(12f);
        mTvShenHeZhong.setTextSize(12f);
        mTvYiTongGuo.setTextSize(12f);
        mLineQuanBu.setVisibility(View.GONE);
        mLineBoHui.setVisibility(View.GONE);
        mLineShenHeZhong.setVisibility(View.GONE);
        mLineYiTongGuo.setVisibility(View.GONE);

        switch (position) {
            case 0:
                mTvQuanBu.setTextColor(getResources().getColor(R.color.main_color));
                mTvQuanBu.setTextSize(14f);
                mLineQuanBu.setVisibility(View.VISIBLE);
                break;

            case 1:
                mTvBoHui.setTextColor(getResources().getColor(R.color.main_color));
                mTvBoHui.setTextSize(14f);
                mLineBoHui.setVisibility(View.VISIBLE);
                break;

            case 2:
                mTvYiTongGuo.setTextColor(getResources().getColor(R.color.main_color));
                mTvYiTongGuo.setTextSize(14f);
                mLineYiTongGuo.setVisibility(View.VISIBLE);
                break;

            case 3:
                mTvShenHeZhong.setTextColor(getResources().getColor(R.color.main_color));
                mTvShenHeZhong.setTextSize(14f);
                mLineShenHeZhong.setVisibility(View.VISIBLE);
                break;
        }
    }

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances held in fields, so calls made through those fields reach
            // the fragments that are shown.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            switch (position) {
                case 0:
                    mQuanBuFragment = (JinjianListFragment) fragment;
                    break;
                case 1:
                    mBoHuiFragment = (RefuseJinJianFragment) fragment;
                    break;
                case 2:
                    mYiTongGuoFragment = (PassJinJianFragment) fragment;
                    break;
                case 3:
                    mShenHeZhongFragment = (RevirewJinJianFragment) fragment;
                    break;
            }
            return fragment;
        }
    }

    private JinJianReceiver jinJianReceiver;
    /**
     * On a "jin_jian_refresh" broadcast, reloads all four tabs with the last search text, or an
     * empty string if none has been entered.
     */
    public class JinJianReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            mQuanBuFragment.getQueryContent(searchText);
            mBoHuiFragment.getQueryContent(searchText);
            mYiTongGuoFragment.getQueryContent(searchText);
            mShenHeZhongFragment.getQueryContent(searchText);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because registration happens in initView; a missed unregister leaks the activity.
        unregisterReceiver(jinJianReceiver);
    }
}
