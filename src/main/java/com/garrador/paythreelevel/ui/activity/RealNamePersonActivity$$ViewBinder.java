/*
 * Connects the widgets of RealNamePersonActivity's layout to the activity's package-visible
 * fields, and disconnects them again. bind looks up each view id through the finder, which fails
 * with a message naming the field when the view is absent. It then casts the view to the type of
 * the field receiving it. unbind sets the same 22 fields back to null. The activity's initView
 * attaches listeners to these fields, so bind has to have run before it.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * The type bound T allows this binder to fill a RealNamePersonActivity or any subclass of it;
 * every field it touches must stay non-private in the activity.
 */
public class RealNamePersonActivity$$ViewBinder<T extends RealNamePersonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is stored in its field straight
        // after it is found.
        View view;
        // The quoted description only appears in the error raised when the layout lacks this id,
        // so it should name the field being filled.
        view = finder.findRequiredView(source, R.id.et_contact_name, "field 'et_contact_name'");
        // The cast target is inferred from the field's declared type, so changing a field from
        // EditText to TextView here needs a matching widget in the layout.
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
        // Lookup order does not matter, since each id is resolved on its own; a missing id stops
        // binding at that line and leaves the fields after it unset.
        view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
        target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to the view tree; after this, any
        // listener or callback that still reads these fields sees null.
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
