/*
 * Binds the team screen's list, swipe container, no-data text and unverified-friends text to their
 * layout views, and unbind sets those four fields back to null, in both cases after the base
 * binder has run.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

public class MyteamActivity$$ViewBinder<T extends MyteamActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The layout id listview is bound to the field listView. The description string names the
    // field and is used if the view cannot be found.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.myswipe, "field 'mySwipe'");
    target.mySwipe = finder.castView(view, R.id.myswipe, "field 'mySwipe'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.tv_not_real, "field 'tv_not_real'");
    target.tv_not_real = finder.castView(view, R.id.tv_not_real, "field 'tv_not_real'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.mySwipe = null;
    target.tv_nodata = null;
    target.tv_not_real = null;
  }
}
