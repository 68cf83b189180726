/*
 * Binds LoginActivity's views and click handlers to its layout under ButterKnife's
 * generated-binder contract. bind looks up each view by resource id through the Finder, casts it
 * into the activity's package-visible fields and attaches debouncing click listeners that forward
 * to the activity's handler methods. unbind clears the same fields afterward. bind must run after
 * the layout is on the source, because every lookup is required.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description if the id is absent, so the
   * layout must contain every id listed here. The single view variable is reused for each lookup,
   * so each listener attaches to the view found just above it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_acc_login_activity, "field 'mEdtName'");
    target.mEdtName = finder.<EditText>castView(view, R.id.edt_acc_login_activity, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.edt_pwd_login_activity, "field 'mEdtPwd'");
    target.mEdtPwd = finder.<EditText>castView(view, R.id.edt_pwd_login_activity, "field 'mEdtPwd'");
    // img_x, img_eye and img_login_arrow all route to xAndEye, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_x, "field 'mImgX' and method 'xAndEye'");
    target.mImgX = finder.<ImageView>castView(view, R.id.img_x, "field 'mImgX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked View to ImageView to match xAndEye's parameter. The strings
        // name the calling and target methods for the error raised if that cast fails.
        target.xAndEye(finder.<ImageView>castParam(p0, "doClick", 0, "xAndEye", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.img_eye, "field 'mImgEye' and method 'xAndEye'");
    target.mImgEye = finder.<ImageView>castView(view, R.id.img_eye, "field 'mImgEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.xAndEye(finder.<ImageView>castParam(p0, "doClick", 0, "xAndEye", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.mTvVersion = finder.<TextView>castView(view, R.id.tv_version, "field 'mTvVersion'");
    view = finder.findRequiredView(source, R.id.jigou_select_login_activity, "field 'mJiGouSelectParent'");
    target.mJiGouSelectParent = finder.<LinearLayout>castView(view, R.id.jigou_select_login_activity, "field 'mJiGouSelectParent'");
    view = finder.findRequiredView(source, R.id.tv_jigou_login_activity, "field 'mTvJiGou'");
    target.mTvJiGou = finder.<TextView>castView(view, R.id.tv_jigou_login_activity, "field 'mTvJiGou'");
    view = finder.findRequiredView(source, R.id.lv_login_name, "field 'mLvLoginName'");
    target.mLvLoginName = finder.<ListView>castView(view, R.id.lv_login_name, "field 'mLvLoginName'");
    view = finder.findRequiredView(source, R.id.img_login_arrow, "field 'mImgLoginArrow' and method 'xAndEye'");
    target.mImgLoginArrow = finder.<ImageView>castView(view, R.id.img_login_arrow, "field 'mImgLoginArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.xAndEye(finder.<ImageView>castParam(p0, "doClick", 0, "xAndEye", 0));
      }
    });
    // Views bound only for a method get a listener but no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_login_login_activity, "method 'buttonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonClick(finder.<TextView>castParam(p0, "doClick", 0, "buttonClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd_login_activity, "method 'buttonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buttonClick(finder.<TextView>castParam(p0, "doClick", 0, "buttonClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.jigou_parent_login_activity, "method 'chooseJiGou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // chooseJiGou takes no argument, so the clicked view is not passed on.
        target.chooseJiGou();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jigou1, "method 'selectJiGou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectJiGou(finder.<TextView>castParam(p0, "doClick", 0, "selectJiGou", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jigou2, "method 'selectJiGou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectJiGou(finder.<TextView>castParam(p0, "doClick", 0, "selectJiGou", 0));
      }
    });
  }

  /**
   * Only the nine fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mEdtName = null;
    target.mEdtPwd = null;
    target.mImgX = null;
    target.mImgEye = null;
    target.mTvVersion = null;
    target.mJiGouSelectParent = null;
    target.mTvJiGou = null;
    target.mLvLoginName = null;
    target.mImgLoginArrow = null;
  }
}
