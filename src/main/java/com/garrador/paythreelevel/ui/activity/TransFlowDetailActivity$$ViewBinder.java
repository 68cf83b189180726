/*
 * Binds TransFlowDetailActivity's annotated view fields for ButterKnife and undoes that binding.
 * bind first lets the base binder handle the inherited fields. It then finds each required view by
 * id, casts it to its field type and stores it in the target's package-visible field. It also
 * attaches a debounced click listener that calls close(). unbind clears the same fields after the
 * base binder's own cleanup.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

public class TransFlowDetailActivity$$ViewBinder<T extends TransFlowDetailActivity>
        extends BaseActivity$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // The base activity's bindings are made first, so the inherited fields are set before this
        // class's fields.
        super.bind(finder, target, source);
        View view;

        // findRequiredView fails with an error that quotes the description string if the id is
        // missing from the layout. Note that field tv_title is filled from the view with id
        // tv_titlebar.
        view = (View)finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_title'");
        // castView checks that the found view really is a TextView and, if not, fails with an
        // error that names the field.
        target.tv_title = ((TextView)finder.castView(view, R.id.tv_titlebar, "field 'tv_title'"));
        view = (View)finder.findRequiredView(source, R.id.ll_normal_trade, "field 'll_normal_trade'");
        target.ll_normal_trade = ((LinearLayout)finder.castView(view, R.id.ll_normal_trade, "field 'll_normal_trade'"));
        view = (View)finder.findRequiredView(source, R.id.tv_transAmount, "field 'tv_transAmount'");
        target.tv_transAmount = ((TextView)finder.castView(view, R.id.tv_transAmount, "field 'tv_transAmount'"));
        view = (View)finder.findRequiredView(source, R.id.tv_orderNo, "field 'tv_orderNo'");
        target.tv_orderNo = ((TextView)finder.castView(view, R.id.tv_orderNo, "field 'tv_orderNo'"));
        view = (View)finder.findRequiredView(source, R.id.tv_payChannel, "field 'tv_payChannel'");
        target.tv_payChannel = ((TextView)finder.castView(view, R.id.tv_payChannel, "field 'tv_payChannel'"));
        view = (View)finder.findRequiredView(source, R.id.tv_transDate, "field 'tv_transDate'");
        target.tv_transDate = ((TextView)finder.castView(view, R.id.tv_transDate, "field 'tv_transDate'"));
        view = (View)finder.findRequiredView(source, R.id.tv_tid, "field 'tv_tid'");
        target.tv_tid = ((TextView)finder.castView(view, R.id.tv_tid, "field 'tv_tid'"));
        view = (View)finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
        target.tv_order_status = ((TextView)finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'"));
        view = (View)finder.findRequiredView(source, R.id.ll_tid_code, "field 'll_tid_code'");
        target.ll_tid_code = ((LinearLayout)finder.castView(view, R.id.ll_tid_code, "field 'll_tid_code'"));
        view = (View)finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
        target.tv_desc = ((TextView)finder.castView(view, R.id.tv_desc, "field 'tv_desc'"));
        view = (View)finder.findRequiredView(source, R.id.tv_refund_time, "field 'tv_refund_time'");
        target.tv_refund_time = ((TextView)finder.castView(view, R.id.tv_refund_time, "field 'tv_refund_time'"));
        view = (View)finder.findRequiredView(source, R.id.ll_refund_data, "field 'll_refund_data'");
        target.ll_refund_data = ((LinearLayout)finder.castView(view, R.id.ll_refund_data, "field 'll_refund_data'"));


        // The back row is looked up only to attach a listener; no field keeps it.
        view = (View)finder.findRequiredView(source, R.id.ll_titlebar_back, "method 'close'");
        // The debouncing listener ignores a click that comes right after another one, so a double
        // tap calls close() once.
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
        // Nulls the twelve fields set in bind; the click listener stays on the back row's view.
        target.tv_title = null;
        target.ll_normal_trade = null;
        target.tv_transAmount = null;
        target.tv_orderNo = null;
        target.tv_payChannel = null;
        target.tv_transDate = null;
        target.tv_tid = null;
        target.tv_order_status = null;
        target.ll_tid_code = null;
        target.tv_desc = null;
        target.tv_refund_time = null;
        target.ll_refund_data = null;
    }
}
