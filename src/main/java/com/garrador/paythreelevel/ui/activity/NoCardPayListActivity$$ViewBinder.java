/*
 * Binds the card-list screen's views and click handlers to the activity. bind first runs the
 * superclass binder, then looks up each required view by id in source, casts it into the matching
 * target field, and for clickable views attaches a debouncing listener that calls the matching
 * target method. unbind clears the same fields after the superclass unbinds, so this class must
 * stay in step with the activity's @Bind and @OnClick members.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;

import com.garrador.paythreelevel.R;

public class NoCardPayListActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.NoCardPayListActivity> extends com.garrador.paythreelevel.base.BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids makes binding fail; the
   * description string names the field or method in that failure message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview_pay, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview_pay, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_titlebar, "field 'mTitle'");
    // The add-card row is both a field and a click target, so the listener goes on the same view
    // that was just stored in mAddCard.
    view = finder.findRequiredView(source, R.id.ll_btn_addCard, "field 'mAddCard' and method 'll_btn_addCard'");
    target.mAddCard = finder.castView(view, R.id.ll_btn_addCard, "field 'mAddCard'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ll_btn_addCard();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order, "field 'mSelectService' and method 'btn_order'");
    target.mSelectService = finder.castView(view, R.id.btn_order, "field 'mSelectService'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btn_order();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_addIcon, "field 'mAddIcon'");
    target.mAddIcon = finder.castView(view, R.id.iv_addIcon, "field 'mAddIcon'");
    view = finder.findRequiredView(source, R.id.tv_addText, "field 'mAddText'");
    target.mAddText = finder.castView(view, R.id.tv_addText, "field 'mAddText'");
    // The right title icon is stored as mTitleIcon, and its clicks open the help page through
    // title_image2.
    view = finder.findRequiredView(source, R.id.img_right, "field 'mTitleIcon' and method 'title_image2'");
    target.mTitleIcon = finder.castView(view, R.id.img_right, "field 'mTitleIcon'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.title_image2();
      }
    });
    // The back row gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'close'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.close();
      }
    });
  }

  /**
   * Only the fields are set to null; the listeners stay on the views, which are released along
   * with the layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.mTitle = null;
    target.mAddCard = null;
    target.mSelectService = null;
    target.mAddIcon = null;
    target.mAddText = null;
    target.mTitleIcon = null;
  }
}
