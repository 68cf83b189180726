/*
 * Binds the PreCardAllFragment list, its no-data text and image, and its SmartRefreshLayout from
 * source by id, and casts each view to its field's type. findRequiredView fails with the quoted
 * field description if an id is absent. unbind sets the same four fields to null, so no view
 * references outlive the views.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class PreCardAllFragment$$ViewBinder<T extends com.garrador.paythreelevel.ui.fragment.PreCardAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.listView, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tv_no_data'");
    target.tv_no_data = finder.castView(view, R.id.tv_no_data, "field 'tv_no_data'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
    target.iv_no_data = finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
    view = finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    target.smartRefresh_layout = finder.castView(view, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
  }

  @Override
  public void unbind(T target) {
    target.mLv = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.smartRefresh_layout = null;
  }
}
