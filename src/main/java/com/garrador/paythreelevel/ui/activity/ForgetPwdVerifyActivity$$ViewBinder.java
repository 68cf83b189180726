/*
 * Binds ForgetPwdVerifyActivity's code input, notice, send, voice and tips views to its fields and
 * sends clicks from three views to one handler, buttonClick, which tells them apart by view id.
 * Before that call each listener casts the clicked view to TextView through castParam, so any view
 * wired this way must be a TextView or a subclass of it. unbind nulls the five stored fields.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.SeparatedEditText;

public class ForgetPwdVerifyActivity$$ViewBinder<T extends ForgetPwdVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mSet = (SeparatedEditText) finder.castView((View) finder.findRequiredView(source, R.id.sedt_forget_pwd_verify, "field 'mSet'"), R.id.sedt_forget_pwd_verify, "field 'mSet'");
    target.mTvNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNotice_forget_pwd_verify, "field 'mTvNotice'"), R.id.tvNotice_forget_pwd_verify, "field 'mTvNotice'");
    // This view is both a field and a click source, so it is looked up once and reused for the
    // cast and for the listener.
    view = (View) finder.findRequiredView(source, R.id.tv_sms_forget_pwd_verify, "field 'mTvSend' and method 'buttonClick'");
    target.mTvSend = (TextView) finder.castView(view, R.id.tv_sms_forget_pwd_verify, "field 'mTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick((TextView) finder.castParam(p0, "doClick", 0, "buttonClick", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_voice_forget_pwd_verify, "field 'mTvSound' and method 'buttonClick'");
    target.mTvSound = (TextView) finder.castView(view, R.id.tv_voice_forget_pwd_verify, "field 'mTvSound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick((TextView) finder.castParam(p0, "doClick", 0, "buttonClick", 0));
      }
    });
    target.tv_tips_forget_pwd_verify = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips_forget_pwd_verify, "field 'tv_tips_forget_pwd_verify'"), R.id.tv_tips_forget_pwd_verify, "field 'tv_tips_forget_pwd_verify'");
    // The set-password view is never stored in a field, so unbind has nothing to clear for it; its
    // listener still holds target.
    view = (View) finder.findRequiredView(source, R.id.bt_set_password_forget_pwd_verify, "method 'buttonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick((TextView) finder.castParam(p0, "doClick", 0, "buttonClick", 0));
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSet = null;
    target.mTvNotice = null;
    target.mTvSend = null;
    target.mTvSound = null;
    target.tv_tips_forget_pwd_verify = null;
  }
}
