/*
 * Places goods orders and looks up delivery addresses. getPayPrderInfo wraps the consignee,
 * address, goods, payment and amount fields in a "body" object, then sends them with the shared
 * subscriber under RequestIndex.PLACEORDER. success unpacks status, message, order number and
 * order string into a map for the view. queryAddress uses its own subscriber, so its
 * GetDeliveryAddressBean result never reaches success; it reports status, message and address list
 * under RequestIndex.QUERYADDRESS. Both request bodies carry the stored "agent_id" as merId.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.GetDeliveryAddressBean;
import com.garrador.paythreelevel.bean.PayModel;
import com.garrador.paythreelevel.usecase.PayCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends BasePresenter<PayCase, PayModel> {
    public PayPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected PayCase getUseCase() {
        return new PayCase(mContext);
    }

    @Override
    protected void success(PayModel payModel) {
        // The four response fields are copied into separate keys, "status", "msg", "orderNo" and
        // "orderString", so the view does not depend on PayModel.
        String status = payModel.getStatus();
        String msg = payModel.getMessage();
        String orderNo = payModel.getOrderNo();
        String orderString = payModel.getOrderString();
        Map map = new HashMap();
        map.put("status", status);
        map.put("msg", msg);
        map.put("orderNo", orderNo);
        map.put("orderString", orderString);
        view.showInfo(map, RequestIndex.PLACEORDER);
    }

    @Override
    protected void failed(String errorMsg) {
        // After the error text is shown, the view gets an empty map through the one-argument
        // showInfo with no request index. An empty map therefore signals to the view that the
        // order was not placed.
        mContext.showError(errorMsg);
        Map map = new HashMap();
        view.showInfo(map);
    }

    @Override
    protected void error() {
        // Same empty-map signal as failed, but with no error text shown.
        Map map = new HashMap();
        view.showInfo(map);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return PayModel.class;
    }

    public void getPayPrderInfo(String name, String phone, String address, String distType, String goodsInf, String payWay, String price) {
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo(name, phone, address, distType, goodsInf, payWay, price))
                .execute(RequestIndex.PLACEORDER);
    }

    /**
     * Builds {"body": {...}}. remark is always an empty string, and merId comes from stored
     * "agent_id".
     */
    private JSONObject packageInfo(String name, String phone, String address, String distType, String goodsInf, String payWay, String price) {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("address", address);
            body.put("consignee", name);
            body.put("distType", distType);
            body.put("goodsInf", goodsInf);
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            body.put("payWay", payWay);
            body.put("phone", phone);
            body.put("remark", "");
            body.put("totalAmount", price);
            jsonRequest.put("body", body);
            // The full request, including name, phone and address, is logged before sending.
            LogUtil.d(jsonRequest + "上传参数");
        } catch (Exception e) {
            // Any exception leaves jsonRequest empty or partly filled, and it is still returned
            // and sent.
            e.printStackTrace();
        }
        return jsonRequest;
    }

    /**
     * The address list from getData goes to the view under "list", next to "status" and "msg".
     */
    public com.garrador.net.romote.Subscriber getQueryAddress() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object o) {
                GetDeliveryAddressBean getDeliveryAddressBean = (GetDeliveryAddressBean) o;
                String status = getDeliveryAddressBean.getStatus();
                String msg = getDeliveryAddressBean.getMessage();
                Map map = new HashMap();
                map.put("status", status);
                map.put("msg", msg);
                map.put("list", getDeliveryAddressBean.getData());
                view.showInfo(map, RequestIndex.QUERYADDRESS);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return GetDeliveryAddressBean.class;
            }
        };

    }

    public void queryAddress() {
        useCase.setSubscriber(getQueryAddress())
                .setPackage(packageInfo())
                .execute(RequestIndex.QUERYADDRESS);
    }

    /**
     * Overload used by queryAddress: the body holds only merId, taken from stored "agent_id".
     */
    private JSONObject packageInfo() {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonRequest.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest;
    }
}
