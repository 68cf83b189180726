/*
 * Hosts four fragment pages in a ViewPager, with a row of four tabs kept in step with the current
 * page. A tab tap (selectClick) and a swipe (the page listener) both go through setTextType to
 * restyle the tabs. A search and a broadcast with action "pre_card_manage" both push searchText
 * into all four fragments' getQueryContent, so the typed fragment fields must point at live
 * instances; MyAdapter refreshes them whenever a page is instantiated. The receiver is registered
 * in initView and unregistered in onDestroy.
 */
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
import com.garrador.paythreelevel.ui.fragment.PreCardAllFragment;
import com.garrador.paythreelevel.ui.fragment.PreCardPassFragment;
import com.garrador.paythreelevel.ui.fragment.PreCardRefuseFragment;
import com.garrador.paythreelevel.ui.fragment.PreCardReviewFragment;
import com.garrador.paythreelevel.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class PrepareCardManageActivity extends BaseActivity {

    /**
     * The ten view fields are package-private so the generated ViewBinder can assign them;
     * initView uses them, so binding must already be done.
     */
    SearchView search_view_preCard;

    ViewPager mVp;

    TextView tv_all_preCard;

    View mLineQuanBu;

    TextView tv_pass_card;

    View mLineBoHui;

    TextView tv_review_card;

    View mLineShenHeZhong;

    TextView tv_refuse_card;

    View mLineYiTongGuo;

    private PreCardAllFragment preCardAllFragment;
    private PreCardPassFragment preCardPassFragment;
    private PreCardReviewFragment preCardReviewFragment;
    private PreCardRefuseFragment preCardRefuseFragment;

    private PreCardReceiver preCardReceiver;

    /**
     * List order fixes the page positions: 0 PreCardAllFragment, 1 PreCardPassFragment, 2
     * PreCardReviewFragment, 3 PreCardRefuseFragment. These match the position switches in
     * selectClick, setTextType and instantiateItem.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Holds the last submitted search, and the broadcast receiver reuses it so a refresh keeps the
     * current filter.
     */
    String searchText = "";

    @Override
    protected void initView() {
        super.initView();
        // Stores the text before querying so later broadcasts reuse it. The fragment fields are
        // assigned further down in initView, before any user search can fire.
        search_view_preCard.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String searchText) {
                PrepareCardManageActivity.this.searchText = searchText;
                preCardAllFragment.getQueryContent(PrepareCardManageActivity.this.searchText);
                preCardReviewFragment.getQueryContent(PrepareCardManageActivity.this.searchText);
                preCardPassFragment.getQueryContent(PrepareCardManageActivity.this.searchText);
                preCardRefuseFragment.getQueryContent(PrepareCardManageActivity.this.searchText);
            }
        });

        preCardReceiver = new PreCardReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("pre_card_manage");
        // Paired with unregisterReceiver in onDestroy; dropping either side leaks the receiver or
        // makes unregister throw.
        registerReceiver(preCardReceiver,filter);

        mFragmentList.add(preCardAllFragment = new PreCardAllFragment());
        mFragmentList.add(preCardPassFragment = new PreCardPassFragment());
        mFragmentList.add(preCardReviewFragment = new PreCardReviewFragment());
        mFragmentList.add(preCardRefuseFragment = new PreCardRefuseFragment());
        mVp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every page alive from any position, so all four
        // fragments exist when getQueryContent is called on them.
        mVp.setOffscreenPageLimit(4);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets both the tab style and the pager. When the page actually changes, setCurrentItem also
     * fires onPageSelected, so setTextType may run twice with the same value; this is harmless
     * because it resets everything first.
     */
    public void selectClick(RelativeLayout rv) {
        switch (rv.getId()) {
            case R.id.rv_all_card:
                setTextType(0);
                mVp.setCurrentItem(0);
                break;
            case R.id.rv_pass_card:
                setTextType(1);
                mVp.setCurrentItem(1);
                break;
            case R.id.rv_review_card:
                setTextType(2);
                mVp.setCurrentItem(2);
                break;
            case R.id.rv_refuse_card:
                setTextType(3);
                mVp.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four tabs to text_252E44, size 12 and a hidden underline, then highlights only
     * the tab at pos with main_color, size 14 and one visible underline. A pos outside 0 to 3
     * leaves every tab unselected.
     */
    private void setTextType(int pos) {
        tv_all_preCard.setTextColor(getResources().getColor(R.color.text_252E44));
        tv_pass_card.setTextColor(getResources().getColor(R.color.text_252E44));
        tv_review_card.setTextColor(getResources().getColor(R.color.text_252E44));
        tv_refuse_card.setTextColor(getResources().getColor(R.color.text_252E44));

        tv_all_preCard.setTextSize(12);
        tv_pass_card.setTextSize(12);
        tv_review_card.setTextSize(12);
        tv_refuse_card.setTextSize(12);

        mLineQuanBu.setVisibility(View.GONE);
        mLineBoHui.setVisibility(View.GONE);
        mLineShenHeZhong.setVisibility(View.GONE);
        mLineYiTongGuo.setVisibility(View.GONE);

        // The underline for each position is chosen here, not by field order: 0 shows mLineQuanBu,
        // 1 mLineBoHui, 2 mLineYiTongGuo, 3 mLineShenHeZhong.
        switch (pos) {
            case 0:
                tv_all_preCard.setTextColor(getResources().getColor(R.color.main_color));
                tv_all_preCard.setTextSize(14);
                mLineQuanBu.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_pass_card.setTextColor(getResources().getColor(R.color.main_color));
                tv_pass_card.setTextSize(14);
                mLineBoHui.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_review_card.setTextColor(getResources().getColor(R.color.main_color));
                tv_review_card.setTextSize(14);
                mLineYiTongGuo.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_refuse_card.setTextColor(getResources().getColor(R.color.main_color));
                tv_refuse_card.setTextSize(14);
                mLineShenHeZhong.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(preCardReceiver);
    }

    /**
     * Serves pages from mFragmentList. FragmentPagerAdapter only calls getItem when the
     * FragmentManager holds no fragment for that position yet.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem may return a fragment the FragmentManager already holds, for
            // example one restored after the activity is recreated, instead of the new one from
            // getItem. Writing it back into the list and the typed fields keeps searches and
            // broadcasts aimed at the fragment actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            switch (position) {
                case 0:
                    preCardAllFragment = (PreCardAllFragment) fragment;
                    break;
                case 1:
                    preCardPassFragment = (PreCardPassFragment) fragment;
                    break;
                case 2:
                    preCardReviewFragment = (PreCardReviewFragment) fragment;
                    break;
                case 3:
                    preCardRefuseFragment = (PreCardRefuseFragment) fragment;
                    break;
            }
            return fragment;
        }
    }

    /**
     * A receiver registered with registerReceiver runs onReceive on the main thread, so it can
     * call into the fragments directly.
     */
    public class PreCardReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            preCardAllFragment.getQueryContent(searchText);
            preCardReviewFragment.getQueryContent(searchText);
            preCardPassFragment.getQueryContent(searchText);
            preCardRefuseFragment.getQueryContent(searchText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prepare_card_manage;
    }
}
