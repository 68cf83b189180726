/*
 * Binds the three views that MoreNoticeActivity reads by looking each resource id up in the given
 * source, casting it to the field's type and storing it in the target; unbind clears the same
 * three fields. ButterKnife's findRequiredView throws when an id is absent, so the layout must
 * contain all three.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreNoticeActivity$$ViewBinder<T extends MoreNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each lookup, and the quoted field name appears in the
    // error if the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    target.smartRefresh_layout = (SmartRefreshLayout) finder.castView(view, R.id.smartRefresh_layout, "field 'smartRefresh_layout'");
    view = finder.findRequiredView(source, R.id.notice_listview, "field 'notice_listview'");
    target.notice_listview = (ListView) finder.castView(view, R.id.notice_listview, "field 'notice_listview'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any later use of them on this target throws
    // NullPointerException.
    target.smartRefresh_layout = null;
    target.notice_listview = null;
    target.tv_nodata = null;
  }
}
