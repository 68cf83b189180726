/*
 * Binds the four view fields of the store-list activity to views found in the given source, and
 * clears them again on unbind. ButterKnife's required lookup fails when an id is missing from the
 * layout, and the cast fails when the view has the wrong type.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class BisinessCircleStoreListActivity$$ViewBinder<T extends BisinessCircleStoreListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.searchView = finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'");
    target.noData = finder.castView((View) finder.findRequiredView(source, R.id.ll_store_no_data, "field 'noData'"), R.id.ll_store_no_data, "field 'noData'");
    target.listViewStore = finder.castView((View) finder.findRequiredView(source, R.id.listView_store, "field 'listViewStore'"), R.id.listView_store, "field 'listViewStore'");
    target.srlStore = finder.castView((View) finder.findRequiredView(source, R.id.srl_store, "field 'srlStore'"), R.id.srl_store, "field 'srlStore'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the views so the activity keeps no references to them after
    // unbinding.
    target.searchView = null;
    target.noData = null;
    target.listViewStore = null;
    target.srlStore = null;
  }
}
