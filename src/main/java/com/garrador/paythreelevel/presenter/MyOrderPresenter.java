/*
 * Loads a merchant's order list for four tab codes and switches an order's delivery mode. Every
 * list request builds the same JSON body and runs through the one use case. The ALL request uses
 * the shared subscriber and reaches success(), while WAIT, HAVE and REFUND each attach their own
 * subscriber, so each reply is tagged with its own RequestIndex. In every case the view receives
 * the MyOrderBean under "bean". updateReceiptType sends the order number, price and pick-up flag,
 * with a merchant id chosen by that flag.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.Constants;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.MyOrderBean;
import com.garrador.paythreelevel.bean.OrderSubmitBean;
import com.garrador.paythreelevel.usecase.MyOrderUseCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyOrderPresenter extends BasePresenter<MyOrderUseCase, MyOrderBean> {
    public MyOrderPresenter(BaseActivity mContext) {
        super(mContext);
    }

    @Override
    protected MyOrderUseCase getUseCase() {
        return new MyOrderUseCase(mContext);
    }

    @Override
    protected void success(MyOrderBean bean) {
        // Only getOrderMessagesInfoAll attaches the shared subscriber, so its result is tagged
        // ORDERMESSAGESINFO_ALL.
        Map<String, Object> map = new HashMap<>();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.ORDERMESSAGESINFO_ALL);
    }

    @Override
    protected void failed(String errorMsg) {
        // Keeps the base failure handling, then also gives the view the message under errorMsg,
        // with no RequestIndex.
        super.failed(errorMsg);
        Map<String, Object> map = new HashMap<>();
        map.put("errorMsg", errorMsg);
        view.showInfo(map);
    }





    @Override
    protected Class<?> getGenericsClass() {
        return MyOrderBean.class;
    }

    /**
     * The caller passes the tab code as status, and packageParams turns it into the server value.
     */
    public void getOrderMessagesInfoAll(String mid, int page, int pageSize, int status) {
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(mid, page, pageSize, status))
                .execute(RequestIndex.ORDERMESSAGESINFO_ALL);
    }

    public void getOrderMessagesInfoWait(String mid, int page, int pageSize, int status) {
        // A per-call subscriber replaces the shared one for this request, so the reply is tagged
        // WAIT rather than ALL.
        useCase.setSubscriber(orderWait())
                .setPackage(packageParams(mid, page, pageSize, status))
                .execute(RequestIndex.ORDERMESSAGESINFO_WAIT);
    }

    public void getOrderMessagesInfoHave(String mid, int page, int pageSize, int status) {
        useCase.setSubscriber(orderHave())
                .setPackage(packageParams(mid, page, pageSize, status))
                .execute(RequestIndex.ORDERMESSAGESINFO_HAVE);
    }

    public void getOrderMessagesInfoRefund(String mid, int page, int pageSize, int status) {
        useCase.setSubscriber(orderRefund())
                .setPackage(packageParams(mid, page, pageSize, status))
                .execute(RequestIndex.ORDERMESSAGESINFO_REFUND);
    }

    /**
     * onError in this and the other order list subscribers hands the error to the shared
     * subscriber, which hides loading and shows the network message.
     */
    private com.garrador.net.romote.Subscriber orderWait() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object t) {
                // The cast relies on getType() returning MyOrderBean.class. The bean goes to the
                // view even when null.
                MyOrderBean bean = (MyOrderBean) t;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", bean);
                view.showInfo(map, RequestIndex.ORDERMESSAGESINFO_WAIT);
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public Class<?> getType() {
                return MyOrderBean.class;
            }
        };
    }

    private com.garrador.net.romote.Subscriber orderHave() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object t) {
                MyOrderBean bean = (MyOrderBean) t;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", bean);
                view.showInfo(map, RequestIndex.ORDERMESSAGESINFO_HAVE);
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public Class<?> getType() {
                return MyOrderBean.class;
            }
        };
    }

    private com.garrador.net.romote.Subscriber orderRefund() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object t) {
                MyOrderBean bean = (MyOrderBean) t;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", bean);
                view.showInfo(map, RequestIndex.ORDERMESSAGESINFO_REFUND);
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public Class<?> getType() {
                return MyOrderBean.class;
            }
        };
    }

    private JSONObject packageParams(String mid, int page, int pageSize, int status) {
        JSONObject bodyObject = new JSONObject();
        try {
            // page and pageSize go out as strings; for example, page 2 and size 20 give "2" and
            // "20".
            bodyObject.put("merId", mid);
            bodyObject.put("page", "" + page);
            bodyObject.put("pageSize", "" + pageSize);
            // Maps the screen's tab codes to server status values: ALL sends "", WAIT sends "1",
            // HAVE sends "3", REFUND sends "4". Any other code leaves "status" out entirely.
            if (Constants.ALL == status) {
                bodyObject.put("status", "");
            } else if (Constants.WAIT == status) {
                bodyObject.put("status", "1");
            } else if (Constants.HAVE == status) {
                bodyObject.put("status", "3");
            } else if (Constants.REFUND == status) {
                bodyObject.put("status", "4");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    /**
     * distType is sent as isPickUp and transAmount as price.
     */
    private JSONObject packageOrderNo(String orderNo, String transAmount, String distType) {
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("orderNo", orderNo);
            bodyObject.put("isPickUp", distType);
            bodyObject.put("price", transAmount);
            // "1" takes merId from the stored "pmerId" entry. Any other value, null included,
            // takes it from "agent_id", because "1".equals(null) is false.
            if ("1".equals(distType)) {
                bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("pmerId"));
            } else {
                bodyObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    /**
     * 切换派送方式请求
     *
     * @param orderNo
     */
    public void updateReceiptType(String orderNo, String transAmount, String distType) {
        // The reply comes back through updateReceiptTypeSubscriber, tagged UPDATERECEIPTTYPE, with
        // the OrderSubmitBean under "bean".
        useCase.setSubscriber(updateReceiptTypeSubscriber())
                .setPackage(packageOrderNo(orderNo, transAmount, distType))
                .execute(RequestIndex.UPDATERECEIPTTYPE);
    }

    private com.garrador.net.romote.Subscriber updateReceiptTypeSubscriber() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object t) {
                // The cast relies on getType() returning OrderSubmitBean.class.
                OrderSubmitBean bean = (OrderSubmitBean) t;
                Map<String, Object> map = new HashMap<>();
                map.put("bean", bean);
                view.showInfo(map, RequestIndex.UPDATERECEIPTTYPE);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return OrderSubmitBean.class;
            }
        };
    }

}
