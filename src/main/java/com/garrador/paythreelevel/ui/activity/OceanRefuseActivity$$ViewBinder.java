/*
 * Looks up the modify button and the reason text of OceanRefuseActivity by id in the given source,
 * casts them to the field types and stores them in the target; unbind sets both fields back to
 * null.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class OceanRefuseActivity$$ViewBinder<T extends OceanRefuseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.bt_modify, "field 'bt_modify'");
    target.bt_modify = (Button) finder.castView(view, R.id.bt_modify, "field 'bt_modify'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
  }

  @Override
  public void unbind(T target) {
    target.bt_modify = null;
    target.tv_reason = null;
  }
}
