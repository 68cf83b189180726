/*
 * Wires a RecruitingActivity's bound fields and click handlers to its inflated views. bind first
 * lets the base binder run, then looks up each required view by id, casts it into the matching
 * target field, and wraps two target methods in debouncing click listeners. unbind clears the same
 * three fields after the base class clears its own.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class RecruitingActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.RecruitingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted description names the field or method involved; ButterKnife puts it in the error
    // it raises when a required id is missing from source.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'title'");
    target.title = finder.castView(view, R.id.tv_titlebar, "field 'title'");
    // One lookup serves both the field and the click handler, so the listener set below goes on
    // the same view stored in recruitingImmediately.
    view = finder.findRequiredView(source, R.id.bt_recruiting_immediately, "field 'recruitingImmediately' and method 'getRecruiting'");
    target.recruitingImmediately = finder.castView(view, R.id.bt_recruiting_immediately, "field 'recruitingImmediately'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.getRecruiting();
      }
    });
    // The back row is bound only as a click target and no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.backUp();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
    target.title = null;
    target.recruitingImmediately = null;
  }
}
