/*
 * Binds BankInfoDetailActivity's search box, bank list and empty-result text to their layout views
 * by id, failing with the quoted field description if any is absent or of the wrong type. unbind
 * sets the same three fields back to null, dropping the activity's references to those views.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.SearchView;

public class BankInfoDetailActivity$$ViewBinder<T extends BankInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_bank, "field 'search_bank'");
    target.search_bank = finder.castView(view, R.id.search_bank, "field 'search_bank'");
    view = finder.findRequiredView(source, R.id.lv_bank, "field 'lv_bank'");
    target.lv_bank = finder.castView(view, R.id.lv_bank, "field 'lv_bank'");
    view = finder.findRequiredView(source, R.id.tv_consume_record_nodata, "field 'tv_consume_record_nodata'");
    target.tv_consume_record_nodata = finder.castView(view, R.id.tv_consume_record_nodata, "field 'tv_consume_record_nodata'");
  }

  @Override public void unbind(T target) {
    target.search_bank = null;
    target.lv_bank = null;
    target.tv_consume_record_nodata = null;
  }
}
