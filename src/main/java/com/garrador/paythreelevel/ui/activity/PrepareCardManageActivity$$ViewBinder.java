/*
 * Wires PrepareCardManageActivity's views to layout ids and sends taps on four tab rows to its
 * selectClick. bind looks up each required view in source, casts it into the matching field of the
 * target, and attaches debounced click listeners. unbind clears the same ten fields so the
 * activity stops holding views. bind must run after the layout is inflated, because every lookup
 * is a required one.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * Generic over T, so one binder serves PrepareCardManageActivity and any subclass. It writes the
 * activity's fields directly, so those fields cannot be private.
 */
public class PrepareCardManageActivity$$ViewBinder<T extends PrepareCardManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error ButterKnife raises when the id is missing
    // from the layout, and it names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.search_view_preCard, "field 'search_view_preCard'");
    target.search_view_preCard = finder.castView(view, R.id.search_view_preCard, "field 'search_view_preCard'");
    view = finder.findRequiredView(source, R.id.viewPager_jinjian_manage, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.viewPager_jinjian_manage, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.tv_all_preCard, "field 'tv_all_preCard'");
    target.tv_all_preCard = finder.castView(view, R.id.tv_all_preCard, "field 'tv_all_preCard'");
    view = finder.findRequiredView(source, R.id.line_quanbu_jinjian_manage, "field 'mLineQuanBu'");
    // The four underline views stay plain View, so they need no cast; the activity only changes
    // their visibility.
    target.mLineQuanBu = view;
    view = finder.findRequiredView(source, R.id.tv_pass_card, "field 'tv_pass_card'");
    target.tv_pass_card = finder.castView(view, R.id.tv_pass_card, "field 'tv_pass_card'");
    view = finder.findRequiredView(source, R.id.line_bohui_jinjian_manage, "field 'mLineBoHui'");
    target.mLineBoHui = view;
    view = finder.findRequiredView(source, R.id.tv_review_card, "field 'tv_review_card'");
    target.tv_review_card = finder.castView(view, R.id.tv_review_card, "field 'tv_review_card'");
    view = finder.findRequiredView(source, R.id.line_shenhezhong_jinjian_manage, "field 'mLineShenHeZhong'");
    target.mLineShenHeZhong = view;
    view = finder.findRequiredView(source, R.id.tv_refuse_card, "field 'tv_refuse_card'");
    target.tv_refuse_card = finder.castView(view, R.id.tv_refuse_card, "field 'tv_refuse_card'");
    view = finder.findRequiredView(source, R.id.line_yitongguo_jinjian_manage, "field 'mLineYiTongGuo'");
    target.mLineYiTongGuo = view;
    // Each of the four tab rows gets its own listener, but all of them call the same selectClick,
    // which tells the rows apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.rv_all_card, "method 'selectClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // castParam turns the clicked View into a RelativeLayout to match selectClick's
          // parameter; a row declared as another type in the layout would fail here at click time.
          target.selectClick(
            finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "selectClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rv_pass_card, "method 'selectClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectClick(
            finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "selectClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rv_review_card, "method 'selectClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectClick(
            finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "selectClick", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rv_refuse_card, "method 'selectClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.selectClick(
            finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "selectClick", 0)
          );
        }
      });
  }

  /**
   * Clears fields only; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.search_view_preCard = null;
    target.mVp = null;
    target.tv_all_preCard = null;
    target.mLineQuanBu = null;
    target.tv_pass_card = null;
    target.mLineBoHui = null;
    target.tv_review_card = null;
    target.mLineShenHeZhong = null;
    target.tv_refuse_card = null;
    target.mLineYiTongGuo = null;
  }
}
