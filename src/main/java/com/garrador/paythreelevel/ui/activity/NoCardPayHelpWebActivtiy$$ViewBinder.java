/*
 * Attaches NoCardPayHelpWebActivtiy's web view and title text to the layout after the superclass
 * binding, and sends back-area taps to close; unbind nulls both fields after the superclass
 * cleanup.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class NoCardPayHelpWebActivtiy$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.NoCardPayHelpWebActivtiy>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView makes binding fail if wb_webview is absent, so initData can use mWebview
    // without a null check.
    view = finder.findRequiredView(source, R.id.wb_webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.wb_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_titlebar, "field 'tv_head'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mWebview = null;
    target.tv_head = null;
  }
}
