/*
 * Binds NoCardPayAddCardActivity's six view fields to the layout and routes four clicks to its
 * handlers. bind calls the superclass binding first, and each findRequiredView makes binding fail
 * if its id is missing from the layout. unbind nulls the same six fields after the superclass
 * cleanup, while the click listeners stay attached to the views themselves.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class NoCardPayAddCardActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.NoCardPayAddCardActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The add-card button is stored as mCommit and given a click listener from this one lookup;
    // the description string names both uses for the failure message.
    view = finder.findRequiredView(source, R.id.btn_addCard, "field 'mCommit' and method 'btn_addCard'");
    target.mCommit = finder.castView(view, R.id.btn_addCard, "field 'mCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_addCard();
      }
    });
    view = finder.findRequiredView(source, R.id.et_userName, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.et_userName, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.et_carNumber, "field 'mCardNumber'");
    target.mCardNumber = finder.castView(view, R.id.et_carNumber, "field 'mCardNumber'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.et_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.iv_checked, "field 'mChecked' and method 'iv_checked'");
    target.mChecked = finder.castView(view, R.id.iv_checked, "field 'mChecked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_checked();
      }
    });
    // The title-bar text view with id tv_titlebar goes into the field named tv_head in this
    // activity.
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_titlebar, "field 'tv_head'");
    // The agreement link and the back area are looked up only to attach listeners, so no field
    // holds them and unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'tv_agreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_agreement();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mCommit = null;
    target.mUserName = null;
    target.mCardNumber = null;
    target.mPhone = null;
    target.mChecked = null;
    target.tv_head = null;
  }
}
