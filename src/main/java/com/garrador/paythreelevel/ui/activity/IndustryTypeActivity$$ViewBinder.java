package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * Binds the list view by id; the view is required, so a layout without lv_industry_type fails at
 * bind time.
 */
public class IndustryTypeActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.IndustryTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_industry_type, "field 'lv_industry_type'");
        target.lv_industry_type = finder.<ListView>castView(view, R.id.lv_industry_type, "field 'lv_industry_type'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the reference lets the view be released after the activity unbinds.
        target.lv_industry_type = null;
    }
}
