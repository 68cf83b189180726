/*
 * Connects the add-shop screen's widgets to the activity's fields. bind looks up each required
 * view by its layout id in the source and casts it to the field's type. unbind clears the same
 * seven fields so the activity stops holding the views. bind must run before any of these fields
 * is read.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class AddNewShopActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.AddNewShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the message string names the
    // field, so the failure shows which binding broke.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
    target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
    // The address field's name differs from its id, so the message uses the field name mEdtAddr
    // rather than the id name.
    view = finder.findRequiredView(source, R.id.et_shop_address, "field 'mEdtAddr'");
    target.mEdtAddr = finder.castView(view, R.id.et_shop_address, "field 'mEdtAddr'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'et_shop_name'");
    target.et_shop_name = finder.castView(view, R.id.et_shop_name, "field 'et_shop_name'");
    view = finder.findRequiredView(source, R.id.et_shop_telephone, "field 'et_shop_telephone'");
    target.et_shop_telephone = finder.castView(view, R.id.et_shop_telephone, "field 'et_shop_telephone'");
    view = finder.findRequiredView(source, R.id.tv_shop_photo, "field 'tv_shop_photo'");
    target.tv_shop_photo = finder.castView(view, R.id.tv_shop_photo, "field 'tv_shop_photo'");
    view = finder.findRequiredView(source, R.id.bt_new_shop, "field 'bt_new_shop'");
    target.bt_new_shop = finder.castView(view, R.id.bt_new_shop, "field 'bt_new_shop'");
  }

  @Override
  public void unbind(T target) {
    // Any field added to bind must also be set to null here, or the activity keeps a reference to
    // that view after unbinding.
    target.iv_photo = null;
    target.iv_location = null;
    target.mEdtAddr = null;
    target.et_shop_name = null;
    target.et_shop_telephone = null;
    target.tv_shop_photo = null;
    target.bt_new_shop = null;
  }
}
