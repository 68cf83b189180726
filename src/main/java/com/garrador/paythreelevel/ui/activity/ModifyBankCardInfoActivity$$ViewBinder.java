/*
 * Binds the views of the bank-card change screen to the activity's fields and wires three of them
 * to its click handlers, after the base binder binds whatever the parent class declares. bind has
 * to run once the layout is in place, and unbind clears the same fields afterwards.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class ModifyBankCardInfoActivity$$ViewBinder<T extends ModifyBankCardInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup fails at once through the finder if the layout lacks the id, quoting the
   * description string. A renamed id in the layout therefore breaks binding immediately rather
   * than leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mUseName'");
    target.mUseName = finder.castView(view, R.id.et_user_name, "field 'mUseName'");
    view = finder.findRequiredView(source, R.id.et_IDCard_number, "field 'mIDCardNumner'");
    target.mIDCardNumner = finder.castView(view, R.id.et_IDCard_number, "field 'mIDCardNumner'");
    view = finder.findRequiredView(source, R.id.et_input_bankNumber, "field 'mInputBankNumber'");
    target.mInputBankNumber = finder.castView(view, R.id.et_input_bankNumber, "field 'mInputBankNumber'");
    view = finder.findRequiredView(source, R.id.tv_bankName, "field 'mBankName'");
    target.mBankName = finder.castView(view, R.id.tv_bankName, "field 'mBankName'");
    view = finder.findRequiredView(source, R.id.iv_bankCard_facePic, "field 'mBankCardFacePic' and method 'takeBankCardPhoto'");
    target.mBankCardFacePic = finder.castView(view, R.id.iv_bankCard_facePic, "field 'mBankCardFacePic'");
    // The debouncing listener drops further clicks until the main thread re-enables them, so a
    // quick double tap on the photo opens the camera once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.takeBankCardPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_get_bankName, "field 'rl_get_bankName'");
    target.rl_get_bankName = finder.castView(view, R.id.rl_get_bankName, "field 'rl_get_bankName'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
    target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
    // The commit and back buttons are bound only for clicks; no field holds them.
    view = finder.findRequiredView(source, R.id.btn_commit_approve, "method 'commitApprove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.commitApprove();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backUp();
      }
    });
  }

  /**
   * Only the seven fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mUseName = null;
    target.mIDCardNumner = null;
    target.mInputBankNumber = null;
    target.mBankName = null;
    target.mBankCardFacePic = null;
    target.rl_get_bankName = null;
    target.tv_titlebar = null;
  }
}
