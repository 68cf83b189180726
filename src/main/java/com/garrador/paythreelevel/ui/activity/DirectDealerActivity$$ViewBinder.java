/*
 * Binds the dealer list screen's list view, swipe container and empty-state text into the
 * activity's fields after the parent binder has bound its own views, and clears those fields on
 * unbind.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

public class DirectDealerActivity$$ViewBinder<T extends DirectDealerActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from the layout, so a renamed or
   * removed view shows up at bind time rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.myswipe, "field 'mySwipe'");
    target.mySwipe = finder.castView(view, R.id.myswipe, "field 'mySwipe'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  /**
   * Only the three field references are cleared, after the parent clears its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.mySwipe = null;
    target.tv_nodata = null;
  }
}
