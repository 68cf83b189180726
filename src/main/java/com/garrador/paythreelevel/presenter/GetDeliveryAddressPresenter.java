/*
 * Lists and deletes the user's delivery addresses through one GetDeliveryAddressCase.
 * getQueryAddress sends the stored "agent_id" as merId under a "body" key as QUERYADDRESS, and
 * success passes the address list to the view tagged QUERYADDRESS. getDeleteAddressInfo sends the
 * address id with the same merId as DELETEADDRESS. It uses a separate subscriber that expects
 * ChangeAddressBean and reports status and message tagged DELETEADDRESS. Errors from a delete are
 * passed to the inherited subscriber, so both requests share one error path.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.net.romote.Subscriber;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.ChangeAddressBean;
import com.garrador.paythreelevel.bean.GetDeliveryAddressBean;
import com.garrador.paythreelevel.usecase.GetDeliveryAddressCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDeliveryAddressPresenter extends BasePresenter<GetDeliveryAddressCase,GetDeliveryAddressBean>{

    public GetDeliveryAddressPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected GetDeliveryAddressCase getUseCase() {
        return new GetDeliveryAddressCase(mContext);
    }

    @Override
    protected void success(GetDeliveryAddressBean getDeliveryAddressBean) {
        Map<String,Object> map=new HashMap<>();
        map.put("list",getDeliveryAddressBean.getData());
        // The tag lets the view tell this list apart from a delete result, which arrives tagged
        // DELETEADDRESS.
        view.showInfo(map,RequestIndex.QUERYADDRESS);
    }

    @Override
    protected void failed(String errorMsg) {
        mContext.showError(errorMsg);
    }

    @Override
    protected void error() {

    }

    @Override
    protected Class<?> getGenericsClass() {
        return GetDeliveryAddressBean.class;
    }

    public void getQueryAddress(){
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo())
                .execute(RequestIndex.QUERYADDRESS);
    }

    private JSONObject packageInfo(){
        JSONObject jsonRequest=new JSONObject();
        try {
            JSONObject body=new JSONObject();
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonRequest.put("body",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }

    /**
     * Builds a fresh subscriber on each call; it has to be set on the use case before execute,
     * which getDeleteAddressInfo does.
     */
    public com.garrador.net.romote.Subscriber getDeleteAddress() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public Class<?> getType() {
                return ChangeAddressBean.class;
            }

            @Override
            public void onCompleted(Object o) {
                ChangeAddressBean changeAddressBean= (ChangeAddressBean) o;
                String status=changeAddressBean.getStatus();
                String msg=changeAddressBean.getMessage();

                Map<String,Object> map=new HashMap<>();
                map.put("status",status);
                map.put("msg",msg);
                view.showInfo(map,RequestIndex.DELETEADDRESS);
            }

            @Override
            public void onError(Throwable e) {
                // Forwarding to the inherited subscriber sends delete failures through the same
                // handling as the query request.
                subscriber.onError(e);
            }
        };
    }

    public void getDeleteAddressInfo(String addressId) {
        useCase.setSubscriber(getDeleteAddress())
                .setPackage(packageUserInfo(addressId))
                .execute(RequestIndex.DELETEADDRESS);
    }


    /**
     * Wraps addressId and merId in {"body":{...}}; if a JSON error occurs, the returned object has
     * no body.
     */
    private JSONObject packageUserInfo(String addressId) {
        JSONObject jsonRequest=new JSONObject();

        try {
            JSONObject body=new JSONObject();
            body.put("addressId",addressId);
            body.put("merId",SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonRequest.put("body",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonRequest;
    }
}
