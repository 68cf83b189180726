/*
 * Wires the terminal management screen's view fields to views in its layout by resource id, and
 * clears them again. bind must run after the layout is set and before the activity touches any of
 * these fields; unbind drops the references when the screen is torn down.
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

public class TerminalManageActivity$$ViewBinder<T extends TerminalManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the source, using the quoted field
    // description in its message, and castView checks the view against the field's type, so a
    // layout change that removes or retypes one of these ids fails here rather than later.
    target.lv_terminal_list = (ListView) finder.castView((View)finder.findRequiredView(source, R.id.lv_terminal_list, "field 'lv_terminal_list'"), R.id.lv_terminal_list, "field 'lv_terminal_list'");
    target.ll_all_shop = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_all_shop, "field 'll_all_shop'"), R.id.ll_all_shop, "field 'll_all_shop'");
    // The title bar field is bound to the titlebar_terminal id, not to an id matching its name.
    target.titleBar = (TitleBar) finder.castView((View)finder.findRequiredView(source, R.id.titlebar_terminal, "field 'titleBar'"), R.id.titlebar_terminal, "field 'titleBar'");
    target.ll_code_details = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_code_details, "field 'll_code_details'"), R.id.ll_code_details, "field 'll_code_details'");
    target.ll_no_code_layout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_no_code_layout, "field 'll_no_code_layout'"), R.id.ll_no_code_layout, "field 'll_no_code_layout'");
    target.ll_terminal = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_terminal, "field 'll_terminal'"), R.id.ll_terminal, "field 'll_terminal'");
    target.mTvStoreName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tvStoreName_lmf_billing_da, "field 'mTvStoreName'"), R.id.tvStoreName_lmf_billing_da, "field 'mTvStoreName'");
    target.mImgSelectArrow = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_arrow_down, "field 'mImgSelectArrow'"), R.id.iv_arrow_down, "field 'mImgSelectArrow'");
  }

  @Override
  public void unbind(T target) {
    // Once every field is nulled, the target holds no views, and any later access to them throws
    // NullPointerException.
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
