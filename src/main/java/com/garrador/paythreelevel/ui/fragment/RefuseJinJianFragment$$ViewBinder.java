/*
 * Looks up the four views that the refused-list fragment's layout must contain, casts each to its
 * field's type and stores it on the target fragment; unbind clears the same four fields.
 * findRequiredView gets a field description for its failure message, so a missing id fails during
 * bind instead of leaving a null field.
 */
package com.garrador.paythreelevel.ui.fragment;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class RefuseJinJianFragment$$ViewBinder<T extends RefuseJinJianFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.listView_jinjian_list_fragment, "field 'mLv'"), R.id.listView_jinjian_list_fragment, "field 'mLv'");
    target.mTvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null_jinjian_list_fragment, "field 'mTvNull'"), R.id.tv_null_jinjian_list_fragment, "field 'mTvNull'");
    target.iv_no_jinjian = finder.castView(finder.findRequiredView(source, R.id.iv_no_jinjian, "field 'iv_no_jinjian'"), R.id.iv_no_jinjian, "field 'iv_no_jinjian'");
    target.smartRefresh_layout = finder.castView(finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'"), R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references after unbind stops the fragment holding views from a layout that
    // has been torn down.
    target.mLv = null;
    target.mTvNull = null;
    target.iv_no_jinjian = null;
    target.smartRefresh_layout = null;
  }
}
