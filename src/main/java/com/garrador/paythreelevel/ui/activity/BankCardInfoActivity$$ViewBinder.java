/*
 * Binds the views of the bank card screen into the fields of a BankCardInfoActivity and attaches
 * the back-button click handler, then releases those fields again in unbind. bind runs the parent
 * binder first and then looks up each required view by id in the source, casting it to the type of
 * the matching target field. The back container gets no field: it only receives a debounced
 * listener that calls target.backUp(). unbind calls the parent first, then clears each field set
 * in bind.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

/**
 * The type bound lets this binder write the activity's package-visible view fields directly, so
 * those fields must not be private.
 */
public class BankCardInfoActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.BankCardInfoActivity> extends com.garrador.paythreelevel.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder handles the BaseActivity views before this class binds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the source layout, and the quoted text
    // names the field in that error, so a layout missing any of these ids fails at bind time, not
    // later.
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
    // castView casts the found view to the declared field type, and a view of another class fails
    // here with the same description.
    target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
    view = finder.findRequiredView(source, R.id.iv_right_image, "field 'iv_right_image'");
    target.iv_right_image = finder.castView(view, R.id.iv_right_image, "field 'iv_right_image'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_bankCard_type, "field 'tv_bankCard_type'");
    target.tv_bankCard_type = finder.castView(view, R.id.tv_bankCard_type, "field 'tv_bankCard_type'");
    view = finder.findRequiredView(source, R.id.tv_bankCard_number, "field 'tv_bankCard_number'");
    target.tv_bankCard_number = finder.castView(view, R.id.tv_bankCard_number, "field 'tv_bankCard_number'");
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'iv_bank_icon'");
    target.iv_bank_icon = finder.castView(view, R.id.iv_bank_icon, "field 'iv_bank_icon'");
    view = finder.findRequiredView(source, R.id.tv_approve_status, "field 'tv_approve_status'");
    target.tv_approve_status = finder.castView(view, R.id.tv_approve_status, "field 'tv_approve_status'");
    view = finder.findRequiredView(source, R.id.iv_kj_bank_icon, "field 'iv_kj_bank_icon'");
    target.iv_kj_bank_icon = finder.castView(view, R.id.iv_kj_bank_icon, "field 'iv_kj_bank_icon'");
    view = finder.findRequiredView(source, R.id.tv_kj_bank_name, "field 'tv_kj_bank_name'");
    target.tv_kj_bank_name = finder.castView(view, R.id.tv_kj_bank_name, "field 'tv_kj_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_kj_bankCard_type, "field 'tv_kj_bankCard_type'");
    target.tv_kj_bankCard_type = finder.castView(view, R.id.tv_kj_bankCard_type, "field 'tv_kj_bankCard_type'");
    view = finder.findRequiredView(source, R.id.tv_kj_bankCard_number, "field 'tv_kj_bankCard_number'");
    target.tv_kj_bankCard_number = finder.castView(view, R.id.tv_kj_bankCard_number, "field 'tv_kj_bankCard_number'");
    view = finder.findRequiredView(source, R.id.tv_kj_approve_status, "field 'tv_kj_approve_status'");
    target.tv_kj_approve_status = finder.castView(view, R.id.tv_kj_approve_status, "field 'tv_kj_approve_status'");
    view = finder.findRequiredView(source, R.id.rl_bankCard_kj, "field 'rl_bankCard_kj'");
    target.rl_bankCard_kj = finder.castView(view, R.id.rl_bankCard_kj, "field 'rl_bankCard_kj'");
    view = finder.findRequiredView(source, R.id.ll_kj_bank_card, "field 'll_kj_bank_card'");
    target.ll_kj_bank_card = finder.castView(view, R.id.ll_kj_bank_card, "field 'll_kj_bank_card'");
    // The back container is looked up only to attach a click handler, so no target field holds it
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back calls
    // backUp once, not twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.backUp();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared, so the activity no longer holds these views; the click listener
    // stays on the back view itself.
    target.tv_titlebar = null;
    target.iv_right_image = null;
    target.tv_bank_name = null;
    target.tv_bankCard_type = null;
    target.tv_bankCard_number = null;
    target.iv_bank_icon = null;
    target.tv_approve_status = null;
    target.iv_kj_bank_icon = null;
    target.tv_kj_bank_name = null;
    target.tv_kj_bankCard_type = null;
    target.tv_kj_bankCard_number = null;
    target.tv_kj_approve_status = null;
    target.rl_bankCard_kj = null;
    target.ll_kj_bank_card = null;
  }
}
