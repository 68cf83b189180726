/*
 * Attaches the activity's view fields to its layout. bind looks up four required views by resource
 * id in the source and casts each one into the matching field of the target. unbind sets the same
 * four fields back to null, so the activity no longer holds those views.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class ManageMerchantActivity$$ViewBinder<T extends ManageMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error that is raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = finder.castView(view, R.id.search_view, "field 'search_view'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.listView, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.nullParent_manage_merchant_activity, "field 'mNullParent'");
    target.mNullParent = finder.castView(view, R.id.nullParent_manage_merchant_activity, "field 'mNullParent'");
    view = finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    target.smartRefresh_layout = finder.castView(view, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
  }

  @Override public void unbind(T target) {
    target.search_view = null;
    target.mLv = null;
    target.mNullParent = null;
    target.smartRefresh_layout = null;
  }
}
