/*
 * Connects BindChajianAllListActivity's five view fields to its layout through ButterKnife and
 * sends clicks on the terninal_parent view to chooseTerminal. bind looks up and casts each view,
 * and unbind sets the fields back to null.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class BindChajianAllListActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.BindChajianAllListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        // The click target is only looked up here and not stored in a field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.terninal_parent, "method 'chooseTerminal'");
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a quick double tap starts only one store-list request.
        view.setOnClickListener(new DebouncingOnClickListener() {  //注册一个监听
            @Override
            public void doClick(final View p0) {
                target.chooseTerminal();
            }
        });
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
