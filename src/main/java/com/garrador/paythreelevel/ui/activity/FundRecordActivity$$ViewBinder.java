/*
 * Connects the views and the back-button handler that FundRecordActivity declares to its inflated
 * layout, on top of the base activity's binding. bind runs the parent binding first. It then
 * resolves each required view by id into the matching target field and wires the back button.
 * unbind runs the parent cleanup and then drops every field reference, so the views are no longer
 * held by the activity.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class FundRecordActivity$$ViewBinder<T extends FundRecordActivity>
        extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout. castView checks that the view fits the field's declared type. So a layout that drops
    // or retypes any of these ids breaks at bind time rather than on first use.
    target.mySwipe = finder.castView((View) finder.findRequiredView(source, R.id.fund_record_myswipe, "field 'mySwipe'"), R.id.fund_record_myswipe, "field 'mySwipe'");
    target.fundList = finder.castView((View) finder.findRequiredView(source, R.id.fund_record_listview, "field 'fundList'"), R.id.fund_record_listview, "field 'fundList'");
    target.tv_titlebar = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'"), R.id.tv_titlebar, "field 'tv_titlebar'");
    target.rel_titlebar = finder.castView((View) finder.findRequiredView(source, R.id.rel_titlebar, "field 'rel_titlebar'"), R.id.rel_titlebar, "field 'rel_titlebar'");
    target.ll_titlebar = finder.castView((View) finder.findRequiredView(source, R.id.ll_titlebar, "field 'll_titlebar'"), R.id.ll_titlebar, "field 'll_titlebar'");
    target.img_add = finder.castView((View) finder.findRequiredView(source, R.id.img_add, "field 'img_add'"), R.id.img_add, "field 'img_add'");
    target.img_donw = finder.castView((View) finder.findRequiredView(source, R.id.img_donw, "field 'img_donw'"), R.id.img_donw, "field 'img_donw'");
    target.tv_nodata = finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");

    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls backUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final android.view.View p0
      ) {
        target.backUp();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here; the click listener set on the back view in bind stays on
    // that view.
    target.mySwipe = null;
    target.fundList = null;
    target.tv_titlebar = null;
    target.rel_titlebar = null;
    target.ll_titlebar = null;
    target.img_add = null;
    target.img_donw = null;
    target.tv_nodata = null;

  }
}
