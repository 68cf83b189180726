/*
 * Connects the supplementary-data page's nine views (eight image slots and one submit button) to
 * the activity's fields. bind looks up each id in the inflated source and casts the view to the
 * field's type. unbind sets the same nine fields back to null, so the activity no longer holds the
 * views.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * The type bound T lets any subclass of the activity use this binder. The fields are written
 * directly, so they must stay visible to this class's package.
 */
public class DataSuppleActivity$$ViewBinder<T extends DataSuppleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // every id here must exist in the inflated layout. The one reused local holds each result only
    // until the cast.
    view = finder.findRequiredView(source, R.id.iv_enter_photo, "field 'iv_enter_photo'");
    target.iv_enter_photo = finder.castView(view, R.id.iv_enter_photo, "field 'iv_enter_photo'");
    view = finder.findRequiredView(source, R.id.iv_handle_card, "field 'iv_handle_card'");
    target.iv_handle_card = finder.castView(view, R.id.iv_handle_card, "field 'iv_handle_card'");
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin'");
    target.iv_weixin = finder.castView(view, R.id.iv_weixin, "field 'iv_weixin'");
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'iv_zhifubao'");
    target.iv_zhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'iv_zhifubao'");
    view = finder.findRequiredView(source, R.id.iv_ditui_photo, "field 'iv_ditui_photo'");
    target.iv_ditui_photo = finder.castView(view, R.id.iv_ditui_photo, "field 'iv_ditui_photo'");
    view = finder.findRequiredView(source, R.id.iv_dutui_active, "field 'iv_dutui_active'");
    target.iv_dutui_active = finder.castView(view, R.id.iv_dutui_active, "field 'iv_dutui_active'");
    view = finder.findRequiredView(source, R.id.iv_prove1, "field 'iv_prove1'");
    target.iv_prove1 = finder.castView(view, R.id.iv_prove1, "field 'iv_prove1'");
    view = finder.findRequiredView(source, R.id.iv_prove2, "field 'iv_prove2'");
    target.iv_prove2 = finder.castView(view, R.id.iv_prove2, "field 'iv_prove2'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
  }

  @Override
  public void unbind(T target) {
    // Any code that touches these fields after unbind will find null.
    target.iv_enter_photo = null;
    target.iv_handle_card = null;
    target.iv_weixin = null;
    target.iv_zhifubao = null;
    target.iv_ditui_photo = null;
    target.iv_dutui_active = null;
    target.iv_prove1 = null;
    target.iv_prove2 = null;
    target.bt_submit = null;
  }
}
