/*
 * Connects PersonStoreEntryActivity's form fields to the views of its layout. bind looks up each
 * id in source through the Finder and stores the cast view in the matching field of the target.
 * unbind sets those same fields back to null. The two methods cover the same thirty-six fields in
 * the same order, so a field added to or removed from one must be changed in the other too.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * The binder is typed on T, so it also serves subclasses of the activity. Because it writes the
 * target's fields directly from this class, those fields must stay visible to this package and
 * cannot be made private.
 */
public class PersonStoreEntryActivity$$ViewBinder<T extends PersonStoreEntryActivity>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines first finds a view by id in source, then casts it to the declared type of
   * the target field. findRequiredView throws when the id is missing, and the quoted text names
   * the field in the message. castView throws when the view has a different type. So a layout that
   * lacks any of these ids, or gives one the wrong widget type, fails here in bind instead of
   * leaving a null field for the activity to trip over later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_poor_shop, "field 'iv_poor_shop'");
    target.iv_poor_shop = finder.castView(view, R.id.iv_poor_shop, "field 'iv_poor_shop'");
    view = finder.findRequiredView(source, R.id.iv_quality_shop, "field 'iv_quality_shop'");
    target.iv_quality_shop = finder.castView(view, R.id.iv_quality_shop, "field 'iv_quality_shop'");
    view = finder.findRequiredView(source, R.id.iv_djia, "field 'iv_djia'");
    target.iv_djia = finder.castView(view, R.id.iv_djia, "field 'iv_djia'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'll_company'");
    target.ll_company = finder.castView(view, R.id.ll_company, "field 'll_company'");
    view = finder.findRequiredView(source, R.id.iv_company, "field 'iv_company'");
    target.iv_company = finder.castView(view, R.id.iv_company, "field 'iv_company'");
    view = finder.findRequiredView(source, R.id.ll_bussiness, "field 'll_bussiness'");
    target.ll_bussiness = finder.castView(view, R.id.ll_bussiness, "field 'll_bussiness'");
    view = finder.findRequiredView(source, R.id.iv_bussiness, "field 'iv_bussiness'");
    target.iv_bussiness = finder.castView(view, R.id.iv_bussiness, "field 'iv_bussiness'");
    view = finder.findRequiredView(source, R.id.ll_no_license, "field 'll_no_license'");
    target.ll_no_license = finder.castView(view, R.id.ll_no_license, "field 'll_no_license'");
    view = finder.findRequiredView(source, R.id.iv_no_license, "field 'iv_no_license'");
    target.iv_no_license = finder.castView(view, R.id.iv_no_license, "field 'iv_no_license'");
    view = finder.findRequiredView(source, R.id.iv_card_face, "field 'iv_card_face'");
    target.iv_card_face = finder.castView(view, R.id.iv_card_face, "field 'iv_card_face'");
    view = finder.findRequiredView(source, R.id.iv_card_national, "field 'iv_card_national'");
    target.iv_card_national = finder.castView(view, R.id.iv_card_national, "field 'iv_card_national'");
    view = finder.findRequiredView(source, R.id.iv_handle_card, "field 'iv_handle_card'");
    target.iv_handle_card = finder.castView(view, R.id.iv_handle_card, "field 'iv_handle_card'");
    view = finder.findRequiredView(source, R.id.iv_deposit_card, "field 'iv_deposit_card'");
    target.iv_deposit_card = finder.castView(view, R.id.iv_deposit_card, "field 'iv_deposit_card'");
    view = finder.findRequiredView(source, R.id.et_account_name, "field 'et_account_name'");
    target.et_account_name = finder.castView(view, R.id.et_account_name, "field 'et_account_name'");
    view = finder.findRequiredView(source, R.id.et_account_bank_no, "field 'et_account_bank_no'");
    target.et_account_bank_no = finder.castView(view, R.id.et_account_bank_no, "field 'et_account_bank_no'");
    // The id, the field and the message text all keep the field's own spelling. Renaming the field
    // means changing all three here, plus the matching assignment in unbind.
    view = finder.findRequiredView(source, R.id.et_acoount_personID, "field 'et_acoount_personID'");
    target.et_acoount_personID = finder.castView(view, R.id.et_acoount_personID, "field 'et_acoount_personID'");
    view = finder.findRequiredView(source, R.id.tv_card_startTime, "field 'tv_card_startTime'");
    target.tv_card_startTime = finder.castView(view, R.id.tv_card_startTime, "field 'tv_card_startTime'");
    view = finder.findRequiredView(source, R.id.et_feilv, "field 'et_feilv'");
    target.et_feilv = finder.castView(view, R.id.et_feilv, "field 'et_feilv'");
    view = finder.findRequiredView(source, R.id.tv_card_endTime, "field 'tv_card_endTime'");
    target.tv_card_endTime = finder.castView(view, R.id.tv_card_endTime, "field 'tv_card_endTime'");
    view = finder.findRequiredView(source, R.id.tv_bank_type, "field 'tv_bank_type'");
    target.tv_bank_type = finder.castView(view, R.id.tv_bank_type, "field 'tv_bank_type'");
    view = finder.findRequiredView(source, R.id.tv_branch_bank, "field 'tv_branch_bank'");
    target.tv_branch_bank = finder.castView(view, R.id.tv_branch_bank, "field 'tv_branch_bank'");
    view = finder.findRequiredView(source, R.id.et_loginPhone, "field 'et_loginPhone'");
    target.et_loginPhone = finder.castView(view, R.id.et_loginPhone, "field 'et_loginPhone'");
    view = finder.findRequiredView(source, R.id.ll_choose_bank, "field 'll_choose_bank'");
    target.ll_choose_bank = finder.castView(view, R.id.ll_choose_bank, "field 'll_choose_bank'");
    view = finder.findRequiredView(source, R.id.ll_branch_bank, "field 'll_branch_bank'");
    target.ll_branch_bank = finder.castView(view, R.id.ll_branch_bank, "field 'll_branch_bank'");
    view = finder.findRequiredView(source, R.id.iv_bankpic, "field 'iv_bankpic'");
    target.iv_bankpic = finder.castView(view, R.id.iv_bankpic, "field 'iv_bankpic'");
    view = finder.findRequiredView(source, R.id.ll_card_startTime, "field 'll_card_startTime'");
    target.ll_card_startTime = finder.castView(view, R.id.ll_card_startTime, "field 'll_card_startTime'");
    view = finder.findRequiredView(source, R.id.ll_card_EndTime, "field 'll_card_EndTime'");
    target.ll_card_EndTime = finder.castView(view, R.id.ll_card_EndTime, "field 'll_card_EndTime'");
    view = finder.findRequiredView(source, R.id.iv_identify, "field 'iv_identify'");
    target.iv_identify = finder.castView(view, R.id.iv_identify, "field 'iv_identify'");
    view = finder.findRequiredView(source, R.id.iv_bank_card, "field 'iv_bank_card'");
    target.iv_bank_card = finder.castView(view, R.id.iv_bank_card, "field 'iv_bank_card'");
    // bt_next must resolve to a Button. The activity relies on it for the validation and
    // navigation step, and a different widget type under this id would make castView throw.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'll_reason'");
    target.ll_reason = finder.castView(view, R.id.ll_reason, "field 'll_reason'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips'");
    target.iv_tips = finder.castView(view, R.id.iv_tips, "field 'iv_tips'");
    view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'et_contact_phone'");
    target.et_contact_phone = finder.castView(view, R.id.et_contact_phone, "field 'et_contact_phone'");
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'et_contact_name'");
    target.et_contact_name = finder.castView(view, R.id.et_contact_name, "field 'et_contact_name'");
    view = finder.findRequiredView(source, R.id.et_contact_idCard, "field 'et_contact_idCard'");
    target.et_contact_idCard = finder.castView(view, R.id.et_contact_idCard, "field 'et_contact_idCard'");
  }

  /**
   * Drops every view reference that bind set, so the target no longer holds its layout's views.
   * The views themselves are untouched and no listeners are removed. Code in the activity that
   * reads these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.iv_poor_shop = null;
    target.iv_quality_shop = null;
    target.iv_djia = null;
    target.ll_company = null;
    target.iv_company = null;
    target.ll_bussiness = null;
    target.iv_bussiness = null;
    target.ll_no_license = null;
    target.iv_no_license = null;
    target.iv_card_face = null;
    target.iv_card_national = null;
    target.iv_handle_card = null;
    target.iv_deposit_card = null;
    target.et_account_name = null;
    target.et_account_bank_no = null;
    target.et_acoount_personID = null;
    target.tv_card_startTime = null;
    target.et_feilv = null;
    target.tv_card_endTime = null;
    target.tv_bank_type = null;
    target.tv_branch_bank = null;
    target.et_loginPhone = null;
    target.ll_choose_bank = null;
    target.ll_branch_bank = null;
    target.iv_bankpic = null;
    target.ll_card_startTime = null;
    target.ll_card_EndTime = null;
    target.iv_identify = null;
    target.iv_bank_card = null;
    target.bt_next = null;
    target.ll_reason = null;
    target.tv_reason = null;
    target.iv_tips = null;
    target.et_contact_phone = null;
    target.et_contact_name = null;
    target.et_contact_idCard = null;
  }
}
