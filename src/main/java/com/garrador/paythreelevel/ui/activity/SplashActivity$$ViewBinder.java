/*
 * ButterKnife binder for SplashActivity: bind looks up the required iv_splash view in the source
 * and casts it into the target's field, and unbind clears that field again.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class SplashActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'iv_splash'");
    target.iv_splash = finder.castView(view, R.id.iv_splash, "field 'iv_splash'");
  }

  @Override
  public void unbind(T target) {
    target.iv_splash = null;
  }
}
