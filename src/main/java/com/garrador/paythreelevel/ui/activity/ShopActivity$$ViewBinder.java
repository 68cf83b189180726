/*
 * Binds ShopActivity's goods grid, total and count texts, submit button, title and history icon to
 * the target's fields, and attaches click listeners that forward submit, history and back taps to
 * the activity. unbind calls the base unbind first and then nulls the six fields it set, so the
 * activity must not touch them afterwards.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

/**
 * Extends the base binder so views declared in the base activity are bound as well.
 */
public class ShopActivity$$ViewBinder<T extends ShopActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mGVShop, "field 'mGVShop'");
        target.mGVShop = finder.<GridView>castView(view, R.id.mGVShop, "field 'mGVShop'");
        view = finder.findRequiredView(source, R.id.mtvShopPayMoney, "field 'mtvShopPayMoney'");
        target.mtvShopPayMoney = finder.<TextView>castView(view, R.id.mtvShopPayMoney, "field 'mtvShopPayMoney'");
        // The field and its click handler share the name mllSubmitOrder: one lookup sets the field
        // and the listener calls the method.
        view = finder.findRequiredView(source, R.id.mllSubmitOrder, "field 'mllSubmitOrder' and method 'mllSubmitOrder'");
        target.mllSubmitOrder = finder.<LinearLayout>castView(view, R.id.mllSubmitOrder, "field 'mllSubmitOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.mllSubmitOrder();
            }
        });
        view = finder.findRequiredView(source, R.id.setting_text, "field 'setting_text'");
        target.setting_text = finder.<TextView>castView(view, R.id.setting_text, "field 'setting_text'");
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = finder.<TextView>castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        // The history icon is bound both as a field, which initView makes visible, and as the
        // trigger for orderHistory.
        view = finder.findRequiredView(source, R.id.iv_history_order, "field 'iv_history_order' and method 'orderHistory'");
        target.iv_history_order = finder.<ImageView>castView(view, R.id.iv_history_order, "field 'iv_history_order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.orderHistory();
            }
        });
        // The back area has a handler but no field, so unbind leaves nothing of it to clear.
        view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.backUp();
            }
        });
    }

    /**
     * Nulls exactly the fields assigned in bind; the listeners remain on the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mGVShop = null;
        target.mtvShopPayMoney = null;
        target.mllSubmitOrder = null;
        target.setting_text = null;
        target.tv_titlebar = null;
        target.iv_history_order = null;
    }
}
