/*
 * Connects the withdrawal failure screen's views to its activity. bind fills the title, reason
 * text and confirm button fields and sends the back area's clicks, debounced, to backUp; unbind
 * clears those three fields. Each lookup is required, so a layout that lacks any of these ids
 * stops binding with an error.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class WithdrawalsFailActivity$$ViewBinder<T extends WithdrawalsFailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        view = finder.findRequiredView(source, R.id.tv_failure_reason, "field 'tv_failure_reason'");
        target.tv_failure_reason = finder.castView(view, R.id.tv_failure_reason, "field 'tv_failure_reason'");
        // The confirm button gets no listener here; the activity attaches its own in initView.
        view = finder.findRequiredView(source, R.id.bt_commit, "field 'bt_commit'");
        target.bt_commit = finder.castView(view, R.id.bt_commit, "field 'bt_commit'");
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
        target.tv_titlebar = null;
        target.tv_failure_reason = null;
        target.bt_commit = null;
    }
}
