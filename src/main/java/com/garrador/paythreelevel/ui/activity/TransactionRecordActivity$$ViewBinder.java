/*
 * Binds TransactionRecordActivity's six view fields for ButterKnife and wires two click handlers.
 * bind looks up and casts each required view, then attaches debounced listeners. bt_scree taps
 * call scree() and ib_back taps call close(). unbind nulls the six fields after the base binder's
 * cleanup.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity>
        extends BaseActivity$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // Inherited fields are bound by the base binder before these.
        super.bind(finder, target, source);
        View view;
        view = (View)finder.findRequiredView(source, R.id.el_billing_da, "field 'mExpandableListView'");
        target.mExpandableListView = ((ExpandableListView)finder.castView(view, R.id.el_billing_da, "field 'mExpandableListView'"));
        view = (View)finder.findRequiredView(source, R.id.tv_summay, "field 'tv_summay'");
        target.tv_summay = ((TextView)finder.castView(view, R.id.tv_summay, "field 'tv_summay'"));
        view = (View)finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = ((TextView)finder.castView(view, R.id.tv_num, "field 'tv_num'"));
        // One lookup serves both the field and the click method, so the listener added next goes
        // on the filter button while view still refers to it.
        view = (View)finder.findRequiredView(source, R.id.bt_scree, "field 'bt_scree' and method 'scree'");
        target.bt_scree = ((Button)finder.castView(view, R.id.bt_scree, "field 'bt_scree'"));
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View paramView)
            {
                target.scree();
            }
        });
        // view is reused for the next lookup only after the button's listener is attached, so that
        // earlier binding is unaffected.
        view = (View)finder.findRequiredView(source, R.id.tv_billing_record_nodata, "field 'tv_nodata'");
        target.tv_nodata = ((TextView)finder.castView(view, R.id.tv_billing_record_nodata, "field 'tv_nodata'"));
        view = (View)finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
        target.tv_account = ((TextView)finder.castView(view, R.id.tv_account, "field 'tv_account'"));
        // ib_back is looked up only for its listener; this binder stores it in no field.
        view = (View)finder.findRequiredView(source, R.id.ib_back, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View paramView)
            {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        // Only the six bound fields are cleared; the listeners on bt_scree and ib_back stay
        // attached.
        target.mExpandableListView = null;
        target.tv_summay = null;
        target.tv_num = null;
        target.bt_scree = null;
        target.tv_nodata = null;
        target.tv_account = null;
    }
}
