/*
 * Fills the six view fields of BindYunLaBaAllListActivity, including the terminal_parent row, and
 * nulls them all in unbind. Each lookup fails if its id is missing, so the layout must define all
 * six ids.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class BindYunLaBaAllListActivity$$ViewBinder<T extends BindYunLaBaAllListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bind_laba, "field 'll_bind_laba'");
    target.ll_bind_laba = finder.castView(view, R.id.ll_bind_laba, "field 'll_bind_laba'");
    view = finder.findRequiredView(source, R.id.tv_laba_type, "field 'tv_laba_type'");
    target.tv_laba_type = finder.castView(view, R.id.tv_laba_type, "field 'tv_laba_type'");
    view = finder.findRequiredView(source, R.id.et_yun_name, "field 'et_yun_name'");
    target.et_yun_name = finder.castView(view, R.id.et_yun_name, "field 'et_yun_name'");
    view = finder.findRequiredView(source, R.id.tv_storeNmae, "field 'tv_storeNmae'");
    target.tv_storeNmae = finder.castView(view, R.id.tv_storeNmae, "field 'tv_storeNmae'");
    // terminal_parent is the one row this binder has beyond the single-store screen's binder. A
    // click on it is what opens the store picker.
    view = finder.findRequiredView(source, R.id.terminal_parent, "field 'terminal_parent'");
    target.terminal_parent = finder.castView(view, R.id.terminal_parent, "field 'terminal_parent'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure'");
    target.bt_sure = finder.castView(view, R.id.bt_sure, "field 'bt_sure'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ll_bind_laba = null;
    target.tv_laba_type = null;
    target.et_yun_name = null;
    target.tv_storeNmae = null;
    target.terminal_parent = null;
    target.bt_sure = null;
  }
}
