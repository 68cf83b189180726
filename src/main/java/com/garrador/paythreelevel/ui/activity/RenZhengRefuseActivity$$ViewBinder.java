/*
 * Binds the three display fields of RenZhengRefuseActivity and sends debounced taps on bt_modify
 * to buttonClick. buttonClick takes no arguments, so no parameter cast is needed. unbind nulls the
 * three fields but leaves the listener on the button.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class RenZhengRefuseActivity$$ViewBinder<T extends RenZhengRefuseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mTvReason'");
    target.mTvReason = finder.castView(view, R.id.tv_reason, "field 'mTvReason'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.img_bohui, "field 'mImgBoHui'");
    target.mImgBoHui = finder.castView(view, R.id.img_bohui, "field 'mImgBoHui'");
    // Listener-only binding: the button is not kept in any field.
    view = finder.findRequiredView(source, R.id.bt_modify, "method 'buttonClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.buttonClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mTvReason = null;
    target.tv_status = null;
    target.mImgBoHui = null;
  }
}
