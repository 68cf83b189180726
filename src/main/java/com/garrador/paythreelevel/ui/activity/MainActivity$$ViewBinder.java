/*
 * Connects MainActivity's eight tab icon and label fields to their views in the given source, and
 * sends clicks on four tab containers to parentClick. bind looks up each view by id through the
 * ButterKnife finder, casts it to the field's type and stores it on the target. unbind clears
 * those fields again. bind can only succeed once the layout holding these ids exists.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class MainActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field text goes into that
    // error message. castView then checks the type, so a layout where img1_main_activity is not an
    // ImageView fails here rather than later.
    target.mImg1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img1_main_activity, "field 'mImg1'"), R.id.img1_main_activity, "field 'mImg1'");
    target.mImg2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img2_main_activity, "field 'mImg2'"), R.id.img2_main_activity, "field 'mImg2'");
    target.mImg3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img3_main_activity, "field 'mImg3'"), R.id.img3_main_activity, "field 'mImg3'");
    target.mImg4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img4_main_activity, "field 'mImg4'"), R.id.img4_main_activity, "field 'mImg4'");
    target.mTv1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv1_main_activity, "field 'mTv1'"), R.id.tv1_main_activity, "field 'mTv1'");
    target.mTv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv2_main_activity, "field 'mTv2'"), R.id.tv2_main_activity, "field 'mTv2'");
    target.mTv3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv3_main_activity, "field 'mTv3'"), R.id.tv3_main_activity, "field 'mTv3'");
    target.mTv4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv4_main_activity, "field 'mTv4'"), R.id.tv4_main_activity, "field 'mTv4'");
    // All four containers call the same parentClick, which tells the tabs apart by the clicked
    // view's id, so the shared view variable only has to hold each container until its listener is
    // set.
    view = finder.findRequiredView(source, R.id.parent1_main_activity, "method 'parentClick'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to LinearLayout, so each parent container must be a
        // LinearLayout in the layout or the click fails.
        target.parentClick(finder.<LinearLayout>castParam(p0, "doClick", 0, "parentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.parent2_main_activity, "method 'parentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parentClick(finder.<LinearLayout>castParam(p0, "doClick", 0, "parentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.parent3_main_activity, "method 'parentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parentClick(finder.<LinearLayout>castParam(p0, "doClick", 0, "parentClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.parent4_main_activity, "method 'parentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parentClick(finder.<LinearLayout>castParam(p0, "doClick", 0, "parentClick", 0));
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay on the container views and still
    // reach the target.
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
  }
}
