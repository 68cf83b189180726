package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * Binds the modify button and the reason text; both are required, so a layout missing either id
 * fails at bind time.
 */
public class JinJianRefuseActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.JinJianRefuseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_modify, "field 'bt_modify'");
        target.bt_modify = finder.<Button>castView(view, R.id.bt_modify, "field 'bt_modify'");
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
        target.tv_reason = finder.<TextView>castView(view, R.id.tv_reason, "field 'tv_reason'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released after the activity unbinds.
        target.bt_modify = null;
        target.tv_reason = null;
    }
}
