/*
 * Connects a ShiMingRenZhengListActivity instance to its inflated layout. bind looks up each
 * required view by resource id, stores it in the matching package-private field of the activity,
 * and attaches click listeners to ten tab containers that all route to the activity's clickTab.
 * The text and underline pairs set here are what handleTabs recolours and shows or hides. The
 * list, refresh layout, search box, scroller and arrow images are used by the activity's initView,
 * so these fields must be filled before initView calls methods on them. unbind clears the same
 * fields so the activity stops referencing the views.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

/**
 * The type parameter lets the same binder fill a subclass of the activity, since every assignment
 * only touches fields declared on ShiMingRenZhengListActivity.
 */
public class ShiMingRenZhengListActivity$$ViewBinder<T extends ShiMingRenZhengListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through the Finder, which resolves ids against source. findRequiredView
     * throws when an id is absent, naming the field or method given in its last argument, so a
     * layout missing any of these ids stops binding at that line instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView checks the found view against the field's declared type, TextView here, and
        // fails with the same description on a mismatch.
        target.mTvQuanBu = finder.castView(finder.findRequiredView(source, R.id.tv_quanbu_shiming_activity, "field 'mTvQuanBu'"), R.id.tv_quanbu_shiming_activity, "field 'mTvQuanBu'");
        // The underline views skip the cast because their fields are plain View. A missing
        // underline still fails like a missing text view, so both views of each tab pair must
        // exist in the layout.
        target.mLineQuanBu = finder.findRequiredView(source, R.id.line_quanbu_shiming_activity, "field 'mLineQuanBu'");
        target.mTvYiTongGuo = finder.castView(finder.findRequiredView(source, R.id.tv_yitongguo_shiming_activity, "field 'mTvYiTongGuo'"), R.id.tv_yitongguo_shiming_activity, "field 'mTvYiTongGuo'");
        target.mLineYiTongGuo = finder.findRequiredView(source, R.id.line_yitongguo_shiming_activity, "field 'mLineYiTongGuo'");
        target.mTvBoHui = finder.castView(finder.findRequiredView(source, R.id.tv_bohui_shiming_activity, "field 'mTvBoHui'"), R.id.tv_bohui_shiming_activity, "field 'mTvBoHui'");
        target.mLineBoHui = finder.findRequiredView(source, R.id.line_bohui_shiming_activity, "field 'mLineBoHui'");
        target.mTvDaiQueRen = finder.castView(finder.findRequiredView(source, R.id.tv_daiqueren_shiming_activity, "field 'mTvDaiQueRen'"), R.id.tv_daiqueren_shiming_activity, "field 'mTvDaiQueRen'");
        target.mLineDaiQueRen = finder.findRequiredView(source, R.id.line_daiqueren_shiming_activity, "field 'mLineDaiQueRen'");
        target.mTvDaiYanZheng = finder.castView(finder.findRequiredView(source, R.id.tv_daiyanzheng_shiming_activity, "field 'mTvDaiYanZheng'"), R.id.tv_daiyanzheng_shiming_activity, "field 'mTvDaiYanZheng'");
        target.mLineDaiYanZheng = finder.findRequiredView(source, R.id.line_daiyanzheng_shiming_activity, "field 'mLineDaiYanZheng'");
        target.mTvDaiShouQuan = finder.castView(finder.findRequiredView(source, R.id.tv_daishouquan_shiming_activity, "field 'mTvDaiShouQuan'"), R.id.tv_daishouquan_shiming_activity, "field 'mTvDaiShouQuan'");
        target.mLineDaiShouQuan = finder.findRequiredView(source, R.id.line_daishouquan_shiming_activity, "field 'mLineDaiShouQuan'");
        target.mTvShenHeZhong = finder.castView(finder.findRequiredView(source, R.id.tv_shenhezhong_shiming_activity, "field 'mTvShenHeZhong'"), R.id.tv_shenhezhong_shiming_activity, "field 'mTvShenHeZhong'");
        target.mLineShenHeZhong = finder.findRequiredView(source, R.id.line_shenhezhong_shiming_activity, "field 'mLineShenHeZhong'");
        target.mTvDaiTiJiao = finder.castView(finder.findRequiredView(source, R.id.tv_daitijiao_shiming_activity, "field 'mTvDaiTiJiao'"), R.id.tv_daitijiao_shiming_activity, "field 'mTvDaiTiJiao'");
        target.mLineDaiTiJiao = finder.findRequiredView(source, R.id.line_daitijiao_shiming_activity, "field 'mLineDaiTiJiao'");
        target.mTvYiDongJie = finder.castView(finder.findRequiredView(source, R.id.tv_yidongjie_shiming_activity, "field 'mTvYiDongJie'"), R.id.tv_yidongjie_shiming_activity, "field 'mTvYiDongJie'");
        target.mLineYiDongJie = finder.findRequiredView(source, R.id.line_yidongjie_shiming_activity, "field 'mLineYiDongJie'");
        target.mTvYiChexiao = finder.castView(finder.findRequiredView(source, R.id.tv_chexiao_shiming_activity, "field 'mTvYiChexiao'"), R.id.tv_chexiao_shiming_activity, "field 'mTvYiChexiao'");
        target.mLineYiChexiao = finder.findRequiredView(source, R.id.line_chexiao_shiming_activity, "field 'mLineYiChexiao'");
        // From here on the bound views are the list, refresh layout, search box, empty-state text,
        // two edge arrows and horizontal scroller that initView and netVisit drive, rather than
        // tab pairs.
        target.mLv = finder.castView(finder.findRequiredView(source, R.id.listView_shiming_activity, "field 'mLv'"), R.id.listView_shiming_activity, "field 'mLv'");
        target.smartRefresh_layout = finder.castView(finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'"), R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
        target.mSearchView = finder.castView(finder.findRequiredView(source, R.id.search_view_shiming_activity, "field 'mSearchView'"), R.id.search_view_shiming_activity, "field 'mSearchView'");
        target.mTvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null_shiming_activity, "field 'mTvNull'"), R.id.tv_null_shiming_activity, "field 'mTvNull'");
        target.mImgLeft = finder.castView(finder.findRequiredView(source, R.id.img_touming_left, "field 'mImgLeft'"), R.id.img_touming_left, "field 'mImgLeft'");
        target.mImgRight = finder.castView(finder.findRequiredView(source, R.id.img_touming_right, "field 'mImgRight'"), R.id.img_touming_right, "field 'mImgRight'");
        target.mHsv = finder.castView(finder.findRequiredView(source, R.id.hsv_shiming_activity, "field 'mHsv'"), R.id.hsv_shiming_activity, "field 'mHsv'");
        // The ten click bindings differ only in the container id, and each id is one of the cases
        // in clickTab's switch, which is how the one method tells the tabs apart. Reusing view for
        // each lookup causes no clash because the listeners capture only target and finder.
        view = finder.findRequiredView(source, R.id.quanbu_parent_shiming_activity, "method 'clickTab'");
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap delivers a single clickTab call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to RelativeLayout, the parameter type of
                // clickTab, and fails with a message naming doClick and clickTab if the container
                // is some other view type.
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.yitongguo_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.bohui_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.daiqueren_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.daiyanzheng_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.daishouquan_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.shenhezhong_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.daitijiao_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.yidongjie_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.chexiao_parent_shiming_activity, "method 'clickTab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTab(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickTab", 0));
            }
        });
    }

    /**
     * Nulls the 27 view fields set in bind. The click listeners are not removed and stay attached
     * to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTvQuanBu = null;
        target.mLineQuanBu = null;
        target.mTvYiTongGuo = null;
        target.mLineYiTongGuo = null;
        target.mTvBoHui = null;
        target.mLineBoHui = null;
        target.mTvDaiQueRen = null;
        target.mLineDaiQueRen = null;
        target.mTvDaiYanZheng = null;
        target.mLineDaiYanZheng = null;
        target.mTvDaiShouQuan = null;
        target.mLineDaiShouQuan = null;
        target.mTvShenHeZhong = null;
        target.mLineShenHeZhong = null;
        target.mTvDaiTiJiao = null;
        target.mLineDaiTiJiao = null;
        target.mTvYiDongJie = null;
        target.mLineYiDongJie = null;
        target.mTvYiChexiao = null;
        target.mLineYiChexiao = null;
        target.mLv = null;
        target.smartRefresh_layout = null;
        target.mSearchView = null;
        target.mTvNull = null;
        target.mImgLeft = null;
        target.mImgRight = null;
        target.mHsv = null;
    }
}
