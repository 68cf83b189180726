/*
 * Connects ResetPasswordActivity's annotated fields and click handlers to the views in its layout
 * through ButterKnife. bind looks up each id in source, casts the view into the target's field,
 * and attaches debounced listeners that call the activity's methods. unbind clears those fields.
 * The base binder runs first in both directions.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the base activity's own views are bound before these
        // fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws, naming the quoted field, when the id is not found in source, so
        // the layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.et_put_new_pws, "field 'putNewPws'");
        target.putNewPws = finder.castView(view, R.id.et_put_new_pws, "field 'putNewPws'");
        view = finder.findRequiredView(source, R.id.img_show_password, "field 'showPassword'");
        target.showPassword = finder.castView(view, R.id.img_show_password, "field 'showPassword'");
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        // One view feeds both a field and a click method, which is why the lookup text names both.
        view = finder.findRequiredView(source, R.id.ll_show_password, "field 'll_show_password' and method 'getShowPws'");
        target.ll_show_password = finder.castView(view, R.id.ll_show_password, "field 'll_show_password'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getShowPws();
            }
        });
        // The confirm button and back area only trigger methods, so no field holds them and unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.bt_sure_reset_pws, "method 'getSureResetPws'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getSureResetPws();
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
        super.unbind(target);
        target.putNewPws = null;
        target.showPassword = null;
        target.tv_titlebar = null;
        target.ll_show_password = null;
    }
}
