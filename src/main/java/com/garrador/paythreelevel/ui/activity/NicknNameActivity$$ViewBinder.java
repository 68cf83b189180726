/*
 * Connects NicknNameActivity's view fields and back-button handler to the inflated layout, and
 * clears them again. bind runs the superclass binding first, then looks up each view by id; unbind
 * releases the superclass references and then nulls the three fields.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class NicknNameActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.NicknNameActivity>
    extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView makes the whole bind fail if the id is absent from the layout, so every id
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.et_change_nike_name, "field 'nikeName'");
    target.nikeName = finder.castView(view, R.id.et_change_nike_name, "field 'nikeName'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
    target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
    // The title-bar back area is looked up only to attach this listener and is not stored in a
    // field, so unbind has nothing to clear for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backUp();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.nikeName = null;
    target.tv_titlebar = null;
    target.tv_right = null;
  }
}
