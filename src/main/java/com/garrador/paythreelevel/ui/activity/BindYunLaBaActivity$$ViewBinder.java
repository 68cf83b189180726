/*
 * Fills the five view fields of BindYunLaBaActivity from its layout and clears them again. bind
 * looks up each id in the given source and casts the view to the field's type. unbind nulls the
 * same fields so the activity no longer points at those views.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class BindYunLaBaActivity$$ViewBinder<T extends BindYunLaBaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent from the layout. The
    // quoted field name is what that failure message reports.
    view = finder.findRequiredView(source, R.id.ll_bind_laba, "field 'll_bind_laba'");
    target.ll_bind_laba = finder.castView(view, R.id.ll_bind_laba, "field 'll_bind_laba'");
    view = finder.findRequiredView(source, R.id.tv_laba_type, "field 'tv_laba_type'");
    target.tv_laba_type = finder.castView(view, R.id.tv_laba_type, "field 'tv_laba_type'");
    view = finder.findRequiredView(source, R.id.et_yun_name, "field 'et_yun_name'");
    target.et_yun_name = finder.castView(view, R.id.et_yun_name, "field 'et_yun_name'");
    view = finder.findRequiredView(source, R.id.tv_storeNmae, "field 'tv_storeNmae'");
    target.tv_storeNmae = finder.castView(view, R.id.tv_storeNmae, "field 'tv_storeNmae'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure'");
    target.bt_sure = finder.castView(view, R.id.bt_sure, "field 'bt_sure'");
  }

  @Override public void unbind(T target) {
    target.ll_bind_laba = null;
    target.tv_laba_type = null;
    target.et_yun_name = null;
    target.tv_storeNmae = null;
    target.bt_sure = null;
  }
}
