/*
 * Attaches the views of the store-details screen to the fields of a CompanyShopDetailActivity, and
 * later detaches them. bind looks up each view by its resource id in the given source, casts it to
 * the field's declared type and assigns it. unbind sets the same fields back to null. bind must
 * run before the activity touches any of these fields, and unbind only once it no longer needs
 * them.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * Generic over T so that a subclass of the activity can reuse this binder; it only ever writes
 * fields declared on CompanyShopDetailActivity.
 */
public class CompanyShopDetailActivity$$ViewBinder<T extends CompanyShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source. A layout
   * missing any of these views is therefore reported at bind time, with the quoted field name in
   * the message, rather than showing up later as a null field inside the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just long enough for it to be cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_store_door, "field 'iv_store_door'");
    // castView checks the found view against the field's type, ImageView here. The id and the
    // quoted description only feed its error message.
    target.iv_store_door = finder.castView(view, R.id.iv_store_door, "field 'iv_store_door'");
    view = finder.findRequiredView(source, R.id.iv_store_operation, "field 'iv_store_operation'");
    target.iv_store_operation = finder.castView(view, R.id.iv_store_operation, "field 'iv_store_operation'");
    view = finder.findRequiredView(source, R.id.iv_desk_photo, "field 'iv_desk_photo'");
    target.iv_desk_photo = finder.castView(view, R.id.iv_desk_photo, "field 'iv_desk_photo'");
    view = finder.findRequiredView(source, R.id.iv_further_information1, "field 'iv_further_information1'");
    target.iv_further_information1 = finder.castView(view, R.id.iv_further_information1, "field 'iv_further_information1'");
    view = finder.findRequiredView(source, R.id.iv_further_information2, "field 'iv_further_information2'");
    target.iv_further_information2 = finder.castView(view, R.id.iv_further_information2, "field 'iv_further_information2'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    // EditText fields are bound the same way. The remark box gets its length-limiting text watcher
    // only later, in the activity's initView.
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_remark_length, "field 'tv_remark_length'");
    target.tv_remark_length = finder.castView(view, R.id.tv_remark_length, "field 'tv_remark_length'");
    view = finder.findRequiredView(source, R.id.ll_license_startTime, "field 'll_license_startTime'");
    target.ll_license_startTime = finder.castView(view, R.id.ll_license_startTime, "field 'll_license_startTime'");
    view = finder.findRequiredView(source, R.id.ll_license_endTime, "field 'll_license_endTime'");
    target.ll_license_endTime = finder.castView(view, R.id.ll_license_endTime, "field 'll_license_endTime'");
    view = finder.findRequiredView(source, R.id.ll_license_type, "field 'll_license_type'");
    target.ll_license_type = finder.castView(view, R.id.ll_license_type, "field 'll_license_type'");
    view = finder.findRequiredView(source, R.id.ll_shop_location, "field 'll_shop_location'");
    target.ll_shop_location = finder.castView(view, R.id.ll_shop_location, "field 'll_shop_location'");
    view = finder.findRequiredView(source, R.id.tv_license_startTime, "field 'tv_license_startTime'");
    target.tv_license_startTime = finder.castView(view, R.id.tv_license_startTime, "field 'tv_license_startTime'");
    view = finder.findRequiredView(source, R.id.tv_license_endTime, "field 'tv_license_endTime'");
    target.tv_license_endTime = finder.castView(view, R.id.tv_license_endTime, "field 'tv_license_endTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_location, "field 'tv_shop_location'");
    target.tv_shop_location = finder.castView(view, R.id.tv_shop_location, "field 'tv_shop_location'");
    view = finder.findRequiredView(source, R.id.tv_industry_type, "field 'tv_industry_type'");
    target.tv_industry_type = finder.castView(view, R.id.tv_industry_type, "field 'tv_industry_type'");
    view = finder.findRequiredView(source, R.id.tv_public_name, "field 'tv_public_name'");
    target.tv_public_name = finder.castView(view, R.id.tv_public_name, "field 'tv_public_name'");
    view = finder.findRequiredView(source, R.id.et_license_no, "field 'et_license_no'");
    target.et_license_no = finder.castView(view, R.id.et_license_no, "field 'et_license_no'");
    view = finder.findRequiredView(source, R.id.et_location, "field 'et_location'");
    target.et_location = finder.castView(view, R.id.et_location, "field 'et_location'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'et_merchant_name'");
    target.et_merchant_name = finder.castView(view, R.id.et_merchant_name, "field 'et_merchant_name'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'll_reason'");
    // The rejection-reason row is bound every time, even though the activity hides it for fresh
    // entries, so the layout must always contain it.
    target.ll_reason = finder.castView(view, R.id.ll_reason, "field 'll_reason'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity holds no view
   * references after unbinding. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.iv_store_door = null;
    target.iv_store_operation = null;
    target.iv_desk_photo = null;
    target.iv_further_information1 = null;
    target.iv_further_information2 = null;
    target.et_remark = null;
    target.tv_remark_length = null;
    target.ll_license_startTime = null;
    target.ll_license_endTime = null;
    target.ll_license_type = null;
    target.ll_shop_location = null;
    target.tv_license_startTime = null;
    target.tv_license_endTime = null;
    target.tv_shop_location = null;
    target.tv_industry_type = null;
    target.tv_public_name = null;
    target.et_license_no = null;
    target.et_location = null;
    target.et_merchant_name = null;
    target.ll_reason = null;
    target.tv_reason = null;
    target.bt_submit = null;
  }
}
