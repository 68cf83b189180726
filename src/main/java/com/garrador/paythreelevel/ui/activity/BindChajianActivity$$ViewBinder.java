/*
 * Connects BindChajianActivity's five view fields to views in its layout through ButterKnife. bind
 * looks up each id in source and casts the view to the field's type, and unbind sets the same
 * fields back to null. bind must run before the activity reads those fields, and after unbind they
 * are null again.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class BindChajianActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.BindChajianActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // that error, so a layout without this id fails here rather than later with a null field.
        view = finder.findRequiredView(source, R.id.ll_bind_cj, "field 'll_bind_cj'");
        target.ll_bind_cj = finder.castView(view, R.id.ll_bind_cj, "field 'll_bind_cj'");
        view = finder.findRequiredView(source, R.id.tv_cj_type, "field 'tv_cj_type'");
        target.tv_cj_type = finder.castView(view, R.id.tv_cj_type, "field 'tv_cj_type'");
        view = finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure'");
        target.bt_sure = finder.castView(view, R.id.bt_sure, "field 'bt_sure'");
        view = finder.findRequiredView(source, R.id.et_tidName, "field 'et_tidName'");
        target.et_tidName = finder.castView(view, R.id.et_tidName, "field 'et_tidName'");
        view = finder.findRequiredView(source, R.id.tv_terminal_name, "field 'tv_terminal_name'");
        target.tv_terminal_name = finder.castView(view, R.id.tv_terminal_name, "field 'tv_terminal_name'");
    }

    @Override
    public void unbind(final T target) {
        target.ll_bind_cj = null;
        target.tv_cj_type = null;
        target.bt_sure = null;
        target.et_tidName = null;
        target.tv_terminal_name = null;
    }
}
