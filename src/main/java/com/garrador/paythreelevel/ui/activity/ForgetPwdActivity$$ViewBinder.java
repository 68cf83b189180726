/*
 * Connects ForgetPwdActivity's phone input, notice text and underline view to its fields and
 * routes taps on the next button to next(); unbind clears the three fields again. Every lookup
 * goes through findRequiredView, so a layout missing one of these ids fails during bind instead of
 * leaving a null field.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mEdtPhoneNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_phoneNum_forget_pwd_activity, "field 'mEdtPhoneNum'"), R.id.edt_phoneNum_forget_pwd_activity, "field 'mEdtPhoneNum'");
    target.mTvNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNotice_forget_pwd_activity, "field 'mTvNotice'"), R.id.tvNotice_forget_pwd_activity, "field 'mTvNotice'");
    target.mLine = (View) finder.findRequiredView(source, R.id.line_find_password_activity, "field 'mLine'");
    // The next button gets no field; only its listener reaches the activity, and the debouncing
    // listener turns rapid repeated taps into one call to next().
    view = (View) finder.findRequiredView(source, R.id.tv_next_forget_pwd_activity, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEdtPhoneNum = null;
    target.mTvNotice = null;
    target.mLine = null;
  }
}
