/*
 * Puts the views of the BindQRCodeActivity layout into that activity's fields and sends taps on
 * the bind button to btBindQRCode. bind must run before the activity reads mEdtName, tv_store_name
 * or titleBar, and unbind sets those three fields back to null.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.TitleBar;

public class BindQRCodeActivity$$ViewBinder<T extends BindQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and castView fails
    // on a view of the wrong class, so a layout mismatch shows up as soon as bind runs.
    view = finder.findRequiredView(source, R.id.edt_name_bind_qr_code_activity, "field 'mEdtName'");
    target.mEdtName = (EditText) finder.castView(view, R.id.edt_name_bind_qr_code_activity, "field 'mEdtName'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.bt_bind_qr_code_activity, "method 'btBindQRCode'");
    // The debouncing listener drops a second click that comes within its short window, so a double
    // tap starts one bind flow, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBindQRCode();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.mEdtName = null;
    target.tv_store_name = null;
    target.titleBar = null;
  }
}
