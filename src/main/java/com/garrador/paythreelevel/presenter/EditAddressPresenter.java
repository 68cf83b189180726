/*
 * Binds the presenter base to EditAddressCase and EditAddressBean. It builds no use case, reports
 * no generic class, and takes no action on a successful response.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.EditAddressBean;
import com.garrador.paythreelevel.usecase.EditAddressCase;

public class EditAddressPresenter extends BasePresenter<EditAddressCase,EditAddressBean> {

    public EditAddressPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected EditAddressCase getUseCase() {
        return null;
    }

    @Override
    protected void success(EditAddressBean editAddressBean) {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return null;
    }
}
