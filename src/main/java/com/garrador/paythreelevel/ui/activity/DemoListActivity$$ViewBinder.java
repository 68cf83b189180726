/*
 * Binds DemoListActivity's ListView, MySwipe container and no-data text after the base binder
 * runs, failing with the quoted description if any view is missing or of the wrong type. unbind
 * nulls the same three fields.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class DemoListActivity$$ViewBinder<T extends DemoListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lv_comment_data, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_comment_data, "field 'listView'");
    view = finder.findRequiredView(source, R.id.myswipe, "field 'mySwipe'");
    target.mySwipe = finder.castView(view, R.id.myswipe, "field 'mySwipe'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these after the base unbind leaves the activity holding no references to the bound
    // views.
    target.listView = null;
    target.mySwipe = null;
    target.tv_nodata = null;
  }
}
