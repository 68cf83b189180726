/*
 * Wires the select-service activity's views and clicks once its parent binder has run. It looks up
 * the service list and the title text by id and casts them into the target's fields. It attaches
 * click listeners that call btn_ok and close to the OK button and the back bar. unbind clears only
 * the two view fields, after the parent's unbind.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class NoCardPaySelectServiceActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.NoCardPaySelectServiceActivity> extends com.garrador.paythreelevel.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_typeList, "field 'mServiceList'");
    target.mServiceList = finder.castView(view, R.id.lv_typeList, "field 'mServiceList'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_titlebar, "field 'tv_head'");
    // The description string is what findRequiredView reports if the id is absent, so a layout
    // missing btn_ok fails at bind time.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'btn_ok'");
    // The debouncing listener drops a rapid repeat click, so one quick double tap cannot start two
    // order requests.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btn_ok();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'close'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mServiceList = null;
    target.tv_head = null;
  }
}
