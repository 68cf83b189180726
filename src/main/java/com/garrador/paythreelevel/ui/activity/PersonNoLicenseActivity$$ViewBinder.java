/*
 * Binds the view fields that PersonNoLicenseActivity marks with @Bind to the views in its layout,
 * and releases them again. bind looks up each id in the source through the ButterKnife Finder,
 * casts the view to the field's declared type and assigns it to the target. unbind sets the same
 * 19 fields back to null. The target must not use these fields before bind has run or after
 * unbind.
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

public class PersonNoLicenseActivity$$ViewBinder<T extends PersonNoLicenseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. findRequiredView fails with the quoted field
    // description if the id is absent from the source, so a layout without any one of these ids
    // stops binding at that point.
    View view;
    view = finder.findRequiredView(source, R.id.iv_store_photo, "field 'iv_store_photo'");
    // castView checks the found view against the field type, so an id whose view has a different
    // class (for example a TextView where an ImageView is expected) fails here with the field's
    // description.
    target.iv_store_photo = (ImageView) finder.castView(view, R.id.iv_store_photo, "field 'iv_store_photo'");
    view = finder.findRequiredView(source, R.id.iv_store_operation, "field 'iv_store_operation'");
    target.iv_store_operation = (ImageView) finder.castView(view, R.id.iv_store_operation, "field 'iv_store_operation'");
    view = finder.findRequiredView(source, R.id.iv_desk_photo, "field 'iv_desk_photo'");
    target.iv_desk_photo = (ImageView) finder.castView(view, R.id.iv_desk_photo, "field 'iv_desk_photo'");
    view = finder.findRequiredView(source, R.id.iv_store_lease, "field 'iv_store_lease'");
    target.iv_store_lease = (ImageView) finder.castView(view, R.id.iv_store_lease, "field 'iv_store_lease'");
    view = finder.findRequiredView(source, R.id.iv_further_information1, "field 'iv_further_information1'");
    target.iv_further_information1 = (ImageView) finder.castView(view, R.id.iv_further_information1, "field 'iv_further_information1'");
    view = finder.findRequiredView(source, R.id.iv_further_information2, "field 'iv_further_information2'");
    target.iv_further_information2 = (ImageView) finder.castView(view, R.id.iv_further_information2, "field 'iv_further_information2'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_remark_length, "field 'tv_remark_length'");
    target.tv_remark_length = (TextView) finder.castView(view, R.id.tv_remark_length, "field 'tv_remark_length'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'et_merchant_name'");
    target.et_merchant_name = (EditText) finder.castView(view, R.id.et_merchant_name, "field 'et_merchant_name'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'et_shop_name'");
    target.et_shop_name = (EditText) finder.castView(view, R.id.et_shop_name, "field 'et_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_industry_type, "field 'tv_industry_type'");
    target.tv_industry_type = (TextView) finder.castView(view, R.id.tv_industry_type, "field 'tv_industry_type'");
    view = finder.findRequiredView(source, R.id.tv_shop_location, "field 'tv_shop_location'");
    target.tv_shop_location = (TextView) finder.castView(view, R.id.tv_shop_location, "field 'tv_shop_location'");
    view = finder.findRequiredView(source, R.id.et_shop_address, "field 'et_shop_address'");
    target.et_shop_address = (EditText) finder.castView(view, R.id.et_shop_address, "field 'et_shop_address'");
    view = finder.findRequiredView(source, R.id.ll_industry_type, "field 'll_industry_type'");
    target.ll_industry_type = (LinearLayout) finder.castView(view, R.id.ll_industry_type, "field 'll_industry_type'");
    view = finder.findRequiredView(source, R.id.ll_shop_location, "field 'll_shop_location'");
    target.ll_shop_location = (LinearLayout) finder.castView(view, R.id.ll_shop_location, "field 'll_shop_location'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'll_reason'");
    target.ll_reason = (LinearLayout) finder.castView(view, R.id.ll_reason, "field 'll_reason'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = (Button) finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
  }

  /**
   * Clears every field that bind assigned, in the same order. After this call the activity's view
   * fields are null, so any code that still reads them, such as a late callback, must expect null.
   */
  @Override
  public void unbind(T target) {
    target.iv_store_photo = null;
    target.iv_store_operation = null;
    target.iv_desk_photo = null;
    target.iv_store_lease = null;
    target.iv_further_information1 = null;
    target.iv_further_information2 = null;
    target.tv_name = null;
    target.et_remark = null;
    target.tv_remark_length = null;
    target.et_merchant_name = null;
    target.et_shop_name = null;
    target.tv_industry_type = null;
    target.tv_shop_location = null;
    target.et_shop_address = null;
    target.ll_industry_type = null;
    target.ll_shop_location = null;
    target.ll_reason = null;
    target.tv_reason = null;
    target.bt_submit = null;
  }
}
