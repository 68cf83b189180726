/*
 * Connects PreCardRefuseActivity's button and reason text fields to their layout views by id, and
 * nulls them on unbind. Each lookup is required and throws an exception naming the field if the id
 * is missing or the view has the wrong type.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class PreCardRefuseActivity$$ViewBinder<T extends PreCardRefuseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_modify, "field 'bt_modify'");
    target.bt_modify = finder.castView(view, R.id.bt_modify, "field 'bt_modify'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
  }

  @Override public void unbind(T target) {
    target.bt_modify = null;
    target.tv_reason = null;
  }
}
