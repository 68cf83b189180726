/*
 * Binds ResetPwdActivity's password box, eye icon, confirm button and login-name label. The eye
 * icon and the confirm button are kept in fields and also get debounced listeners that call
 * eyeClick and resetPassword. unbind nulls the four fields only.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtPwd_reset_pwd_activity, "field 'mEdtPwd'");
    target.mEdtPwd = finder.castView(view, R.id.edtPwd_reset_pwd_activity, "field 'mEdtPwd'");
    // One lookup serves both the field and the listener, so the description names both uses for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.imgEye_reset_pwd_activity, "field 'mImgEye' and method 'eyeClick'");
    target.mImgEye = finder.castView(view, R.id.imgEye_reset_pwd_activity, "field 'mImgEye'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.eyeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ok_reset_pwd_activity, "field 'ok_reset_pwd_activity' and method 'resetPassword'");
    target.ok_reset_pwd_activity = finder.castView(view, R.id.ok_reset_pwd_activity, "field 'ok_reset_pwd_activity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.resetPassword();
        }
      });
    // tv_loginName is display-only and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_loginName, "field 'tv_loginName'");
    target.tv_loginName = finder.castView(view, R.id.tv_loginName, "field 'tv_loginName'");
  }

  @Override
  public void unbind(T target) {
    target.mEdtPwd = null;
    target.mImgEye = null;
    target.ok_reset_pwd_activity = null;
    target.tv_loginName = null;
  }
}
