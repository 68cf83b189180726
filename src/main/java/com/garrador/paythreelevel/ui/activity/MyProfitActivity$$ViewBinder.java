/*
 * Binds the profit screen's view fields to views in the inflated layout and releases them again.
 * bind runs the base binder first, then finds each view by its resource id as a required view and
 * casts it to the field's declared type. unbind runs the base unbind and then sets each of the
 * same fields back to null.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

/**
 * The type bound of T makes sure the target has every field assigned below.
 */
public class MyProfitActivity$$ViewBinder<T extends MyProfitActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Calling super first lets the base binder fill in the fields that belong to the base activity
   * before this screen's own fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a missing id shows up as soon as binding runs.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    // castView converts the found view to the type of the target field, so the field's declared
    // type must match the view in the layout.
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.img_choose_month, "field 'img_choose_month'");
    target.img_choose_month = finder.castView(view, R.id.img_choose_month, "field 'img_choose_month'");
    view = finder.findRequiredView(source, R.id.tv_hl, "field 'tv_hl'");
    target.tv_hl = finder.castView(view, R.id.tv_hl, "field 'tv_hl'");
    view = finder.findRequiredView(source, R.id.tv_xzzy, "field 'tv_xzzy'");
    target.tv_xzzy = finder.castView(view, R.id.tv_xzzy, "field 'tv_xzzy'");
    view = finder.findRequiredView(source, R.id.tv_tz_jyje, "field 'tv_tz_jyje'");
    target.tv_tz_jyje = finder.castView(view, R.id.tv_tz_jyje, "field 'tv_tz_jyje'");
    view = finder.findRequiredView(source, R.id.tv_tz_yjhl, "field 'tv_tz_yjhl'");
    target.tv_tz_yjhl = finder.castView(view, R.id.tv_tz_yjhl, "field 'tv_tz_yjhl'");
    view = finder.findRequiredView(source, R.id.tv_xztd, "field 'tv_xztd'");
    target.tv_xztd = finder.castView(view, R.id.tv_xztd, "field 'tv_xztd'");
    view = finder.findRequiredView(source, R.id.tv_tg_jyje, "field 'tv_tg_jyje'");
    target.tv_tg_jyje = finder.castView(view, R.id.tv_tg_jyje, "field 'tv_tg_jyje'");
    view = finder.findRequiredView(source, R.id.tv_tg_yjhl, "field 'tv_tg_yjhl'");
    target.tv_tg_yjhl = finder.castView(view, R.id.tv_tg_yjhl, "field 'tv_tg_yjhl'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
    target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'img_right'");
    target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "field 'll_titlebar_back'");
    target.ll_titlebar_back = finder.castView(view, R.id.ll_titlebar_back, "field 'll_titlebar_back'");
    view = finder.findRequiredView(source, R.id.lin_month, "field 'lin_month'");
    target.lin_month = finder.castView(view, R.id.lin_month, "field 'lin_month'");
  }

  /**
   * Clearing every field here keeps the activity from holding on to views after it has been
   * unbound, and a field read afterwards is null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_month = null;
    target.img_choose_month = null;
    target.tv_hl = null;
    target.tv_xzzy = null;
    target.tv_tz_jyje = null;
    target.tv_tz_yjhl = null;
    target.tv_xztd = null;
    target.tv_tg_jyje = null;
    target.tv_tg_yjhl = null;
    target.tv_titlebar = null;
    target.img_right = null;
    target.ll_titlebar_back = null;
    target.lin_month = null;
  }
}
