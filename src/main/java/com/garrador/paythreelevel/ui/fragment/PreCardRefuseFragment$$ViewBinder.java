/*
 * Wires a PreCardRefuseFragment's four view fields to the views with the matching ids in its
 * layout, and clears them again on unbind.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class PreCardRefuseFragment$$ViewBinder<T extends PreCardRefuseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to the field's declared type. The quoted
   * field name labels the error raised if the id is missing.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Nulls the same four fields so the fragment holds no references to its old views.
   */
  @Override
  public void unbind(T target) {
    target.mLv = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.smartRefresh_layout = null;
  }
}
