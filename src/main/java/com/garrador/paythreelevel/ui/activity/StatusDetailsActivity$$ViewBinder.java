/*
 * Binds StatusDetailsActivity's swipe container, empty-data text and back area to its fields
 * without attaching listeners, and nulls those three fields on unbind after the base unbind.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

public class StatusDetailsActivity$$ViewBinder<T extends StatusDetailsActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.myswipe, "field 'mySwipe'");
        target.mySwipe = finder.<MySwipe>castView(view, R.id.myswipe, "field 'mySwipe'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.<TextView>castView(view, R.id.tv_nodata, "field 'tv_nodata'");
        // The back area is bound as a field only; the activity attaches its own click listener in
        // initView.
        view = finder.findRequiredView(source, R.id.ll_titlebar_back, "field 'll_titlebar_back'");
        target.ll_titlebar_back = finder.<LinearLayout>castView(view, R.id.ll_titlebar_back, "field 'll_titlebar_back'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mySwipe = null;
        target.tv_nodata = null;
        target.ll_titlebar_back = null;
    }
}
