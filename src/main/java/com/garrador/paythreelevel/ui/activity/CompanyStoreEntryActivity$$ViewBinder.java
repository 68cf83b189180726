/*
 * Connects CompanyStoreEntryActivity's layout widgets to its package-private fields and releases
 * them again, through ButterKnife's ViewBinder contract. bind looks each field's id up in the
 * source with Finder.findRequiredView, casts the view to the field's declared type with castView
 * and assigns it, using one pair of calls per field. unbind sets the same 33 fields back to null.
 * The activity's initView and its listeners use these fields without null checks, so bind must
 * have run before any of them.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * Generic over T, so this binder serves CompanyStoreEntryActivity and any subclass of it. The
 * fields it writes must stay non-private, because they are assigned directly.
 */
public class CompanyStoreEntryActivity$$ViewBinder<T extends CompanyStoreEntryActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is a required one. When an id is missing from source, findRequiredView
     * fails with the quoted field description, so a layout change that drops an id shows up at
     * bind time rather than as a later NullPointerException in the activity.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single View temporary is reused for every lookup. Only its cast result is kept, in the
        // target field.
        View view;
        // Example pair: R.id.iv_card_face is found in source, and castView then converts it to the
        // declared type of iv_card_face (an ImageView) before the assignment. A widget of another
        // type under that id fails with the same description.
        view = (View) finder.findRequiredView(source, R.id.iv_card_face, "field 'iv_card_face'");
        target.iv_card_face = finder.castView(view, R.id.iv_card_face, "field 'iv_card_face'");
        view = (View) finder.findRequiredView(source, R.id.iv_card_national, "field 'iv_card_national'");
        target.iv_card_national = finder.castView(view, R.id.iv_card_national, "field 'iv_card_national'");
        view = (View) finder.findRequiredView(source, R.id.iv_license, "field 'iv_license'");
        target.iv_license = finder.castView(view, R.id.iv_license, "field 'iv_license'");
        view = (View) finder.findRequiredView(source, R.id.iv_company_prove, "field 'iv_company_prove'");
        target.iv_company_prove = finder.castView(view, R.id.iv_company_prove, "field 'iv_company_prove'");
        view = (View) finder.findRequiredView(source, R.id.iv_poor_shop, "field 'iv_poor_shop'");
        target.iv_poor_shop = finder.castView(view, R.id.iv_poor_shop, "field 'iv_poor_shop'");
        view = (View) finder.findRequiredView(source, R.id.iv_quality_shop, "field 'iv_quality_shop'");
        target.iv_quality_shop = finder.castView(view, R.id.iv_quality_shop, "field 'iv_quality_shop'");
        view = (View) finder.findRequiredView(source, R.id.iv_shoudong, "field 'iv_shoudong'");
        target.iv_shoudong = finder.castView(view, R.id.iv_shoudong, "field 'iv_shoudong'");
        view = (View) finder.findRequiredView(source, R.id.iv_djia, "field 'iv_djia'");
        target.iv_djia = finder.castView(view, R.id.iv_djia, "field 'iv_djia'");
        // Lookups run in this fixed order. If a later id is missing, the earlier fields, such as
        // the eight image buttons above, are already assigned when the failure leaves bind.
        view = (View) finder.findRequiredView(source, R.id.tv_cardType, "field 'tv_cardType'");
        target.tv_cardType = finder.castView(view, R.id.tv_cardType, "field 'tv_cardType'");
        view = (View) finder.findRequiredView(source, R.id.ll_legal_card_startTime, "field 'll_legal_card_startTime'");
        target.ll_legal_card_startTime = finder.castView(view, R.id.ll_legal_card_startTime, "field 'll_legal_card_startTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_legal_startTime, "field 'tv_legal_startTime'");
        target.tv_legal_startTime = finder.castView(view, R.id.tv_legal_startTime, "field 'tv_legal_startTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_legal_endTime, "field 'tv_legal_endTime'");
        target.tv_legal_endTime = finder.castView(view, R.id.tv_legal_endTime, "field 'tv_legal_endTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_type, "field 'tv_bank_type'");
        target.tv_bank_type = finder.castView(view, R.id.tv_bank_type, "field 'tv_bank_type'");
        view = (View) finder.findRequiredView(source, R.id.tv_branch_bank, "field 'tv_branch_bank'");
        target.tv_branch_bank = finder.castView(view, R.id.tv_branch_bank, "field 'tv_branch_bank'");
        view = (View) finder.findRequiredView(source, R.id.ll_legal_card_endTime, "field 'll_legal_card_endTime'");
        target.ll_legal_card_endTime = finder.castView(view, R.id.ll_legal_card_endTime, "field 'll_legal_card_endTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_branch_bank, "field 'll_branch_bank'");
        target.ll_branch_bank = finder.castView(view, R.id.ll_branch_bank, "field 'll_branch_bank'");
        // ll_choose_bank and ll_branch_bank are only bound here. Their click handling comes from
        // the activity, which registers itself as the listener in initView.
        view = (View) finder.findRequiredView(source, R.id.ll_choose_bank, "field 'll_choose_bank'");
        target.ll_choose_bank = finder.castView(view, R.id.ll_choose_bank, "field 'll_choose_bank'");
        view = (View) finder.findRequiredView(source, R.id.iv_bankpic, "field 'iv_bankpic'");
        target.iv_bankpic = finder.castView(view, R.id.iv_bankpic, "field 'iv_bankpic'");
        view = (View) finder.findRequiredView(source, R.id.et_account_name, "field 'et_account_name'");
        target.et_account_name = finder.castView(view, R.id.et_account_name, "field 'et_account_name'");
        view = (View) finder.findRequiredView(source, R.id.et_acoount_personID, "field 'et_acoount_personID'");
        target.et_acoount_personID = finder.castView(view, R.id.et_acoount_personID, "field 'et_acoount_personID'");
        view = (View) finder.findRequiredView(source, R.id.et_corporate_name, "field 'et_corporate_name'");
        target.et_corporate_name = finder.castView(view, R.id.et_corporate_name, "field 'et_corporate_name'");
        view = (View) finder.findRequiredView(source, R.id.et_account_no, "field 'et_account_no'");
        target.et_account_no = finder.castView(view, R.id.et_account_no, "field 'et_account_no'");
        view = (View) finder.findRequiredView(source, R.id.et_loginPhone, "field 'et_loginPhone'");
        target.et_loginPhone = finder.castView(view, R.id.et_loginPhone, "field 'et_loginPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_feilv, "field 'et_feilv'");
        target.et_feilv = finder.castView(view, R.id.et_feilv, "field 'et_feilv'");
        // bt_next is bound like the other fields. Its click listener is attached by the activity,
        // not by this binder.
        view = (View) finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
        target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
        view = (View) finder.findRequiredView(source, R.id.iv_identify, "field 'iv_identify'");
        target.iv_identify = finder.castView(view, R.id.iv_identify, "field 'iv_identify'");
        view = (View) finder.findRequiredView(source, R.id.iv_bank_card, "field 'iv_bank_card'");
        target.iv_bank_card = finder.castView(view, R.id.iv_bank_card, "field 'iv_bank_card'");
        // ll_reason and tv_reason are bound on every entry. The activity only makes ll_reason
        // visible for a returned merchant.
        view = (View) finder.findRequiredView(source, R.id.ll_reason, "field 'll_reason'");
        target.ll_reason = finder.castView(view, R.id.ll_reason, "field 'll_reason'");
        view = (View) finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
        target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
        view = (View) finder.findRequiredView(source, R.id.iv_tips, "field 'iv_tips'");
        target.iv_tips = finder.castView(view, R.id.iv_tips, "field 'iv_tips'");
        view = (View) finder.findRequiredView(source, R.id.et_contact_phone, "field 'et_contact_phone'");
        target.et_contact_phone = finder.castView(view, R.id.et_contact_phone, "field 'et_contact_phone'");
        view = (View) finder.findRequiredView(source, R.id.et_contact_name, "field 'et_contact_name'");
        target.et_contact_name = finder.castView(view, R.id.et_contact_name, "field 'et_contact_name'");
        view = (View) finder.findRequiredView(source, R.id.et_contact_idCard, "field 'et_contact_idCard'");
        target.et_contact_idCard = finder.castView(view, R.id.et_contact_idCard, "field 'et_contact_idCard'");
    }

    /**
     * Undoes bind by clearing exactly the fields bind set, which drops the target's references
     * into the view tree. After this, any activity code that reads these fields sees null.
     */
    @Override
    public void unbind(T target) {
        // Same order as bind. Adding a field means adding a lookup pair in bind and a matching
        // null assignment here.
        target.iv_card_face = null;
        target.iv_card_national = null;
        target.iv_license = null;
        target.iv_company_prove = null;
        target.iv_poor_shop = null;
        target.iv_quality_shop = null;
        target.iv_shoudong = null;
        target.iv_djia = null;
        target.tv_cardType = null;
        target.ll_legal_card_startTime = null;
        target.tv_legal_startTime = null;
        target.tv_legal_endTime = null;
        target.tv_bank_type = null;
        target.tv_branch_bank = null;
        target.ll_legal_card_endTime = null;
        target.ll_branch_bank = null;
        target.ll_choose_bank = null;
        target.iv_bankpic = null;
        target.et_account_name = null;
        target.et_acoount_personID = null;
        target.et_corporate_name = null;
        target.et_account_no = null;
        target.et_loginPhone = null;
        target.et_feilv = null;
        target.bt_next = null;
        target.iv_identify = null;
        target.iv_bank_card = null;
        target.ll_reason = null;
        target.tv_reason = null;
        target.iv_tips = null;
        target.et_contact_phone = null;
        target.et_contact_name = null;
        target.et_contact_idCard = null;
    }
}
