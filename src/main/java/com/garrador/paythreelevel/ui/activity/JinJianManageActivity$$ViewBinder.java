package com.garrador.paythreelevel.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.SearchView;

/**
 * Binds the search view, pager, the four tab titles and their underlines, and attaches selectClick
 * to the four tab containers. Every view is required, so a missing id fails at bind time.
 */
public class JinJianManageActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.JinJianManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_view_jinjian_manage_activity, "field 'mSearchView'");
        target.mSearchView = finder.<SearchView>castView(view, R.id.search_view_jinjian_manage_activity, "field 'mSearchView'");
        view = finder.findRequiredView(source, R.id.viewPager_jinjian_manage, "field 'mVp'");
        target.mVp = finder.<ViewPager>castView(view, R.id.viewPager_jinjian_manage, "field 'mVp'");
        view = finder.findRequiredView(source, R.id.tv_quanbu_jinjian_manage, "field 'mTvQuanBu'");
        target.mTvQuanBu = finder.<TextView>castView(view, R.id.tv_quanbu_jinjian_manage, "field 'mTvQuanBu'");
        view = finder.findRequiredView(source, R.id.line_quanbu_jinjian_manage, "field 'mLineQuanBu'");
        // Underlines are used only as plain views, so no cast is needed.
        target.mLineQuanBu = view;
        view = finder.findRequiredView(source, R.id.tv_bohui_jinjian_manage, "field 'mTvBoHui'");
        target.mTvBoHui = finder.<TextView>castView(view, R.id.tv_bohui_jinjian_manage, "field 'mTvBoHui'");
        view = finder.findRequiredView(source, R.id.line_bohui_jinjian_manage, "field 'mLineBoHui'");
        target.mLineBoHui = view;
        view = finder.findRequiredView(source, R.id.tv_shenhezhong_jinjian_manage, "field 'mTvShenHeZhong'");
        target.mTvShenHeZhong = finder.<TextView>castView(view, R.id.tv_shenhezhong_jinjian_manage, "field 'mTvShenHeZhong'");
        view = finder.findRequiredView(source, R.id.line_shenhezhong_jinjian_manage, "field 'mLineShenHeZhong'");
        target.mLineShenHeZhong = view;
        view = finder.findRequiredView(source, R.id.tv_yitongguo_jinjian_manage, "field 'mTvYiTongGuo'");
        target.mTvYiTongGuo = finder.<TextView>castView(view, R.id.tv_yitongguo_jinjian_manage, "field 'mTvYiTongGuo'");
        view = finder.findRequiredView(source, R.id.line_yitongguo_jinjian_manage, "field 'mLineYiTongGuo'");
        target.mLineYiTongGuo = view;
        view = finder.findRequiredView(source, R.id.quanbu_parent, "method 'selectClick'");
        // The debouncing listener drops rapid repeat taps, so one tap sends a single tab switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam checks that the clicked view is a RelativeLayout, matching
                // selectClick's parameter type.
                target.selectClick(
                        finder.<RelativeLayout>castParam(view, "doClick", 0, "selectClick", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.bohui_parent, "method 'selectClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectClick(
                        finder.<RelativeLayout>castParam(view, "doClick", 0, "selectClick", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.yitongguo_parent, "method 'selectClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectClick(
                        finder.<RelativeLayout>castParam(view, "doClick", 0, "selectClick", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.shenhezhong_parent, "method 'selectClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectClick(
                        finder.<RelativeLayout>castParam(view, "doClick", 0, "selectClick", 0));
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; click listeners stay on the views until those views
        // are released.
        target.mSearchView = null;
        target.mVp = null;
        target.mTvQuanBu = null;
        target.mLineQuanBu = null;
        target.mTvBoHui = null;
        target.mLineBoHui = null;
        target.mTvShenHeZhong = null;
        target.mLineShenHeZhong = null;
        target.mTvYiTongGuo = null;
        target.mLineYiTongGuo = null;
    }
}
