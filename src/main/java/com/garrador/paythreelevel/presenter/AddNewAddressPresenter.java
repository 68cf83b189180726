/*
 * Sends add-address and edit-address requests through the single use case the base class builds,
 * and reports each outcome to the view as a status/msg map. Adding uses the shared base
 * subscriber, so only responses whose status matches the success code reach success(). Editing
 * installs its own subscriber, which passes every parsed response to the view. Both requests wrap
 * the same contact fields under a "body" key and take merId from the stored "agent_id" value.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.ChangeAddressBean;
import com.garrador.paythreelevel.bean.NewAddressBean;
import com.garrador.paythreelevel.usecase.NewAddressCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewAddressPresenter extends BasePresenter<NewAddressCase, NewAddressBean> {

    public AddNewAddressPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NewAddressCase getUseCase() {
        return new NewAddressCase(mContext);
    }

    @Override
    protected void success(NewAddressBean newAddressBean) {
        // Only the shared subscriber's success branch calls this, so with the base success code
        // the status put in the map is "0".
        String status = newAddressBean.getStatus();
        String msg = newAddressBean.getMessage();
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("msg", msg);
        // The index lets the view tell this reply from edit results, which arrive at the same
        // showInfo tagged CHANGEADDRESS.
        view.showInfo(map, RequestIndex.ADDNEWADDRESS);
    }

    @Override
    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
    }

    /**
     * Left empty because the base subscriber has already hidden loading and shown the poor-network
     * message before calling this hook.
     */
    @Override
    protected void error() {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return NewAddressBean.class;
    }


    public void getAddNewAddress(String consigneeName, String consigneeIphone,
                                 String consigneeAddress, String isDefault) {
        // setSubscriber replaces the subscriber on the shared use case, so this call restores the
        // base subscriber after any earlier edit request. Subscriber and package are set before
        // execute.
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo(consigneeName, consigneeIphone, consigneeAddress, isDefault))
                .execute(RequestIndex.ADDNEWADDRESS);
    }

    private JSONObject packageInfo(String consigneeName, String consigneeIphone,
                                   String consigneeAddress, String isDefault) {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("address", consigneeAddress);
            body.put("area", "");
            body.put("consignee", consigneeName);
            body.put("isDefault", isDefault);
            // merId is read from the stored "agent_id" entry, so it must be saved before this
            // runs. The area field is fixed and not taken from the caller.
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            body.put("phone", consigneeIphone);
            jsonRequest.put("body", body);

        } catch (JSONException e) {
            // A failed put is only printed, and the partly built request is still returned and
            // sent.
            e.printStackTrace();
        }
        return jsonRequest;
    }

    public com.garrador.net.romote.Subscriber getChangeAddress() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object invoiceBean) {
                // Unlike the shared subscriber, this callback checks no status, so the view gets
                // status and message for success and failure alike and must read status itself.
                ChangeAddressBean changeAddressBean = (ChangeAddressBean) invoiceBean;
                String status = changeAddressBean.getStatus();
                String msg = changeAddressBean.getMessage();
                Map<String, Object> map = new HashMap<>();
                map.put("status", status);
                map.put("msg", msg);
                view.showInfo(map, RequestIndex.CHANGEADDRESS);
            }

            // Network errors on the edit request go to the shared subscriber, which hides loading
            // and shows the network message.
            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public Class<?> getType() {
                return ChangeAddressBean.class;
            }
        };
    }

    public void getChangeAddressInfo(String consigneeName, String consigneeIphone,
                                     String consigneeAddress, String addressId, String isDefault) {
        // A new subscriber is built for each call and stays installed on the use case until
        // another setSubscriber call replaces it.
        useCase.setSubscriber(getChangeAddress())
                .setPackage(packageUserInfo(consigneeName, consigneeIphone, consigneeAddress, addressId, isDefault))
                .execute(RequestIndex.CHANGEADDRESS);
    }

    private JSONObject packageUserInfo(String consigneeName, String consigneeIphone,
                                       String consigneeAddress, String addressId, String isDefault) {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("address", consigneeAddress);
            // The fields match the add request, plus addressId, which picks the address to edit.
            body.put("addressId", addressId);
            body.put("area", "");
            body.put("consignee", consigneeName);
            body.put("isDefault", isDefault);
            body.put("phone", consigneeIphone);
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonRequest.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }
}
