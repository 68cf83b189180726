/*
 * Finds the three required views for the audit result screen, an image and two text views, by
 * resource id and stores them, cast, in the activity's matching fields. unbind sets those three
 * fields back to null. The description strings name each field, so a missing or mistyped view can
 * be reported by name.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

public class AuditResultActivity$$ViewBinder<T extends AuditResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The single View local is reused; each view is found first and then cast and stored before
    // the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_audit_status, "field 'iv_audit_status'");
    target.iv_audit_status = finder.castView(view, R.id.iv_audit_status, "field 'iv_audit_status'");
    view = finder.findRequiredView(source, R.id.tv_audit_status, "field 'tv_audit_status'");
    target.tv_audit_status = finder.castView(view, R.id.tv_audit_status, "field 'tv_audit_status'");
    view = finder.findRequiredView(source, R.id.tv_audit_result, "field 'tv_audit_result'");
    target.tv_audit_result = finder.castView(view, R.id.tv_audit_result, "field 'tv_audit_result'");
  }

  @Override
  public void unbind(T target) {
    target.iv_audit_status = null;
    target.tv_audit_status = null;
    target.tv_audit_result = null;
  }
}
