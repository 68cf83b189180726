/*
 * Binds the remove-card screen's four display views and its two click targets to the activity.
 * bind runs the superclass binder first, then fills each field from a required view found by id in
 * source. Click targets get debouncing listeners that call the activity's handler. unbind clears
 * the four fields after the superclass unbinds.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import com.garrador.paythreelevel.R;

public class NoCardPayRemoveCardActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.NoCardPayRemoveCardActivity> extends com.garrador.paythreelevel.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'mBankCardIcon'");
    target.mBankCardIcon = finder.castView(view, R.id.iv_bank_icon, "field 'mBankCardIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mBankCardName'");
    target.mBankCardName = finder.castView(view, R.id.tv_bank_name, "field 'mBankCardName'");
    view = finder.findRequiredView(source, R.id.tv_bankCard_type, "field 'mCardType'");
    target.mCardType = finder.castView(view, R.id.tv_bankCard_type, "field 'mCardType'");
    view = finder.findRequiredView(source, R.id.tv_bankCard_number, "field 'mCardNumber'");
    target.mCardNumber = finder.castView(view, R.id.tv_bankCard_number, "field 'mCardNumber'");
    // The back row and the remove icon have click handlers only and no fields, so unbind leaves
    // them alone.
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'll_titlebar_back'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ll_titlebar_back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_remove_card, "method 'iv_remove_card'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.iv_remove_card();
      }
    });
  }

  /**
   * Only the four display fields are set to null; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBankCardIcon = null;
    target.mBankCardName = null;
    target.mCardType = null;
    target.mCardNumber = null;
  }
}
