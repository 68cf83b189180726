/*
 * Looks up five views of the activity's layout by resource id and stores them, cast to their
 * widget types, in the target's package-visible fields. unbind later clears those same fields so
 * the target no longer holds the views. Each lookup passes a field description that ButterKnife
 * puts in its error when a required view is missing or has the wrong type.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.SearchView;
import com.garrador.paythreelevel.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KuanTaiManageActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.KuanTaiManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every field set
    // here is non-null once bind returns.
    view = (View) finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    target.smartRefresh_layout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    view = (View) finder.findRequiredView(source, R.id.lv_kuanTai, "field 'lv_kuanTai'");
    target.lv_kuanTai = (ListView) finder.castView(view, R.id.lv_kuanTai, "field 'lv_kuanTai'");
    view = (View) finder.findRequiredView(source, R.id.kuanTitleBar, "field 'kuanTitleBar'");
    target.kuanTitleBar = (TitleBar) finder.castView(view, R.id.kuanTitleBar, "field 'kuanTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.search_kuanTai, "field 'search_kuanTai'");
    target.search_kuanTai = (SearchView) finder.castView(view, R.id.search_kuanTai, "field 'search_kuanTai'");
    view = (View) finder.findRequiredView(source, R.id.ll_gone_clerk, "field 'll_gone_clerk'");
    target.ll_gone_clerk = (LinearLayout) finder.castView(view, R.id.ll_gone_clerk, "field 'll_gone_clerk'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind assigned; a view added to bind needs a matching line here.
    target.smartRefresh_layout = null;
    target.lv_kuanTai = null;
    target.kuanTitleBar = null;
    target.search_kuanTai = null;
    target.ll_gone_clerk = null;
  }
}
