/*
 * Puts the name field and store label of the BindQRCodeAllListActivity layout into that activity's
 * fields. It sends taps on the bind button to btBindQRCode and taps on the store picker row to
 * showChooseDialog. unbind sets the two fields back to null.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class BindQRCodeAllListActivity$$ViewBinder<T extends BindQRCodeAllListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_name_bind_qr_code_activity, "field 'mEdtName'");
    target.mEdtName = (EditText) finder.castView(view, R.id.edt_name_bind_qr_code_activity, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    // Both handlers use debouncing listeners, so quick repeated taps on the button or the picker
    // row make one call each.
    view = finder.findRequiredView(source, R.id.bt_bind_qr_code_activity, "method 'btBindQRCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBindQRCode();
      }
    });
    view = finder.findRequiredView(source, R.id.guishu_parent_bind_code_all_list, "method 'showChooseDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseDialog();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEdtName = null;
    target.tv_store_name = null;
  }
}
