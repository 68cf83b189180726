/*
 * Binds ScreeningActivity's seven view fields and seven click handlers to its layout through
 * ButterKnife. Four date and time views serve as both a field and a click target, three views only
 * carry a click method, and the remaining fields are plain lookups. Every listener is a
 * DebouncingOnClickListener that calls the matching activity method. unbind runs the base binder
 * and then nulls the seven fields.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class ScreeningActivity$$ViewBinder<T extends ScreeningActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the base activity's own views are bound before these
        // fields.
        super.bind(finder, target, source);
        View view;
        // The field is named tv_title but is bound to R.id.tv_titlebar. The quoted text uses the
        // field name so that a missing-view error points at the field.
        view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_titlebar, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.grid_pay_type, "field 'grid_pay_type'");
        target.grid_pay_type = finder.castView(view, R.id.grid_pay_type, "field 'grid_pay_type'");
        // Each date and time view is both stored and made clickable, so tapping the shown date
        // text itself opens the picker in startData; the same holds for the next three views.
        view = finder.findRequiredView(source, R.id.data_start, "field 'data_start' and method 'startData'");
        target.data_start = finder.castView(view, R.id.data_start, "field 'data_start'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startData();
            }
        });
        // time_start is an EditText, but its click still goes through here to timeStart and the
        // time picker.
        view = finder.findRequiredView(source, R.id.time_start, "field 'time_start' and method 'timeStart'");
        target.time_start = finder.castView(view, R.id.time_start, "field 'time_start'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timeStart();
            }
        });
        view = finder.findRequiredView(source, R.id.data_end, "field 'data_end' and method 'endData'");
        target.data_end = finder.castView(view, R.id.data_end, "field 'data_end'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endData();
            }
        });
        view = finder.findRequiredView(source, R.id.time_end, "field 'time_end' and method 'timeEnd'");
        target.time_end = finder.castView(view, R.id.time_end, "field 'time_end'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timeEnd();
            }
        });
        // cb_auto gets no listener; only its checked state is read later, in ensure.
        view = finder.findRequiredView(source, R.id.cb_auto, "field 'cb_auto'");
        target.cb_auto = finder.castView(view, R.id.cb_auto, "field 'cb_auto'");
        // The back area, reset and confirm buttons are only click targets, so no field is assigned
        // and unbind leaves them alone.
        view = finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_reset, "method 'reset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ensure, "method 'ensure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ensure();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners stay on the views; only the activity's references to them are released.
        super.unbind(target);
        target.tv_title = null;
        target.grid_pay_type = null;
        target.data_start = null;
        target.time_start = null;
        target.data_end = null;
        target.time_end = null;
        target.cb_auto = null;
    }
}
