/*
 * Binds the nine views of the terminal details screen by resource ID onto the target activity's
 * fields, casting each to the field's declared type, and unbind sets the same nine fields back to
 * null. It uses the same IDs as the single-terminal binder plus three more: the caption beside the
 * terminal number, the serial-number row and the serial-number text. Each lookup is required, so
 * the layout in use must contain all nine IDs or binding stops with the quoted field name in its
 * message.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class TerminalDetailsActivity$$ViewBinder<T extends TerminalDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_terminal_name, "field 'tv_terminal_name'");
    target.tv_terminal_name = finder.castView(view, R.id.tv_terminal_name, "field 'tv_terminal_name'");
    // The caption is bound separately from the number so the activity can change its wording per
    // device type.
    view = finder.findRequiredView(source, R.id.tv_terminal_no_str, "field 'mTvTernimalNoStr'");
    target.mTvTernimalNoStr = finder.castView(view, R.id.tv_terminal_no_str, "field 'mTvTernimalNoStr'");
    view = finder.findRequiredView(source, R.id.tv_terminal_no, "field 'tv_terminal_no'");
    target.tv_terminal_no = finder.castView(view, R.id.tv_terminal_no, "field 'tv_terminal_no'");
    // The serial-number row is bound as its parent container so the activity can show or hide the
    // whole row at once.
    view = finder.findRequiredView(source, R.id.ternimal_sn_parent, "field 'mTernimalSNParent'");
    target.mTernimalSNParent = finder.castView(view, R.id.ternimal_sn_parent, "field 'mTernimalSNParent'");
    view = finder.findRequiredView(source, R.id.tv_terminal_sn, "field 'mTvTernimalSN'");
    target.mTvTernimalSN = finder.castView(view, R.id.tv_terminal_sn, "field 'mTvTernimalSN'");
    view = finder.findRequiredView(source, R.id.tv_terminal_type, "field 'tv_terminal_type'");
    target.tv_terminal_type = finder.castView(view, R.id.tv_terminal_type, "field 'tv_terminal_type'");
    view = finder.findRequiredView(source, R.id.tv_terminal_shop, "field 'tv_terminal_shop'");
    target.tv_terminal_shop = finder.castView(view, R.id.tv_terminal_shop, "field 'tv_terminal_shop'");
    view = finder.findRequiredView(source, R.id.tv_terminal_time, "field 'tv_terminal_time'");
    target.tv_terminal_time = finder.castView(view, R.id.tv_terminal_time, "field 'tv_terminal_time'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
  }

  @Override
  public void unbind(T target) {
    // Must mirror bind field for field; a field not cleared here keeps its reference to a view
    // after unbind.
    target.tv_terminal_name = null;
    target.mTvTernimalNoStr = null;
    target.tv_terminal_no = null;
    target.mTernimalSNParent = null;
    target.mTvTernimalSN = null;
    target.tv_terminal_type = null;
    target.tv_terminal_shop = null;
    target.tv_terminal_time = null;
    target.bt_cancel = null;
  }
}
