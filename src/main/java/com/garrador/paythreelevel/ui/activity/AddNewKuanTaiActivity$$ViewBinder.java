/*
 * ButterKnife binder for AddNewKuanTaiActivity: bind looks up the name field and the confirm
 * button by id and assigns them to the activity, and unbind clears both references.
 */
package com.garrador.paythreelevel.ui.activity;

import com.garrador.paythreelevel.R;

public class AddNewKuanTaiActivity$$ViewBinder<T extends com.garrador.paythreelevel.ui.activity.AddNewKuanTaiActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        android.view.View view;
        // findRequiredView throws if the id is absent; the quoted text names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.et_kuanTai_name, "field 'et_kuanTai_name'");
        target.et_kuanTai_name = finder.castView(view, R.id.et_kuanTai_name, "field 'et_kuanTai_name'");
        view = finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure'");
        target.bt_sure = finder.castView(view, R.id.bt_sure, "field 'bt_sure'");
    }

    @Override public void unbind(T target) {
        target.et_kuanTai_name = null;
        target.bt_sure = null;
    }
}
