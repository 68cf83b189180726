/*
 * Wires SettingActivity's annotated fields and click handlers to views found in the source, and
 * clears those fields again on unbind. bind lets the base binder run first, then for each id looks
 * the view up as required, casts it into the target's field and attaches a click listener that
 * forwards to the matching handler method on the target. unbind nulls the same fields after the
 * base unbind. The activity's fields and handlers are usable only between bind and unbind.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * findRequiredView fails instead of returning null when an id is absent from the layout; the
     * description string names the field and method so that failure points at the broken binding.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so inherited fields are set before this class's own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rl_change_pwd, "field 'changePwd' and method 'getChangePwd'");
        target.changePwd = finder.<RelativeLayout>castView(view, R.id.rl_change_pwd, "field 'changePwd'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a row opens
        // its screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.getChangePwd();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_user_help, "field 'userHelp' and method 'getUserHelp'");
        target.userHelp = finder.<RelativeLayout>castView(view, R.id.rl_user_help, "field 'userHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.getUserHelp();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_feed_back, "field 'feedBack' and method 'getFeedBack'");
        target.feedBack = finder.<RelativeLayout>castView(view, R.id.rl_feed_back, "field 'feedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.getFeedBack();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_about_us, "field 'aboutUs' and method 'getAboutUs'");
        target.aboutUs = finder.<RelativeLayout>castView(view, R.id.rl_about_us, "field 'aboutUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.getAboutUs();
            }
        });
        // The title view gets a field only; no click handler is attached to it.
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = finder.<TextView>castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        view = finder.findRequiredView(source, R.id.rl_edit, "field 'edit' and method 'getEdit'");
        target.edit = finder.<LinearLayout>castView(view, R.id.rl_edit, "field 'edit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.getEdit();
            }
        });
        // The back area is bound to a method only; no field holds it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.backUp();
            }
        });
    }

    /**
     * Only the six fields set in bind are cleared here; the listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.changePwd = null;
        target.userHelp = null;
        target.feedBack = null;
        target.aboutUs = null;
        target.tv_titlebar = null;
        target.edit = null;
    }
}
