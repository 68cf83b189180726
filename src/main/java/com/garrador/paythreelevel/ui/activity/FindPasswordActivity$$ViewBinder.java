/*
 * Binds the password recovery screen's inputs, code buttons, header views and title into the
 * activity's fields. It also wires four views to activity methods through ButterKnife's debouncing
 * click listener, which drops repeated taps that arrive in quick succession. The SMS and voice
 * code buttons are both stored as fields and wired to methods. The next button and back area only
 * get listeners, with no field. Unbinding clears only the field references and leaves the click
 * listeners on the views.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_put_number, "field 'putNumber'");
    target.putNumber = finder.castView(view, R.id.et_put_number, "field 'putNumber'");
    view = finder.findRequiredView(source, R.id.et_put_verification_code, "field 'verificationCode'");
    target.verificationCode = finder.castView(view, R.id.et_put_verification_code, "field 'verificationCode'");
    // This view is cast into a field and also given a click listener, so the description names
    // both uses for the error text.
    view = finder.findRequiredView(source, R.id.get_validation_code, "field 'validationCode' and method 'getValidationCode'");
    target.validationCode = finder.castView(view, R.id.get_validation_code, "field 'validationCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getValidationCode();
        }
      });
    view = finder.findRequiredView(source, R.id.get_voice_code, "field 'voiceCode' and method 'getvoiceCode'");
    target.voiceCode = finder.castView(view, R.id.get_voice_code, "field 'voiceCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getvoiceCode();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_change_pwd, "field 'changePwd'");
    target.changePwd = finder.castView(view, R.id.tv_change_pwd, "field 'changePwd'");
    view = finder.findRequiredView(source, R.id.find_pwd, "field 'findPwd'");
    target.findPwd = finder.castView(view, R.id.find_pwd, "field 'findPwd'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
    target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
    // Only a click handler is attached here, so this view is never stored in a field.
    view = finder.findRequiredView(source, R.id.bt_next, "method 'getNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getNext();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backUp();
        }
      });
  }

  /**
   * The parent's unbind runs first, then the seven view fields are nulled. The next and back views
   * have no fields, so there is nothing to clear for them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.putNumber = null;
    target.verificationCode = null;
    target.validationCode = null;
    target.voiceCode = null;
    target.changePwd = null;
    target.findPwd = null;
    target.tv_titlebar = null;
  }
}
