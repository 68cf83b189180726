/*
 * Wires AccountFragment's views after its layout is inflated. bind looks up four views by id and
 * stores them in the fragment's fields. It also attaches click handlers that send taps on the
 * agreement and policy rows to agreementAndPolicy, and taps on the logout row to logout. unbind
 * clears only the four view fields, so the click listeners stay on the views. bind must run before
 * the fragment touches any of these fields.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;

public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout. The quoted text only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.ll_reset_password, "field 'll_reset_password'");
    target.ll_reset_password = finder.castView(view, R.id.ll_reset_password, "field 'll_reset_password'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // Both ll_agreement and ll_policy call the same method, which tells them apart by the id of
    // the view passed in. So doClick must forward the clicked view itself.
    view = finder.findRequiredView(source, R.id.ll_agreement, "method 'agreementAndPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.agreementAndPolicy(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_policy, "method 'agreementAndPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.agreementAndPolicy(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.logout_account_fragment, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ll_reset_password = null;
    target.tv_version = null;
    target.tv_phone = null;
    target.tv_name = null;
  }
}
