/*
 * Binds the entry page's list view and its empty-state layout to the activity's fields, failing
 * through findRequiredView if either id is missing. unbind sets both fields back to null.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class EntryActivity$$ViewBinder<T extends EntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_activity_entry, "field 'lv_activity_entry'");
    target.lv_activity_entry = finder.castView(view, R.id.lv_activity_entry, "field 'lv_activity_entry'");
    view = finder.findRequiredView(source, R.id.ll_no_code_layout, "field 'll_no_code_layout'");
    target.ll_no_code_layout = finder.castView(view, R.id.ll_no_code_layout, "field 'll_no_code_layout'");
  }

  /**
   * After this, the activity holds no reference to either view.
   */
  @Override
  public void unbind(T target) {
    target.lv_activity_entry = null;
    target.ll_no_code_layout = null;
  }
}
