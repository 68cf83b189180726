/*
 * Binds the views of the small-shop real-name screen into the activity's package-visible fields,
 * and clears them again. `bind` handles 17 fields, each with the same two steps: look the view up
 * by resource id in `source`, then cast it to the field's declared type. `unbind` sets the same 17
 * fields back to null. The activity's fields can be used only between a `bind` call and the
 * matching `unbind` call.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * The generic bound `T extends RealNameSmallShopActivity` lets the same binder fill a subclass of
 * the activity, because every assignment goes through the parent's fields.
 */
public class RealNameSmallShopActivity$$ViewBinder<T extends RealNameSmallShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value is needed only until the next cast.
    View view;
    // `findRequiredView` treats a missing id as an error and does not return null. The quoted
    // field text is only the description used in that error message.
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'et_contact_name'");
    // `castView` infers the target type from the field it is assigned to, here an `EditText`, so a
    // layout whose view has a different class fails at this point rather than later.
    target.et_contact_name = finder.castView(view, R.id.et_contact_name, "field 'et_contact_name'");
    view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'et_contact_phone'");
    target.et_contact_phone = finder.castView(view, R.id.et_contact_phone, "field 'et_contact_phone'");
    view = finder.findRequiredView(source, R.id.et_contact_idCard, "field 'et_contact_idCard'");
    target.et_contact_idCard = finder.castView(view, R.id.et_contact_idCard, "field 'et_contact_idCard'");
    view = finder.findRequiredView(source, R.id.et_account_name, "field 'et_account_name'");
    target.et_account_name = finder.castView(view, R.id.et_account_name, "field 'et_account_name'");
    view = finder.findRequiredView(source, R.id.iv_identify, "field 'iv_identify'");
    target.iv_identify = finder.castView(view, R.id.iv_identify, "field 'iv_identify'");
    view = finder.findRequiredView(source, R.id.et_acoount_personID, "field 'et_acoount_personID'");
    target.et_acoount_personID = finder.castView(view, R.id.et_acoount_personID, "field 'et_acoount_personID'");
    view = finder.findRequiredView(source, R.id.ll_legal_card_startTime, "field 'll_legal_card_startTime'");
    target.ll_legal_card_startTime = finder.castView(view, R.id.ll_legal_card_startTime, "field 'll_legal_card_startTime'");
    view = finder.findRequiredView(source, R.id.tv_legal_startTime, "field 'tv_legal_startTime'");
    target.tv_legal_startTime = finder.castView(view, R.id.tv_legal_startTime, "field 'tv_legal_startTime'");
    view = finder.findRequiredView(source, R.id.ll_legal_card_endTime, "field 'll_legal_card_endTime'");
    target.ll_legal_card_endTime = finder.castView(view, R.id.ll_legal_card_endTime, "field 'll_legal_card_endTime'");
    view = finder.findRequiredView(source, R.id.tv_legal_endTime, "field 'tv_legal_endTime'");
    target.tv_legal_endTime = finder.castView(view, R.id.tv_legal_endTime, "field 'tv_legal_endTime'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'et_merchant_name'");
    target.et_merchant_name = finder.castView(view, R.id.et_merchant_name, "field 'et_merchant_name'");
    view = finder.findRequiredView(source, R.id.iv_card_face, "field 'iv_card_face'");
    target.iv_card_face = finder.castView(view, R.id.iv_card_face, "field 'iv_card_face'");
    view = finder.findRequiredView(source, R.id.iv_card_national, "field 'iv_card_national'");
    target.iv_card_national = finder.castView(view, R.id.iv_card_national, "field 'iv_card_national'");
    view = finder.findRequiredView(source, R.id.iv_shop_photo, "field 'iv_shop_photo'");
    target.iv_shop_photo = finder.castView(view, R.id.iv_shop_photo, "field 'iv_shop_photo'");
    view = finder.findRequiredView(source, R.id.iv_shop_detail, "field 'iv_shop_detail'");
    target.iv_shop_detail = finder.castView(view, R.id.iv_shop_detail, "field 'iv_shop_detail'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    // The button comes last only because of the order of the list; no lookup depends on an earlier
    // one.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
  }

  @Override
  public void unbind(T target) {
    target.et_contact_name = null;
    target.et_contact_phone = null;
    target.et_contact_idCard = null;
    target.et_account_name = null;
    target.iv_identify = null;
    target.et_acoount_personID = null;
    target.ll_legal_card_startTime = null;
    target.tv_legal_startTime = null;
    target.ll_legal_card_endTime = null;
    target.tv_legal_endTime = null;
    target.et_merchant_name = null;
    target.iv_card_face = null;
    target.iv_card_national = null;
    target.iv_shop_photo = null;
    target.iv_shop_detail = null;
    target.tv_reason = null;
    target.bt_next = null;
  }
}
