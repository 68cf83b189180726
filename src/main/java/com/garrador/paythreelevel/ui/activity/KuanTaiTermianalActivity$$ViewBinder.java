/*
 * Connects the terminal-list screen's fields to the views in its layout and clears them again.
 * bind looks up each of eight view ids in the given source, casts each view to its field's
 * declared type and stores it on the target activity. unbind sets the same eight fields back to
 * null, so it pairs with an earlier bind on the same target.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.view.TitleBar;

public class KuanTaiTermianalActivity$$ViewBinder<T extends KuanTaiTermianalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * In ButterKnife, findRequiredView raises an error naming the quoted field when an id is missing
   * from the source, so every id here must exist in the inflated layout. castView then fits the
   * view to the field type, such as ListView for the terminal list.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_terminal_list, "field 'lv_terminal_list'");
    target.lv_terminal_list = finder.castView(view, R.id.lv_terminal_list, "field 'lv_terminal_list'");
    view = finder.findRequiredView(source, R.id.ll_all_shop, "field 'll_all_shop'");
    target.ll_all_shop = finder.castView(view, R.id.ll_all_shop, "field 'll_all_shop'");
    view = finder.findRequiredView(source, R.id.titlebar_terminal, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar_terminal, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ll_code_details, "field 'll_code_details'");
    target.ll_code_details = finder.castView(view, R.id.ll_code_details, "field 'll_code_details'");
    view = finder.findRequiredView(source, R.id.ll_no_code_layout, "field 'll_no_code_layout'");
    target.ll_no_code_layout = finder.castView(view, R.id.ll_no_code_layout, "field 'll_no_code_layout'");
    view = finder.findRequiredView(source, R.id.ll_terminal, "field 'll_terminal'");
    target.ll_terminal = finder.castView(view, R.id.ll_terminal, "field 'll_terminal'");
    view = finder.findRequiredView(source, R.id.tvStoreName_lmf_billing_da, "field 'mTvStoreName'");
    target.mTvStoreName = finder.castView(view, R.id.tvStoreName_lmf_billing_da, "field 'mTvStoreName'");
    view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'mImgSelectArrow'");
    target.mImgSelectArrow = finder.castView(view, R.id.iv_arrow_down, "field 'mImgSelectArrow'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.lv_terminal_list = null;
    target.ll_all_shop = null;
    target.titleBar = null;
    target.ll_code_details = null;
    target.ll_no_code_layout = null;
    target.ll_terminal = null;
    target.mTvStoreName = null;
    target.mImgSelectArrow = null;
  }
}
