/*
 * Binds the entry management page's four views (the list, the search box, the refresh container
 * and the empty-state layout) to the activity's fields. Each is looked up by id and cast to its
 * field's declared type, and unbind sets them all back to null.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntryManageActivity$$ViewBinder<T extends EntryManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_entry_manage, "field 'lv_entry_manage'");
    target.lv_entry_manage = finder.castView(view, R.id.lv_entry_manage, "field 'lv_entry_manage'");
    // search_entry is the app's own SearchView and smartRefresh_layout is the refresh library's
    // layout; castView casts the found views to these types.
    view = finder.findRequiredView(source, R.id.search_entry, "field 'search_entry'");
    target.search_entry = finder.castView(view, R.id.search_entry, "field 'search_entry'");
    view = finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    target.smartRefresh_layout = finder.castView(view, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    view = finder.findRequiredView(source, R.id.ll_no_code_layout, "field 'll_no_code_layout'");
    target.ll_no_code_layout = finder.castView(view, R.id.ll_no_code_layout, "field 'll_no_code_layout'");
  }

  @Override
  public void unbind(T target) {
    target.lv_entry_manage = null;
    target.search_entry = null;
    target.smartRefresh_layout = null;
    target.ll_no_code_layout = null;
  }
}
