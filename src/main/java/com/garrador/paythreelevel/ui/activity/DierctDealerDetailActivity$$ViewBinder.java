/*
 * Binds the merchant detail screen after the base binder runs. Two summary TextViews, the
 * ExpandableListView, the no-data text and the title are looked up in source and stored on the
 * target. The title-bar back area gets a debounced listener that calls backUp. unbind clears those
 * five fields; the back area has no field, so nothing of it is cleared.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class DierctDealerDetailActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.DierctDealerDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_hl_today, "field 'tv_hl_today'");
    target.tv_hl_today = finder.castView(view, R.id.tv_hl_today, "field 'tv_hl_today'");
    view = finder.findRequiredView(source, R.id.tv_hl_month, "field 'tv_hl_month'");
    target.tv_hl_month = finder.castView(view, R.id.tv_hl_month, "field 'tv_hl_month'");
    // castView makes the stored view an ExpandableListView, so a layout with another type under
    // el_billing_da fails here with the quoted description.
    view = finder.findRequiredView(source, R.id.el_billing_da, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.el_billing_da, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
    target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
    // Bound only for its click, so findRequiredView still throws if the layout lacks it.
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backUp();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_hl_today = null;
    target.tv_hl_month = null;
    target.expandableListView = null;
    target.tv_nodata = null;
    target.tv_titlebar = null;
  }
}
