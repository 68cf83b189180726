/*
 * Wires AuditingResultActivity's image, two text views and action button to their layout views by
 * id, and routes the button's clicks to the activity's goToChange. Every lookup is required, so
 * bind fails with the quoted field description if the layout lacks an id or holds a view of
 * another type; unbind clears the same four fields.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class AuditingResultActivity$$ViewBinder<T extends AuditingResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_auditing_result_activity, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img_auditing_result_activity, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.tv1_auditing_result_activity, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv1_auditing_result_activity, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv2_auditing_result_activity, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv2_auditing_result_activity, "field 'mTv2'");
    // The description names both the field and the method because this one view backs both.
    view = finder.findRequiredView(source, R.id.tv_goToChange_auditing_result_activity, "field 'mTvButton' and method 'goToChange'");
    target.mTvButton = finder.castView(view, R.id.tv_goToChange_auditing_result_activity, "field 'mTvButton'");
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
    // reaches goToChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToChange();
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views bound above.
   */
  @Override public void unbind(T target) {
    target.mImg = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTvButton = null;
  }
}
