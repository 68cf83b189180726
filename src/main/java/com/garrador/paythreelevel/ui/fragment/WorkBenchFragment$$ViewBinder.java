/*
 * Binds the views of the workbench fragment's layout into a WorkBenchFragment and routes their
 * taps back to it. bind looks up each required view by id in source, casts it into the matching
 * target field where one exists, and attaches a DebouncingOnClickListener that forwards the tap to
 * target.click(View), or to target.callPhone() for one id. unbind nulls the ten fields that bind
 * assigns. bind has to run before the fragment reads any of these fields, since its initView
 * dereferences them directly.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

/**
 * The bound T extends WorkBenchFragment, so one binder can fill the package-private fields of
 * WorkBenchFragment or any subclass of it.
 */
public class WorkBenchFragment$$ViewBinder<T extends WorkBenchFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so a layout missing any of these ids
   * fails here at bind time rather than leaving a null field that breaks later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; after each find it holds the view that the
    // next cast or listener applies to.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar_work_bench_fragment, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar_work_bench_fragment, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.upview_work_bench_fragment, "field 'mUPView'");
    target.mUPView = finder.castView(view, R.id.upview_work_bench_fragment, "field 'mUPView'");
    // The description string names both the field and the method because this view gets both;
    // ButterKnife only uses it in error messages, so a wrong string changes no behaviour.
    view = finder.findRequiredView(source, R.id.img_banner_work_bench_fragment, "field 'mImgBanner' and method 'click'");
    target.mImgBanner = finder.castView(view, R.id.img_banner_work_bench_fragment, "field 'mImgBanner'");
    // The clicked view is passed through so click can switch on its id; ButterKnife's debouncing
    // drops taps that arrive in quick succession before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myBannerView_lmf_activity, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.myBannerView_lmf_activity, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.ll_prepaid_manage, "field 'll_prepaid_manage' and method 'click'");
    target.ll_prepaid_manage = finder.castView(view, R.id.ll_prepaid_manage, "field 'll_prepaid_manage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hecard_life_parent2, "field 'mSuNingParent' and method 'click'");
    target.mSuNingParent = finder.castView(view, R.id.hecard_life_parent2, "field 'mSuNingParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hecard_life_parent21, "field 'mSuNingParent1' and method 'click'");
    target.mSuNingParent1 = finder.castView(view, R.id.hecard_life_parent21, "field 'mSuNingParent1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hecard_life_parent3, "field 'mQuanQiuGouParent' and method 'click'");
    target.mQuanQiuGouParent = finder.castView(view, R.id.hecard_life_parent3, "field 'mQuanQiuGouParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hecard_life_parent31, "field 'mQuanQiuGouParent1' and method 'click'");
    target.mQuanQiuGouParent1 = finder.castView(view, R.id.hecard_life_parent31, "field 'mQuanQiuGouParent1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mer_circle_parent, "field 'merCircleParent' and method 'click'");
    target.merCircleParent = finder.castView(view, R.id.mer_circle_parent, "field 'merCircleParent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, views only get a listener and are never stored in a field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.mer_in_parent, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jinjian_manage_parent, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mer_manage_parent, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mer_active_parent, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tl_mote_notice, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shimingrenzheng_manage_parent, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hecard_life_parent1, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hecard_life_parent4, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This is the only id not routed to click; callPhone takes no view argument, so the clicked
    // view is dropped.
    view = finder.findRequiredView(source, R.id.img_kefu_work_bench_fragment, "method 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
  }

  /**
   * Only the fields set in bind are cleared; the listeners stay attached to their views and still
   * hold target.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mUPView = null;
    target.mImgBanner = null;
    target.mBannerView = null;
    target.ll_prepaid_manage = null;
    target.mSuNingParent = null;
    target.mSuNingParent1 = null;
    target.mQuanQiuGouParent = null;
    target.mQuanQiuGouParent1 = null;
    target.merCircleParent = null;
  }
}
