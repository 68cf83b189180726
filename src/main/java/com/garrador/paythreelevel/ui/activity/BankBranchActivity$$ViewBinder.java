/*
 * Binds BankBranchActivity's search box, branch list, refresh container and empty-result text to
 * their views by id; unbind clears the same four fields. Each lookup is required, so bind fails
 * with the quoted field description if the layout lacks one of these ids or holds a view of
 * another type.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankBranchActivity$$ViewBinder<T extends BankBranchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_branch_bank, "field 'search_branch_bank'");
    target.search_branch_bank = finder.castView(view, R.id.search_branch_bank, "field 'search_branch_bank'");
    view = finder.findRequiredView(source, R.id.lv_branck_bank, "field 'lv_branck_bank'");
    target.lv_branck_bank = finder.castView(view, R.id.lv_branck_bank, "field 'lv_branck_bank'");
    view = finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    target.smartRefresh_layout = finder.castView(view, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    // The no-data text uses the same id as in BankInfoDetailActivity's binding, so each layout
    // must declare its own view with it.
    view = finder.findRequiredView(source, R.id.tv_consume_record_nodata, "field 'tv_consume_record_nodata'");
    target.tv_consume_record_nodata = finder.castView(view, R.id.tv_consume_record_nodata, "field 'tv_consume_record_nodata'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; listeners set on them by the
   * activity are not removed here.
   */
  @Override public void unbind(T target) {
    target.search_branch_bank = null;
    target.lv_branck_bank = null;
    target.smartRefresh_layout = null;
    target.tv_consume_record_nodata = null;
  }
}
