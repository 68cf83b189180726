/*
 * Binds UnknownRealNameActivity's title, list and no-data views for ButterKnife. It also attaches
 * a debounced back listener that calls backUp(), and unbind nulls those three fields after the
 * base binder's cleanup.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class UnknownRealNameActivity$$ViewBinder<T extends UnknownRealNameActivity>
        extends BaseActivity$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        super.bind(finder, target, source);
        View view;

        // A missing or wrongly typed view fails binding with an error that names the field from
        // the description.
        view = (View)finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        target.tv_titlebar = ((TextView)finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'"));
        view = (View)finder.findRequiredView(source, R.id.no_real_name_listview, "field 'listView'");
        target.listView = ((ListView)finder.castView(view, R.id.no_real_name_listview, "field 'listView'"));
        view = (View)finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = ((TextView)finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'"));
        // The back row gets only a listener; no field stores it.
        view = (View)finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'backUp'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View paramView)
            {
                target.backUp();
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        // Only the three fields are cleared; the back listener stays on its view.
        target.tv_titlebar = null;
        target.listView = null;
        target.tv_nodata = null;
    }
}
