/*
 * Binds PosPayActivity's view fields to views from its layout through ButterKnife. bind looks up
 * each required view by resource id and casts it to the field's declared type, and unbind clears
 * the same fields. Each method first calls the BaseActivity binder so the inherited fields are
 * handled too, then handles the ten fields declared on PosPayActivity.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class PosPayActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.PosPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on the base activity are bound before this
    // class's own fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is not found in source, and the quoted text names the
    // field in that error. castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.keyboard, "field 'keyboard'");
    target.keyboard = finder.castView(view, R.id.keyboard, "field 'keyboard'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_titlebar, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.lin_bg_input, "field 'lin_bg_input'");
    target.lin_bg_input = finder.castView(view, R.id.lin_bg_input, "field 'lin_bg_input'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.lin_left_arrow, "field 'lin_left_arrow'");
    target.lin_left_arrow = finder.castView(view, R.id.lin_left_arrow, "field 'lin_left_arrow'");
    // The field is a plain View, so the found view is assigned directly without castView.
    target.line = (android.view.View) finder.findRequiredView(source, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "field 'll_titlebar_back'");
    target.ll_titlebar_back = finder.castView(view, R.id.ll_titlebar_back, "field 'll_titlebar_back'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.rel_btnbg, "field 'rel_btnbg'");
    target.rel_btnbg = finder.castView(view, R.id.rel_btnbg, "field 'rel_btnbg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting every field bound above to null drops the activity's references to its views. This
    // list has to match the fields set in bind.
    target.keyboard = null;
    target.mDrawerLayout = null;
    target.tv_title = null;
    target.lin_bg_input = null;
    target.recycler_view = null;
    target.lin_left_arrow = null;
    target.line = null;
    target.ll_titlebar_back = null;
    target.btn_submit = null;
    target.rel_btnbg = null;
  }
}
