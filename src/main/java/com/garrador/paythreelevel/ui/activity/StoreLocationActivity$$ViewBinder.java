/*
 * ButterKnife binder for StoreLocationActivity. bind finds each of five required views by resource
 * id in the source, casts it to the target field's type and assigns it; findRequiredView fails
 * with the quoted field name when an id is missing. unbind sets the same five fields back to null
 * so the activity no longer holds the views.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.SearchView;

public class StoreLocationActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.StoreLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_store_location_activity, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.listView_store_location_activity, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.mapParent_store_location_activity, "field 'mMapParent'");
    target.mMapParent = finder.castView(view, R.id.mapParent_store_location_activity, "field 'mMapParent'");
    view = finder.findRequiredView(source, R.id.img_location_store_location_activity, "field 'mImgLocation'");
    target.mImgLocation = finder.castView(view, R.id.img_location_store_location_activity, "field 'mImgLocation'");
    view = finder.findRequiredView(source, R.id.tv_null_store_location_activity, "field 'mTvNull'");
    target.mTvNull = finder.castView(view, R.id.tv_null_store_location_activity, "field 'mTvNull'");
    // The search box is the custom view type from the app's view package, not the platform
    // SearchView.
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
  }

  @Override
  public void unbind(T target) {
    target.mLv = null;
    target.mMapParent = null;
    target.mImgLocation = null;
    target.mTvNull = null;
    target.searchView = null;
  }
}
