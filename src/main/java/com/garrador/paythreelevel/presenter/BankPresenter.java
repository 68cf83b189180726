/*
 * Requests the bank list through the shared base subscriber and hands the whole parsed bean to the
 * view under the BANKLIST index. Failures follow the base class's default handling.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.BankBean;
import com.garrador.paythreelevel.usecase.BankUseCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BankPresenter extends BasePresenter<BankUseCase,BankBean> {

    public BankPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BankUseCase getUseCase() {
        return new BankUseCase(mContext);
    }

    @Override
    protected void success(BankBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("bean",bean);
        view.showInfo(map, RequestIndex.BANKLIST);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return BankBean.class;
    }

    /**
     * Only responses with the success status reach success(), since the shared subscriber is used.
     */
    public void getBankList() {
        useCase.setSubscriber(subscriber).setPackage(getBankParams()).execute(RequestIndex.BANKLIST);
    }
    /**
     * Public and takes no caller input. The package holds one fixed entry, and a put failure is
     * only printed.
     */
    public JSONObject getBankParams() {
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
