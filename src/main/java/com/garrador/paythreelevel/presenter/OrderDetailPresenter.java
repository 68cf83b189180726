/*
 * Serves two order requests through the same useCase field. getGoodsOrderInfo sends the order
 * number with the shared subscriber, and its result reaches success, which passes an
 * OrderDetailBean to the view under RequestIndex.GOODSORDERINFO. updateReceiptType sends the order
 * number, delivery type and price with a dedicated subscriber. That subscriber casts its result to
 * OrderSubmitBean and reports it under RequestIndex.UPDATERECEIPTTYPE, so the view tells the two
 * replies apart by index. Each call sets its subscriber before execute, so the subscriber always
 * matches the request being sent.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.OrderDetailBean;
import com.garrador.paythreelevel.bean.OrderSubmitBean;
import com.garrador.paythreelevel.usecase.OrderDetailUseCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetailPresenter extends BasePresenter<OrderDetailUseCase, OrderDetailBean> {
    public OrderDetailPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected OrderDetailUseCase getUseCase() {
        return new OrderDetailUseCase(mContext);
    }


    @Override
    protected void success(OrderDetailBean bean) {
        Map map = new HashMap();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.GOODSORDERINFO);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return OrderDetailBean.class;
    }

    public void getGoodsOrderInfo(String orderNo) {
        useCase.setSubscriber(subscriber)
                .setPackage(packageGoodsOrder(orderNo))
                .execute(RequestIndex.GOODSORDERINFO);
    }

    public void updateReceiptType(String orderNo, String distType, String amount) {
        // A fresh subscriber is built for each call, so this reply never goes through success,
        // which expects an OrderDetailBean.
        useCase.setSubscriber(updateReceiptTypeSubscriber())
                .setPackage(packageOrderNo(orderNo, distType, amount))
                .execute(RequestIndex.UPDATERECEIPTTYPE);
    }

    /**
     * Fully qualified Subscriber type; getType tells the caller which bean class to produce for
     * onCompleted.
     */
    private com.garrador.net.romote.Subscriber updateReceiptTypeSubscriber() {
        return new com.garrador.net.romote.Subscriber() {


            // The cast relies on getType returning OrderSubmitBean.class. Errors are passed on to
            // the shared subscriber so the view is told of the failure.
            @Override
            public void onCompleted(Object o) {
                OrderSubmitBean bean = (OrderSubmitBean) o;
                Map map = new HashMap();
                map.put("bean", bean);
                // The view receives the submit result under "bean", tagged UPDATERECEIPTTYPE.
                view.showInfo(map, RequestIndex.UPDATERECEIPTTYPE);
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public Class<?> getType() {
                return OrderSubmitBean.class;
            }
        };
    }

    private JSONObject packageOrderNo(String orderNo, String distType, String amount) {
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("orderNo", orderNo);
            // The merchant id depends on the delivery type. "1" reads stored "pmerId"; any other
            // value, including null, reads stored "agent_id". For example, "0" sends the agent_id
            // value.
            if ("1".equals(distType))
                bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("pmerId"));
            else
                bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            // The same distType string is also sent as isPickUp, and amount is sent as price.
            bodyObject.put("isPickUp", distType);
            bodyObject.put("price", amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    /**
     * Only the order number is needed to look up the order detail.
     */
    private JSONObject packageGoodsOrder(String orderNo) {
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("orderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
