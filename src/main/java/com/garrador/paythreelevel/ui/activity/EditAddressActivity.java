/*
 * Sets up the address editing screen: it supplies only its layout and an address presenter to the
 * base activity.
 */
package com.garrador.paythreelevel.ui.activity;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.EditAddressPresenter;

public class EditAddressActivity extends BasicActivity<EditAddressPresenter> {

    @Override
    protected EditAddressPresenter getPresenter() {
        return new EditAddressPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_address;
    }
}
