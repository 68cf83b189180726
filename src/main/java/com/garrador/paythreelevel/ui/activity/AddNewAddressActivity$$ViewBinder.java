/*
 * Connects an AddNewAddressActivity to its layout and its two buttons. bind first lets the base
 * binder handle inherited members. It then looks up each required view by id inside source, casts
 * it into the matching field and attaches click listeners that call addressSave and backUp. unbind
 * reverses only the field part, setting the six view fields back to null after the base unbind
 * runs. bind has to finish before the activity reads any of these fields.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class AddNewAddressActivity$$ViewBinder<T extends AddNewAddressActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings go first, so fields declared in the activity's superclass are set before
        // this class's own.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the given description when the id is missing from source. A
        // layout without one of these ids therefore stops binding rather than leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.et_consignee_name, "field 'etConsigneeName'");
        target.etConsigneeName = finder.castView(view, R.id.et_consignee_name, "field 'etConsigneeName'");
        view = finder.findRequiredView(source, R.id.et_consignee_iphone, "field 'etConsigneeIphone'");
        target.etConsigneeIphone = finder.castView(view, R.id.et_consignee_iphone, "field 'etConsigneeIphone'");
        view = finder.findRequiredView(source, R.id.et_consignee_address, "field 'etConsigneeAddress'");
        target.etConsigneeAddress = finder.castView(view, R.id.et_consignee_address, "field 'etConsigneeAddress'");
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        view = finder.findRequiredView(source, R.id.switch_button, "field 'switch_button'");
        target.switch_button = finder.castView(view, R.id.switch_button, "field 'switch_button'");
        view = finder.findRequiredView(source, R.id.rl_switch, "field 'rl_switch'");
        target.rl_switch = finder.castView(view, R.id.rl_switch, "field 'rl_switch'");
        view = finder.findRequiredView(source, R.id.bt_address_save, "method 'addressSave'");
        // The debouncing listener drops rapid repeat taps, so one press starts a single save
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured as a final parameter, so the listener keeps calling the same
                // activity instance it was bound to.
                target.addressSave();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backUp();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here; the click listeners set in bind are not touched.
        super.unbind(target);
        target.etConsigneeName = null;
        target.etConsigneeIphone = null;
        target.etConsigneeAddress = null;
        target.tv_titlebar = null;
        target.switch_button = null;
        target.rl_switch = null;
    }
}
