/*
 * Attaches GetDeliveryAddressActivity's list, title and empty-state views and its three click
 * handlers to the inflated layout, on top of the base activity's binding. bind resolves each
 * required id and fails with the quoted description if one is missing. It routes taps to getEdit,
 * AddAddress and backUp. unbind clears the four view fields after the parent cleanup.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class GetDeliveryAddressActivity$$ViewBinder<T extends GetDeliveryAddressActivity>
        extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.lv_address = finder.castView((View) finder.findRequiredView(source, R.id.lv_address, "field 'lv_address'"), R.id.lv_address, "field 'lv_address'");
    // tv_right is both a bound field and a click target, so it is looked up once. The same view is
    // cast into the field and given the listener, and the description names both uses for the
    // error message.
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'getEdit'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final android.view.View p0
      ) {
        target.getEdit();
      }
    });
    target.tv_titlebar = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'"), R.id.tv_titlebar, "field 'tv_titlebar'");
    target.tv_nodata = finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");

    // ll_add_address and ll_titlebar_back only get listeners; no field holds them, so unbind has
    // nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.ll_add_address, "method 'AddAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final android.view.View p0
      ) {
        target.AddAddress();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final android.view.View p0
      ) {
        target.backUp();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lv_address = null;
    target.tv_right = null;
    target.tv_titlebar = null;
    target.tv_nodata = null;

  }
}
