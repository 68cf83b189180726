/*
 * Connects the terminal-detail screen's five text fields and its button to views in the layout and
 * clears them again. bind looks up each id in the source, casts it to the field's type and assigns
 * it to the target. unbind nulls the same six fields, so it belongs after a bind on the same
 * target.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class KuanTaiTerminalDetailActivity$$ViewBinder<T extends KuanTaiTerminalDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup names its field in the description, which ButterKnife puts into the error when the
   * id is absent from the source.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Clears the same six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tv_terminal_name = null;
    target.tv_terminal_no = null;
    target.tv_terminal_type = null;
    target.tv_terminal_shop = null;
    target.tv_terminal_time = null;
    target.bt_cancel = null;
  }
}
