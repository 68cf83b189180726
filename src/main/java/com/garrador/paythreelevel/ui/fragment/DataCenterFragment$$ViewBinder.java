/*
 * Binds DataCenterFragment's title bar, twelve text labels and its SmartRefreshLayout by view id,
 * and casts each to its field's type. Each of the fourteen views must exist in the inflated
 * layout. No click handlers are attached here; the fragment installs its own refresh listener.
 * unbind nulls the same fourteen fields, so the fragment must not read them after that point.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataCenterFragment$$ViewBinder<T extends DataCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view, then casts it using
    // the same id and the same description text.
    View view;
    // The quoted description names the field (mTitleBar), not the id. It only appears in the
    // exception thrown when the view is missing.
    view = finder.findRequiredView(source, R.id.titleBar_data_center_fragment, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar_data_center_fragment, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_month_amount, "field 'tv_month_amount'");
    target.tv_month_amount = finder.castView(view, R.id.tv_month_amount, "field 'tv_month_amount'");
    view = finder.findRequiredView(source, R.id.tv_month_count, "field 'tv_month_count'");
    target.tv_month_count = finder.castView(view, R.id.tv_month_count, "field 'tv_month_count'");
    view = finder.findRequiredView(source, R.id.tv_last_month_amount, "field 'tv_last_month_amount'");
    target.tv_last_month_amount = finder.castView(view, R.id.tv_last_month_amount, "field 'tv_last_month_amount'");
    view = finder.findRequiredView(source, R.id.tv_last_month_count, "field 'tv_last_month_count'");
    target.tv_last_month_count = finder.castView(view, R.id.tv_last_month_count, "field 'tv_last_month_count'");
    view = finder.findRequiredView(source, R.id.tv_new_merchant, "field 'tv_new_merchant'");
    target.tv_new_merchant = finder.castView(view, R.id.tv_new_merchant, "field 'tv_new_merchant'");
    view = finder.findRequiredView(source, R.id.tv_new_shop, "field 'tv_new_shop'");
    target.tv_new_shop = finder.castView(view, R.id.tv_new_shop, "field 'tv_new_shop'");
    view = finder.findRequiredView(source, R.id.tv_merchant_count, "field 'tv_merchant_count'");
    target.tv_merchant_count = finder.castView(view, R.id.tv_merchant_count, "field 'tv_merchant_count'");
    view = finder.findRequiredView(source, R.id.tv_store_count, "field 'tv_store_count'");
    target.tv_store_count = finder.castView(view, R.id.tv_store_count, "field 'tv_store_count'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_amount, "field 'tv_yesterday_amount'");
    target.tv_yesterday_amount = finder.castView(view, R.id.tv_yesterday_amount, "field 'tv_yesterday_amount'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_count, "field 'tv_yesterday_count'");
    target.tv_yesterday_count = finder.castView(view, R.id.tv_yesterday_count, "field 'tv_yesterday_count'");
    view = finder.findRequiredView(source, R.id.tv_add_newMerchant, "field 'tv_add_newMerchant'");
    target.tv_add_newMerchant = finder.castView(view, R.id.tv_add_newMerchant, "field 'tv_add_newMerchant'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tv_shop'");
    target.tv_shop = finder.castView(view, R.id.tv_shop, "field 'tv_shop'");
    // castView fails if the view found under this id is not a SmartRefreshLayout, so the layout
    // must use that class for it.
    view = finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    target.smartRefresh_layout = finder.castView(view, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the fragment from holding views of a layout that has been torn
    // down.
    target.mTitleBar = null;
    target.tv_month_amount = null;
    target.tv_month_count = null;
    target.tv_last_month_amount = null;
    target.tv_last_month_count = null;
    target.tv_new_merchant = null;
    target.tv_new_shop = null;
    target.tv_merchant_count = null;
    target.tv_store_count = null;
    target.tv_yesterday_amount = null;
    target.tv_yesterday_count = null;
    target.tv_add_newMerchant = null;
    target.tv_shop = null;
    target.smartRefresh_layout = null;
  }
}
