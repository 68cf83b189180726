/*
 * Connects the withdrawal success screen's views to its activity. bind looks up the amount, fee,
 * credited amount, bank, title and confirm button views by id and casts each into its field, then
 * sends back-area clicks, debounced, to backUp. unbind clears the six fields after the base binder
 * clears its own. Every lookup is required, so the layout must contain all seven ids.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class WithdrawalsSuccessActivity$$ViewBinder<T extends WithdrawalsSuccessActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The description string names the field in the error raised when the id is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.tv_withdrawal_amount, "field 'amount'");
        target.amount = finder.castView(view, R.id.tv_withdrawal_amount, "field 'amount'");
        view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'serviceCharge'");
        target.serviceCharge = finder.castView(view, R.id.tv_service_charge, "field 'serviceCharge'");
        view = finder.findRequiredView(source, R.id.tv_credited_amount, "field 'creditedAmount'");
        target.creditedAmount = finder.castView(view, R.id.tv_credited_amount, "field 'creditedAmount'");
        view = finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tv_withdrawal'");
        target.tv_withdrawal = finder.castView(view, R.id.tv_withdrawal, "field 'tv_withdrawal'");
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        // The confirm button is bound as a field only; the activity sets its click handler itself.
        view = finder.findRequiredView(source, R.id.bt_commit, "field 'bt_commit'");
        target.bt_commit = finder.castView(view, R.id.bt_commit, "field 'bt_commit'");
        // The back area has no field; it is looked up only to attach the click.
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
        super.unbind(target);
        target.amount = null;
        target.serviceCharge = null;
        target.creditedAmount = null;
        target.tv_withdrawal = null;
        target.tv_titlebar = null;
        target.bt_commit = null;
    }
}
