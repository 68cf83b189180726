/*
 * Attaches the fourteen views of CertificateActivity's layout to its fields through ButterKnife's
 * Finder, and clears them again. bind first lets the base binder fill the inherited fields, then
 * for each id looks the view up as required and casts it to the field's declared type. unbind
 * calls the base first and then sets the same fourteen fields to null, so the activity holds no
 * view references once it is unbound.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by CertificateActivity, so the package-private fields of the activity can be
 * assigned directly without a cast at each assignment.
 */
public class CertificateActivity$$ViewBinder<T extends CertificateActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the fields it owns are already set when these are filled.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titlebar'");
        // castView converts the found View to the field's type, which is inferred from the
        // assignment target, for example TextView for tv_titlebar.
        target.tv_titlebar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titlebar'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
        view = (View) finder.findRequiredView(source, R.id.ll_titlebar_back, "field 'll_titlebar_back'");
        target.ll_titlebar_back = finder.castView(view, R.id.ll_titlebar_back, "field 'll_titlebar_back'");
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = (View) finder.findRequiredView(source, R.id.et_IDnumber, "field 'et_IDnumber'");
        target.et_IDnumber = finder.castView(view, R.id.et_IDnumber, "field 'et_IDnumber'");
        view = (View) finder.findRequiredView(source, R.id.et_cardnumber, "field 'et_cardnumber'");
        target.et_cardnumber = finder.castView(view, R.id.et_cardnumber, "field 'et_cardnumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname'");
        target.tv_bankname = finder.castView(view, R.id.tv_bankname, "field 'tv_bankname'");
        view = (View) finder.findRequiredView(source, R.id.img_idcard_z, "field 'img_idcard_z'");
        target.img_idcard_z = finder.castView(view, R.id.img_idcard_z, "field 'img_idcard_z'");
        view = (View) finder.findRequiredView(source, R.id.img_idcard_f, "field 'img_idcard_f'");
        target.img_idcard_f = finder.castView(view, R.id.img_idcard_f, "field 'img_idcard_f'");
        view = (View) finder.findRequiredView(source, R.id.img_idcard_sc, "field 'img_idcard_sc'");
        target.img_idcard_sc = finder.castView(view, R.id.img_idcard_sc, "field 'img_idcard_sc'");
        view = (View) finder.findRequiredView(source, R.id.img_bankcard, "field 'img_bankcard'");
        target.img_bankcard = finder.castView(view, R.id.img_bankcard, "field 'img_bankcard'");
        view = (View) finder.findRequiredView(source, R.id.img_bankpic, "field 'img_bankpic'");
        target.img_bankpic = finder.castView(view, R.id.img_bankpic, "field 'img_bankpic'");
        view = (View) finder.findRequiredView(source, R.id.btn_tj, "field 'btn_tj'");
        target.btn_tj = finder.castView(view, R.id.btn_tj, "field 'btn_tj'");
        view = (View) finder.findRequiredView(source, R.id.rel_cerifi, "field 'rel_cerifi'");
        target.rel_cerifi = finder.castView(view, R.id.rel_cerifi, "field 'rel_cerifi'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tv_titlebar = null;
        target.tv_right = null;
        target.ll_titlebar_back = null;
        target.et_name = null;
        target.et_IDnumber = null;
        target.et_cardnumber = null;
        target.tv_bankname = null;
        target.img_idcard_z = null;
        target.img_idcard_f = null;
        target.img_idcard_sc = null;
        target.img_bankcard = null;
        target.img_bankpic = null;
        target.btn_tj = null;
        target.rel_cerifi = null;
    }
}
