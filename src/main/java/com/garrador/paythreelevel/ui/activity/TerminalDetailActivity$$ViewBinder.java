/*
 * Looks up each view the terminal detail screen needs by its resource ID in the given source and
 * stores it on the target activity's field, cast to that field's type; unbind sets the same six
 * fields back to null so the activity no longer holds the views. Every lookup is a required one,
 * so the layout in use must contain all six IDs or binding stops with the quoted field name in its
 * message.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class TerminalDetailActivity$$ViewBinder<T extends TerminalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for each lookup, and castView then converts it to the declared type of
    // the field it is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.tv_terminal_name, "field 'tv_terminal_name'");
    target.tv_terminal_name = finder.castView(view, R.id.tv_terminal_name, "field 'tv_terminal_name'");
    view = finder.findRequiredView(source, R.id.tv_terminal_no, "field 'tv_terminal_no'");
    target.tv_terminal_no = finder.castView(view, R.id.tv_terminal_no, "field 'tv_terminal_no'");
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
    // This must clear every field set in bind, so a field added there needs a matching line here.
    target.tv_terminal_name = null;
    target.tv_terminal_no = null;
    target.tv_terminal_type = null;
    target.tv_terminal_shop = null;
    target.tv_terminal_time = null;
    target.bt_cancel = null;
  }
}
