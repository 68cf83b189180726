/*
 * Binds the views of BusinessCircleInfoActivity to its fields and routes clicks on ten of them to
 * the activity's single onViewClicked handler. bind must run after the layout is inflated, because
 * each lookup goes through findRequiredView against the given source. unbind clears every field
 * set in bind, so the activity holds no view references afterwards. Both methods write the
 * activity's package-private fields directly, which is why the binder sits in the same package.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class BusinessCircleInfoActivity$$ViewBinder<T extends BusinessCircleInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the views in a fixed order, assigning each one to its field before moving on. The local
   * view variable is reused for every lookup, so each click listener must be attached before the
   * next findRequiredView call replaces it. findRequiredView fails when the id is absent from the
   * layout, so every one of these ids has to exist in the inflated content.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method so that a lookup failure reports
    // which binding needed this view.
    view = finder.findRequiredView(source, R.id.iv_store_head, "field 'ivStoreHead' and method 'onViewClicked'");
    target.ivStoreHead = finder.castView(view, R.id.iv_store_head, "field 'ivStoreHead'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once; the handler then tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without "and method" in their description are assigned only and get no listener
    // from this binder.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'");
    target.llReason = finder.castView(view, R.id.ll_reason, "field 'llReason'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.et_kind, "field 'etKind'");
    target.etKind = finder.castView(view, R.id.et_kind, "field 'etKind'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // The three store photo views and the four explosive photo views below all forward to the same
    // handler, which sets a photo slot number from the view id before opening the picker.
    view = finder.findRequiredView(source, R.id.iv_store_indoor, "field 'ivStoreIndoor' and method 'onViewClicked'");
    target.ivStoreIndoor = finder.castView(view, R.id.iv_store_indoor, "field 'ivStoreIndoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_store_avar, "field 'ivStoreAvar' and method 'onViewClicked'");
    target.ivStoreAvar = finder.castView(view, R.id.iv_store_avar, "field 'ivStoreAvar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_explosive_one, "field 'ivExplosiveOne' and method 'onViewClicked'");
    target.ivExplosiveOne = finder.castView(view, R.id.iv_explosive_one, "field 'ivExplosiveOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_explosive_two, "field 'ivExplosiveTwo' and method 'onViewClicked'");
    target.ivExplosiveTwo = finder.castView(view, R.id.iv_explosive_two, "field 'ivExplosiveTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_explosive_three, "field 'ivExplosiveThree' and method 'onViewClicked'");
    target.ivExplosiveThree = finder.castView(view, R.id.iv_explosive_three, "field 'ivExplosiveThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_explosive_four, "field 'ivExplosiveFour' and method 'onViewClicked'");
    target.ivExplosiveFour = finder.castView(view, R.id.iv_explosive_four, "field 'ivExplosiveFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button goes through the same handler, which validates the form and then chooses
    // the request based on the activity's status.
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_location, "field 'etLocation'");
    target.etLocation = finder.castView(view, R.id.et_location, "field 'etLocation'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName'");
    target.tvCircleName = finder.castView(view, R.id.tv_circle_name, "field 'tvCircleName'");
    view = finder.findRequiredView(source, R.id.ll_business_circle_total, "field 'llBusinessCircleTotal'");
    target.llBusinessCircleTotal = finder.castView(view, R.id.ll_business_circle_total, "field 'llBusinessCircleTotal'");
    // ll_circle_list and ll_online get click forwarding here, while ll_location is bound below
    // without a listener because the activity attaches its own.
    view = finder.findRequiredView(source, R.id.ll_circle_list, "field 'llCircleList' and method 'onViewClicked'");
    target.llCircleList = finder.castView(view, R.id.ll_circle_list, "field 'llCircleList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_online, "field 'llOnline' and method 'onViewClicked'");
    target.llOnline = finder.castView(view, R.id.ll_online, "field 'llOnline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
  }

  /**
   * Sets all 26 fields bound in bind back to null, so a view used after unbind shows up as a null
   * field rather than a detached view. The click listeners are not removed here and stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.ivStoreHead = null;
    target.titleBar = null;
    target.tvReason = null;
    target.llReason = null;
    target.tvStoreName = null;
    target.etPhone = null;
    target.tvLocation = null;
    target.etKind = null;
    target.etMoney = null;
    target.etTime = null;
    target.etComment = null;
    target.ivStoreIndoor = null;
    target.ivStoreAvar = null;
    target.ivExplosiveOne = null;
    target.ivExplosiveTwo = null;
    target.ivExplosiveThree = null;
    target.ivExplosiveFour = null;
    target.btCommit = null;
    target.etLocation = null;
    target.tvOnline = null;
    target.tvCircleName = null;
    target.llBusinessCircleTotal = null;
    target.llCircleList = null;
    target.llOnline = null;
    target.llLocation = null;
    target.tvPrompt = null;
  }
}
