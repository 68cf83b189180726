/*
 * Connects the withdrawal screen's layout to its activity. bind looks up each required view by id,
 * casts it into the matching field on the target, and adds debounced click listeners that call the
 * activity's handler methods; unbind clears those fields again. Every lookup here is required, so
 * a layout that lacks any of these ids stops binding with an error. The base binder runs first in
 * both methods, so the views it handles are done before this screen's own.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // One local is reused for every lookup; each result is cast into a field and, for
        // clickable views, also gets a listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        view = finder.findRequiredView(source, R.id.tv_watter_balance, "field 'watterBalance'");
        target.watterBalance = finder.castView(view, R.id.tv_watter_balance, "field 'watterBalance'");
        view = finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'");
        target.img_icon = finder.castView(view, R.id.img_icon, "field 'img_icon'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
        target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
        view = finder.findRequiredView(source, R.id.et_put_money, "field 'et_put_money'");
        target.et_put_money = finder.castView(view, R.id.et_put_money, "field 'et_put_money'");
        // This view is both a field and a click target, so the description names both, for the
        // error message raised if the id is absent.
        view = finder.findRequiredView(source, R.id.tv_all_withdrawals, "field 'allWithdrawals' and method 'getAllWithdrawals'");
        target.allWithdrawals = finder.castView(view, R.id.tv_all_withdrawals, "field 'allWithdrawals'");
        // DebouncingOnClickListener ignores clicks that follow the first one until the main thread
        // enables clicks again, so a quick double tap on withdraw-all runs it once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.getAllWithdrawals();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'serviceCharge'");
        target.serviceCharge = finder.castView(view, R.id.tv_service_charge, "field 'serviceCharge'");
        view = finder.findRequiredView(source, R.id.bt_apply_withdrawal, "field 'applyWithdrawal' and method 'getApply'");
        target.applyWithdrawal = finder.castView(view, R.id.bt_apply_withdrawal, "field 'applyWithdrawal'");
        // The apply button calls getApply through the same debounce, which helps keep a double tap
        // from opening two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.getApply();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'");
        target.tv_prompt = finder.castView(view, R.id.tv_prompt, "field 'tv_prompt'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
        target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
        view = finder.findRequiredView(source, R.id.tv_service_charge_name, "field 'tv_service_charge_name'");
        target.tv_service_charge_name = finder.castView(view, R.id.tv_service_charge_name, "field 'tv_service_charge_name'");
        // The back area is bound only for its click; it has no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.backUp();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views; the click listeners set
        // in bind stay on the views themselves.
        super.unbind(target);
        target.tv_titlebar = null;
        target.watterBalance = null;
        target.img_icon = null;
        target.tv_bank_name = null;
        target.et_put_money = null;
        target.allWithdrawals = null;
        target.serviceCharge = null;
        target.applyWithdrawal = null;
        target.tv_prompt = null;
        target.textView4 = null;
        target.tv_service_charge_name = null;
    }
}
