/*
 * Connects PreCardInfoActivity's fourteen view fields to the views of its layout through
 * ButterKnife, and clears them again. bind looks up each view by resource id in the given source,
 * casts it to the field's type and stores it on the target. unbind sets the same fields back to
 * null. A field added to or removed from the activity's @Bind list needs a matching pair of lines
 * in bind and a matching null in unbind.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * The type bound T lets this binder serve PreCardInfoActivity or any subclass, and it writes
 * straight into the activity's package-private fields.
 */
public class PreCardInfoActivity$$ViewBinder<T extends PreCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView throws an exception naming the quoted field when
   * the id is absent from source, and castView throws the same way when the view is not the
   * field's type, so binding stops at the first such field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_protocol_number, "field 'tv_protocol_number'");
    target.tv_protocol_number = finder.castView(view, R.id.tv_protocol_number, "field 'tv_protocol_number'");
    view = finder.findRequiredView(source, R.id.tv_shop_brand, "field 'tv_shop_brand'");
    target.tv_shop_brand = finder.castView(view, R.id.tv_shop_brand, "field 'tv_shop_brand'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tv_rate'");
    target.tv_rate = finder.castView(view, R.id.tv_rate, "field 'tv_rate'");
    view = finder.findRequiredView(source, R.id.iv_protocol, "field 'iv_protocol'");
    target.iv_protocol = finder.castView(view, R.id.iv_protocol, "field 'iv_protocol'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'iv_brand'");
    target.iv_brand = finder.castView(view, R.id.iv_brand, "field 'iv_brand'");
    view = finder.findRequiredView(source, R.id.iv_further_information1, "field 'iv_further_information1'");
    target.iv_further_information1 = finder.castView(view, R.id.iv_further_information1, "field 'iv_further_information1'");
    view = finder.findRequiredView(source, R.id.iv_further_information2, "field 'iv_further_information2'");
    target.iv_further_information2 = finder.castView(view, R.id.iv_further_information2, "field 'iv_further_information2'");
    view = finder.findRequiredView(source, R.id.ll_t_period, "field 'll_t_period'");
    target.ll_t_period = finder.castView(view, R.id.ll_t_period, "field 'll_t_period'");
    view = finder.findRequiredView(source, R.id.ll_d_period, "field 'll_d_period'");
    target.ll_d_period = finder.castView(view, R.id.ll_d_period, "field 'll_d_period'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'tv_period'");
    target.tv_period = finder.castView(view, R.id.tv_period, "field 'tv_period'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'll_reason'");
    target.ll_reason = finder.castView(view, R.id.ll_reason, "field 'll_reason'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views after unbinding;
   * nothing is read from the layout here.
   */
  @Override public void unbind(T target) {
    target.tv_protocol_number = null;
    target.tv_shop_brand = null;
    target.tv_discount = null;
    target.tv_rate = null;
    target.iv_protocol = null;
    target.iv_brand = null;
    target.iv_further_information1 = null;
    target.iv_further_information2 = null;
    target.ll_t_period = null;
    target.ll_d_period = null;
    target.tv_reason = null;
    target.tv_period = null;
    target.tv_type = null;
    target.ll_reason = null;
  }
}
