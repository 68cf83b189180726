/*
 * Looks up ten views of a ManageShopActivity by resource id, casts each one to the type of its
 * field and stores it on the target, and unbind sets the same ten fields back to null. The
 * activity can only use these fields after bind has run on it. Each lookup passes a description
 * string that names the field, so a failed lookup or cast can say which field it was.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.NoScrollLlistView;
import com.garrador.paythreelevel.view.SearchView;
import com.garrador.paythreelevel.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageShopActivity$$ViewBinder<T extends ManageShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup. Each pair of calls first finds the view in
        // source and then casts it to the field's type, so a layout that has a view of another
        // class under one of these ids fails at the cast, not later in the activity.
        View view;
        view = finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
        target.smartRefresh_layout = (SmartRefreshLayout) finder.castView(view,
                R.id.smartRefresh_layout,"field 'smartRefresh_layout'");
        view = finder.findRequiredView(source, R.id.lv_shop, "field 'lv_shop'");
        target.lv_shop = (NoScrollLlistView) finder.castView(view,
                R.id.lv_shop,"field 'lv_shop'");
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view,
                R.id.titleBar,"field 'titleBar'");
        view = finder.findRequiredView(source, R.id.search_shop, "field 'search_shop'");
        target.search_shop = (SearchView) finder.castView(view,
                R.id.search_shop,"field 'search_shop'");
        view = finder.findRequiredView(source, R.id.ll_terminal_manage, "field 'll_terminal_manage'");
        target.ll_terminal_manage = (LinearLayout) finder.castView(view,
                R.id.ll_terminal_manage,"field 'll_terminal_manage'");
        view = finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tv_merchant_name'");
        target.tv_merchant_name = (TextView) finder.castView(view,
                R.id.tv_merchant_name,"field 'tv_merchant_name'");
        view = finder.findRequiredView(source, R.id.tv_mid, "field 'tv_mid'");
        target.tv_mid = (TextView) finder.castView(view,
                R.id.tv_mid,"field 'tv_mid'");
        view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tv_shop_phone'");
        target.tv_shop_phone = (TextView) finder.castView(view,
                R.id.tv_shop_phone,"field 'tv_shop_phone'");
        view = finder.findRequiredView(source, R.id.ll_prepaid_card, "field 'll_prepaid_card'");
        target.ll_prepaid_card = (LinearLayout) finder.castView(view,
                R.id.ll_prepaid_card,"field 'll_prepaid_card'");
        view = finder.findRequiredView(source, R.id.tv_prepaid_card, "field 'tv_prepaid_card'");
        target.tv_prepaid_card = (TextView) finder.castView(view,
                R.id.tv_prepaid_card,"field 'tv_prepaid_card'");
    }

    @Override
    public void unbind(T target) {
        // Every reference set in bind is cleared here, in the same order, so the target no longer
        // holds its views after unbinding. Any code that uses these fields after this point sees
        // null.
        target.smartRefresh_layout = null;
        target.lv_shop = null;
        target.titleBar = null;
        target.search_shop = null;
        target.ll_terminal_manage = null;
        target.tv_merchant_name = null;
        target.tv_mid = null;
        target.tv_shop_phone = null;
        target.ll_prepaid_card = null;
        target.tv_prepaid_card = null;
    }
}
