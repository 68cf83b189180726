/*
 * Connects PayActivity's view fields and click handlers to the inflated layout, after the base
 * binder has bound the inherited views. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. Two views get click listeners that call target's
 * mllSubmitOrder and backUp. unbind runs the base unbind and then clears each view field bound
 * here, so the fields hold views only between bind and unbind.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;
import com.garrador.paythreelevel.ui.view.ListViewForScrollView;

/**
 * T is bounded by PayActivity, so this binder works for PayActivity or any subclass and can write
 * its package-visible fields directly.
 */
public class PayActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.PayActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared higher in the hierarchy are set before
        // this class's own.
        super.bind(finder, target, source);

        // One local is reused for every lookup, because each found view is only needed until its
        // cast or its listener is set.
        View view;
        // findRequiredView throws if source has no view with this id, and the description ("field
        // 'mtvUser'") names the member in that error, so a layout missing the view fails here at
        // bind time rather than later as a null field.
        view = finder.findRequiredView(source, R.id.mtvUser, "field 'mtvUser'");
        // castView converts the found view to the field's declared type, so a layout view of
        // another type also fails here, with the same field name in the message.
        target.mtvUser = finder.castView(view, R.id.mtvUser, "field 'mtvUser'");
        view = finder.findRequiredView(source, R.id.mtvPhone, "field 'mtvPhone'");
        target.mtvPhone = finder.castView(view, R.id.mtvPhone, "field 'mtvPhone'");
        view = finder.findRequiredView(source, R.id.mtvAddress, "field 'mtvAddress'");
        target.mtvAddress = finder.castView(view, R.id.mtvAddress, "field 'mtvAddress'");
        view = finder.findRequiredView(source, R.id.mListMessage, "field 'mListMessage'");
        target.mListMessage = finder.castView(view, R.id.mListMessage, "field 'mListMessage'");
        view = finder.findRequiredView(source, R.id.mrbYouDi, "field 'mrbYouDi'");
        target.mrbYouDi = finder.castView(view, R.id.mrbYouDi, "field 'mrbYouDi'");
        view = finder.findRequiredView(source, R.id.mrbChoice, "field 'mrbChoice'");
        target.mrbChoice = finder.castView(view, R.id.mrbChoice, "field 'mrbChoice'");
        view = finder.findRequiredView(source, R.id.mrbZiTi, "field 'mrbZiTi'");
        target.mrbZiTi = finder.castView(view, R.id.mrbZiTi, "field 'mrbZiTi'");
        view = finder.findRequiredView(source, R.id.mListResult, "field 'mListResult'");
        target.mListResult = finder.castView(view, R.id.mListResult, "field 'mListResult'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
        target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        view = finder.findRequiredView(source, R.id.mtvShopPayMoney, "field 'mtvShopPayMoney'");
        target.mtvShopPayMoney = finder.castView(view, R.id.mtvShopPayMoney, "field 'mtvShopPayMoney'");
        view = finder.findRequiredView(source, R.id.setting_text, "field 'setting_text'");
        target.setting_text = finder.castView(view, R.id.setting_text, "field 'setting_text'");
        view = finder.findRequiredView(source, R.id.mllAddress, "field 'mllAddress'");
        target.mllAddress = finder.castView(view, R.id.mllAddress, "field 'mllAddress'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        // This view is not stored in a field; only its click handler is needed, which is why the
        // description says "method".
        view = finder.findRequiredView(source, R.id.mllSubmitOrder, "method 'mllSubmitOrder'");
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
        // previous one, so a quick double tap calls mllSubmitOrder once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mllSubmitOrder();
            }
        });
        // The same pattern applies to the title bar's back area, which calls backUp on the target.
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
        // The base binder releases its own fields first. The lines below then drop each view
        // reference set in bind; the two click listeners stay on their views.
        super.unbind(target);

        target.mtvUser = null;
        target.mtvPhone = null;
        target.mtvAddress = null;
        target.mListMessage = null;
        target.mrbYouDi = null;
        target.mrbChoice = null;
        target.mrbZiTi = null;
        target.mListResult = null;
        target.rl_address = null;
        target.tv_titlebar = null;
        target.mtvShopPayMoney = null;
        target.setting_text = null;
        target.mllAddress = null;
        target.tv_address = null;
    }
}
