/*
 * Wires ChangePasswordActivity's views and click handlers through ButterKnife. bind lets the base
 * binder run first, then finds each required view in source, stores it in the matching target
 * field and attaches debounced listeners that forward clicks to the activity's methods. unbind
 * clears the same five fields after the base unbind. The quoted descriptions only feed
 * ButterKnife's error message when a view is missing or has the wrong type.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class ChangePasswordActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.ChangePasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_put_old_pwd, "field 'putOldPwd'");
    target.putOldPwd = finder.castView(view, R.id.et_put_old_pwd, "field 'putOldPwd'");
    view = finder.findRequiredView(source, R.id.et_put_new_pwd, "field 'putNewPwd'");
    target.putNewPwd = finder.castView(view, R.id.et_put_new_pwd, "field 'putNewPwd'");
    // tv_find_pwd is both a field and a click target, so the one lookup is cast for the field and
    // then reused for the listener.
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "field 'findPwd' and method 'getFindPwd'");
    target.findPwd = finder.castView(view, R.id.tv_find_pwd, "field 'findPwd'");
    // DebouncingOnClickListener drops a click that lands right after another, so a double tap
    // calls getFindPwd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getFindPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.get_show_pwd, "field 'showPwd' and method 'getShowPws'");
    target.showPwd = finder.castView(view, R.id.get_show_pwd, "field 'showPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getShowPws();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
    target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
    // bt_save and ll_titlebar_back are bound only for clicks, with no field, so unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.bt_save, "method 'getSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getSave();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backUp();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only views stored as fields are nulled here.
    target.putOldPwd = null;
    target.putNewPwd = null;
    target.findPwd = null;
    target.showPwd = null;
    target.tv_titlebar = null;
  }
}
