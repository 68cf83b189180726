/*
 * Copies four views of a JinjianListFragment layout into the fragment's fields and clears them
 * again. bind looks each id up in source with findRequiredView, which fails with the quoted field
 * description if the id is absent, then castView converts the view to the field's type. unbind
 * sets the same four fields to null, so the fragment keeps no references to views that are gone.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class JinjianListFragment$$ViewBinder<T extends com.garrador.paythreelevel.ui.fragment.JinjianListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_jinjian_list_fragment, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.listView_jinjian_list_fragment, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tv_null_jinjian_list_fragment, "field 'mTvNull'");
    target.mTvNull = finder.castView(view, R.id.tv_null_jinjian_list_fragment, "field 'mTvNull'");
    view = finder.findRequiredView(source, R.id.iv_no_jinjian, "field 'iv_no_jinjian'");
    target.iv_no_jinjian = finder.castView(view, R.id.iv_no_jinjian, "field 'iv_no_jinjian'");
    view = finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    target.smartRefresh_layout = finder.castView(view, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
  }

  @Override
  public void unbind(T target) {
    target.mLv = null;
    target.mTvNull = null;
    target.iv_no_jinjian = null;
    target.smartRefresh_layout = null;
  }
}
