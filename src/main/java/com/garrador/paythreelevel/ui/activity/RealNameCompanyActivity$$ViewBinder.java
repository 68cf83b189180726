/*
 * Wires the company real-name screen's widgets into the activity's fields and clears them again.
 * bind finds each of twenty-two views by resource id in the given source through the Finder, casts
 * it to the field's declared type and stores it on the target. unbind sets the same twenty-two
 * fields back to null. bind must run before the activity reads any of these fields, and both
 * methods must name the same fields, or a view would be left behind after unbind.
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
 * The bound on T lets bind write directly into the activity's package-private view fields, so any
 * subclass of the activity binds the same way.
 */
public class RealNameCompanyActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.RealNameCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each pair of statements first finds a view
    // and then casts and assigns it.
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so binding stops at the first missing view and the fields bound before it stay set.
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'et_contact_name'");
    // castView checks the found view against the field's declared type and fails with the same
    // description on a mismatch, so a layout that changes a widget's class breaks here rather than
    // later in the activity.
    target.et_contact_name = finder.castView(view, R.id.et_contact_name, "field 'et_contact_name'");
    view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'et_contact_phone'");
    target.et_contact_phone = finder.castView(view, R.id.et_contact_phone, "field 'et_contact_phone'");
    view = finder.findRequiredView(source, R.id.et_contact_idCard, "field 'et_contact_idCard'");
    target.et_contact_idCard = finder.castView(view, R.id.et_contact_idCard, "field 'et_contact_idCard'");
    view = finder.findRequiredView(source, R.id.et_account_name, "field 'et_account_name'");
    target.et_account_name = finder.castView(view, R.id.et_account_name, "field 'et_account_name'");
    view = finder.findRequiredView(source, R.id.iv_identify, "field 'iv_identify'");
    target.iv_identify = finder.castView(view, R.id.iv_identify, "field 'iv_identify'");
    // Each id and its field share one spelling, so renaming either means changing the layout id,
    // the activity field and both methods here together.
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
    view = finder.findRequiredView(source, R.id.et_license_no, "field 'et_license_no'");
    target.et_license_no = finder.castView(view, R.id.et_license_no, "field 'et_license_no'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'et_merchant_name'");
    target.et_merchant_name = finder.castView(view, R.id.et_merchant_name, "field 'et_merchant_name'");
    view = finder.findRequiredView(source, R.id.et_location, "field 'et_location'");
    target.et_location = finder.castView(view, R.id.et_location, "field 'et_location'");
    view = finder.findRequiredView(source, R.id.ll_license_startTime, "field 'll_license_startTime'");
    target.ll_license_startTime = finder.castView(view, R.id.ll_license_startTime, "field 'll_license_startTime'");
    view = finder.findRequiredView(source, R.id.tv_license_startTime, "field 'tv_license_startTime'");
    target.tv_license_startTime = finder.castView(view, R.id.tv_license_startTime, "field 'tv_license_startTime'");
    view = finder.findRequiredView(source, R.id.ll_license_endTime, "field 'll_license_endTime'");
    target.ll_license_endTime = finder.castView(view, R.id.ll_license_endTime, "field 'll_license_endTime'");
    view = finder.findRequiredView(source, R.id.tv_license_endTime, "field 'tv_license_endTime'");
    target.tv_license_endTime = finder.castView(view, R.id.tv_license_endTime, "field 'tv_license_endTime'");
    view = finder.findRequiredView(source, R.id.iv_card_face, "field 'iv_card_face'");
    target.iv_card_face = finder.castView(view, R.id.iv_card_face, "field 'iv_card_face'");
    view = finder.findRequiredView(source, R.id.iv_card_national, "field 'iv_card_national'");
    target.iv_card_national = finder.castView(view, R.id.iv_card_national, "field 'iv_card_national'");
    view = finder.findRequiredView(source, R.id.iv_license, "field 'iv_license'");
    target.iv_license = finder.castView(view, R.id.iv_license, "field 'iv_license'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to its views; after this, reading any of
    // these fields gives null until bind runs again.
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
    target.et_license_no = null;
    target.et_merchant_name = null;
    target.et_location = null;
    target.ll_license_startTime = null;
    target.tv_license_startTime = null;
    target.ll_license_endTime = null;
    target.tv_license_endTime = null;
    target.iv_card_face = null;
    target.iv_card_national = null;
    target.iv_license = null;
    target.tv_reason = null;
    target.bt_next = null;
  }
}
