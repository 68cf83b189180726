/*
 * Connects each widget field of PrepaidCardActivity to its view in the activity's layout, and
 * later releases those references. bind looks up every id through the finder's required lookup,
 * casts the result to the field's widget type and assigns it on the target. unbind sets the same
 * nineteen fields back to null. The fields stay null until bind has run, so the activity can only
 * use its widgets after binding.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;

/**
 * The type parameter lets one binder serve PrepaidCardActivity or any subclass of it. It writes
 * the activity's fields directly, which works because they have no access modifier and the binder
 * sits in the same package.
 */
public class PrepaidCardActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.PrepaidCardActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each widget is found by id in source and then cast to its field's type. The quoted string
     * names the field in the error ButterKnife raises when the id is missing from the layout or
     * the view has another type. A failure therefore stops binding at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is a scratch holder reused for every lookup, so only the casts decide what each
        // field receives.
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_protocol_number, "field 'et_protocol_number'");
        target.et_protocol_number = (EditText) finder.castView(view, R.id.et_protocol_number, "field 'et_protocol_number'");
        view = (View) finder.findRequiredView(source, R.id.et_shop_brand, "field 'et_shop_brand'");
        target.et_shop_brand = (EditText) finder.castView(view, R.id.et_shop_brand, "field 'et_shop_brand'");
        view = (View) finder.findRequiredView(source, R.id.et_discount, "field 'et_discount'");
        target.et_discount = (EditText) finder.castView(view, R.id.et_discount, "field 'et_discount'");
        view = (View) finder.findRequiredView(source, R.id.et_rate, "field 'et_rate'");
        target.et_rate = (EditText) finder.castView(view, R.id.et_rate, "field 'et_rate'");
        // The two settlement icons, the four picture previews and the separate and merge icons are
        // bound as ImageView because the activity swaps their drawables and handles their clicks.
        view = (View) finder.findRequiredView(source, R.id.iv_t_period, "field 'iv_t_period'");
        target.iv_t_period = (ImageView) finder.castView(view, R.id.iv_t_period, "field 'iv_t_period'");
        view = (View) finder.findRequiredView(source, R.id.iv_d_period, "field 'iv_d_period'");
        target.iv_d_period = (ImageView) finder.castView(view, R.id.iv_d_period, "field 'iv_d_period'");
        view = (View) finder.findRequiredView(source, R.id.iv_protocol, "field 'iv_protocol'");
        target.iv_protocol = (ImageView) finder.castView(view, R.id.iv_protocol, "field 'iv_protocol'");
        view = (View) finder.findRequiredView(source, R.id.iv_brand, "field 'iv_brand'");
        target.iv_brand = (ImageView) finder.castView(view, R.id.iv_brand, "field 'iv_brand'");
        view = (View) finder.findRequiredView(source, R.id.iv_further_information1, "field 'iv_further_information1'");
        target.iv_further_information1 = (ImageView) finder.castView(view, R.id.iv_further_information1, "field 'iv_further_information1'");
        view = (View) finder.findRequiredView(source, R.id.iv_further_information2, "field 'iv_further_information2'");
        target.iv_further_information2 = (ImageView) finder.castView(view, R.id.iv_further_information2, "field 'iv_further_information2'");
        view = (View) finder.findRequiredView(source, R.id.ll_t_period, "field 'll_t_period'");
        target.ll_t_period = (LinearLayout) finder.castView(view, R.id.ll_t_period, "field 'll_t_period'");
        view = (View) finder.findRequiredView(source, R.id.ll_d_period, "field 'll_d_period'");
        target.ll_d_period = (LinearLayout) finder.castView(view, R.id.ll_d_period, "field 'll_d_period'");
        view = (View) finder.findRequiredView(source, R.id.et_periodT_day, "field 'et_periodT_day'");
        target.et_periodT_day = (EditText) finder.castView(view, R.id.et_periodT_day, "field 'et_periodT_day'");
        view = (View) finder.findRequiredView(source, R.id.et_periodD_day, "field 'et_periodD_day'");
        target.et_periodD_day = (EditText) finder.castView(view, R.id.et_periodD_day, "field 'et_periodD_day'");
        view = (View) finder.findRequiredView(source, R.id.ll_reason, "field 'll_reason'");
        target.ll_reason = (LinearLayout) finder.castView(view, R.id.ll_reason, "field 'll_reason'");
        view = (View) finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
        target.tv_reason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
        view = (View) finder.findRequiredView(source, R.id.iv_sperate, "field 'iv_sperate'");
        target.iv_sperate = (ImageView) finder.castView(view, R.id.iv_sperate, "field 'iv_sperate'");
        view = (View) finder.findRequiredView(source, R.id.iv_merge, "field 'iv_merge'");
        target.iv_merge = (ImageView) finder.castView(view, R.id.iv_merge, "field 'iv_merge'");
        view = (View) finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
        target.bt_submit = (Button) finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    }

    /**
     * Drops every reference that bind set, all nineteen fields, so the target no longer holds its
     * views. Any use of these fields after this call sees null.
     */
    @Override
    public void unbind(T target) {
        target.et_protocol_number = null;
        target.et_shop_brand = null;
        target.et_discount = null;
        target.et_rate = null;
        target.iv_t_period = null;
        target.iv_d_period = null;
        target.iv_protocol = null;
        target.iv_brand = null;
        target.iv_further_information1 = null;
        target.iv_further_information2 = null;
        target.ll_t_period = null;
        target.ll_d_period = null;
        target.et_periodT_day = null;
        target.et_periodD_day = null;
        target.ll_reason = null;
        target.tv_reason = null;
        target.iv_sperate = null;
        target.iv_merge = null;
        target.bt_submit = null;
    }
}
