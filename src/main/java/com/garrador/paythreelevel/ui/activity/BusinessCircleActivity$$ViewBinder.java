/*
 * Connects BusinessCircleActivity to its layout. bind looks up each view by resource id in source,
 * casts it to the field's type and stores it on the activity. unbind sets the same seventeen
 * fields back to null. The four tab containers also get click listeners that forward to the
 * activity's onViewClicked, which tells the tabs apart by view id. bind must run before the
 * activity touches any of these fields, since until then they are null.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

/**
 * T is bounded by BusinessCircleActivity, so the binder can write that class's package-private
 * view fields directly from the same package.
 */
public class BusinessCircleActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.BusinessCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup overwrites it before it is cast or given a
    // listener, so a listener attached right after a lookup always goes to the view just found.
    View view;
    // findRequiredView fails for an id missing from the layout instead of returning null, and
    // castView fails for a view of the wrong type. The quoted text names the field in either error
    // message.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.search_view_circle, "field 'search'");
    target.search = finder.castView(view, R.id.search_view_circle, "field 'search'");
    view = finder.findRequiredView(source, R.id.tv_circle_manage_all, "field 'tvCircleManageAll'");
    target.tvCircleManageAll = finder.castView(view, R.id.tv_circle_manage_all, "field 'tvCircleManageAll'");
    view = finder.findRequiredView(source, R.id.line_circle_manage_all, "field 'lineCircleManageAll'");
    // The underline views are kept as plain View, so no cast is needed; the activity only switches
    // their visibility.
    target.lineCircleManageAll = view;
    // The description names both the field and onViewClicked because this container is also the
    // click source for the tab.
    view = finder.findRequiredView(source, R.id.rl_circle_manage_all, "field 'rlCircleManageAll' and method 'onViewClicked'");
    target.rlCircleManageAll = finder.castView(view, R.id.rl_circle_manage_all, "field 'rlCircleManageAll'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on a tab is not
    // delivered twice to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed through so onViewClicked can switch on its id. The same
        // forwarding is repeated for the refuse, pass and review tabs.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_circle_manage_refuse, "field 'tvCircleManageRefuse'");
    target.tvCircleManageRefuse = finder.castView(view, R.id.tv_circle_manage_refuse, "field 'tvCircleManageRefuse'");
    view = finder.findRequiredView(source, R.id.line_circle_manage_refuse, "field 'lineCircleManageRefuse'");
    target.lineCircleManageRefuse = view;
    view = finder.findRequiredView(source, R.id.rl_circle_manage_refuse, "field 'rlCircleManageRefuse' and method 'onViewClicked'");
    target.rlCircleManageRefuse = finder.castView(view, R.id.rl_circle_manage_refuse, "field 'rlCircleManageRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_circle_manage_pass, "field 'tvCircleManagePass'");
    target.tvCircleManagePass = finder.castView(view, R.id.tv_circle_manage_pass, "field 'tvCircleManagePass'");
    view = finder.findRequiredView(source, R.id.line_circle_manage_pass, "field 'lineCircleManagePass'");
    target.lineCircleManagePass = view;
    view = finder.findRequiredView(source, R.id.rl_circle_manage_pass, "field 'rlCircleManagePass' and method 'onViewClicked'");
    target.rlCircleManagePass = finder.castView(view, R.id.rl_circle_manage_pass, "field 'rlCircleManagePass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_circle_manage_review, "field 'tvCircleManageReview'");
    target.tvCircleManageReview = finder.castView(view, R.id.tv_circle_manage_review, "field 'tvCircleManageReview'");
    view = finder.findRequiredView(source, R.id.line_circle_manage_review, "field 'lineCircleManageReview'");
    target.lineCircleManageReview = view;
    view = finder.findRequiredView(source, R.id.rl_circle_manage_review, "field 'rlCircleManageReview' and method 'onViewClicked'");
    target.rlCircleManageReview = finder.castView(view, R.id.rl_circle_manage_review, "field 'rlCircleManageReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The empty-state layout and the refresh layout bound here are the views that getCircleData's
    // callbacks change after every response.
    view = finder.findRequiredView(source, R.id.ll_circle_no_data, "field 'llCircleNoData'");
    target.llCircleNoData = finder.castView(view, R.id.ll_circle_no_data, "field 'llCircleNoData'");
    view = finder.findRequiredView(source, R.id.listView_circle, "field 'listViewCircle'");
    target.listViewCircle = finder.castView(view, R.id.listView_circle, "field 'listViewCircle'");
    view = finder.findRequiredView(source, R.id.srl_circle, "field 'srlCircle'");
    target.srlCircle = finder.castView(view, R.id.srl_circle, "field 'srlCircle'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order, so the activity stops referencing
   * its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so a network callback that arrives later and touches
    // srlCircle or llCircleNoData would fail.
    target.titleBar = null;
    target.search = null;
    target.tvCircleManageAll = null;
    target.lineCircleManageAll = null;
    target.rlCircleManageAll = null;
    target.tvCircleManageRefuse = null;
    target.lineCircleManageRefuse = null;
    target.rlCircleManageRefuse = null;
    target.tvCircleManagePass = null;
    target.lineCircleManagePass = null;
    target.rlCircleManagePass = null;
    target.tvCircleManageReview = null;
    target.lineCircleManageReview = null;
    target.rlCircleManageReview = null;
    target.llCircleNoData = null;
    target.listViewCircle = null;
    target.srlCircle = null;
  }
}
