/*
 * Looks up the title bar, the service image and the help row by id, casts each and assigns it to
 * the target fragment. It also attaches a debouncing click listener to the kefu parent view that
 * calls the target's kefuClick, which ignores rapid repeated taps. unbind clears the three view
 * fields but leaves the click listener on its view.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class ServiceCenterFragment$$ViewBinder<T extends ServiceCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar_data_center_fragment, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titleBar_data_center_fragment, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.img_kefu_work_bench_fragment, "field 'img_kefu_work_bench_fragment'");
    target.img_kefu_work_bench_fragment = finder.castView(view, R.id.img_kefu_work_bench_fragment, "field 'img_kefu_work_bench_fragment'");
    view = finder.findRequiredView(source, R.id.ll_help, "field 'll_help'");
    target.ll_help = finder.castView(view, R.id.ll_help, "field 'll_help'");
    // This view is not stored on the fragment; it is looked up only so a click handler can be
    // attached.
    view = finder.findRequiredView(source, R.id.kefu_parent_service_center_fragment, "method 'kefuClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.kefuClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.img_kefu_work_bench_fragment = null;
    target.ll_help = null;
  }
}
