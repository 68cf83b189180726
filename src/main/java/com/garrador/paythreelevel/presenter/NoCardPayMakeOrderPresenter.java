/*
 * Places a card-free payment order. makeOrderRequest packs the chosen card id, amount and point
 * flag into a JSON object together with two stored merchant values. It sends this through
 * setPackage, not the form-style setParams used by the card presenters, under
 * RequestIndex.NOCARDPAY_MAKE_ORDER. success hides the loading indicator and passes the bean to
 * the view under "bean". failed also shows the error text as a toast.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.NoCardPayMakeOrderBean;
import com.garrador.paythreelevel.usecase.NoCardPayMakeOrderUseCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无卡支付下单
 */

public class NoCardPayMakeOrderPresenter extends BasePresenter<NoCardPayMakeOrderUseCase, NoCardPayMakeOrderBean> {
    public NoCardPayMakeOrderPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected NoCardPayMakeOrderUseCase getUseCase() {
        return new NoCardPayMakeOrderUseCase(mContext);
    }

    @Override
    protected void success(NoCardPayMakeOrderBean bean) {
        mContext.hideLoading();
        Map map = new HashMap();
        map.put("bean", bean);
        view.showInfo(map, RequestIndex.NOCARDPAY_MAKE_ORDER);
    }

    @Override
    protected Class<?> getGenericsClass() {
        return NoCardPayMakeOrderBean.class;
    }


    @Override
    protected void failed(String errorMsg) {
        // After the base handling and hiding the indicator, the message is shown as a toast. This
        // is the only presenter here whose failure path does that.
        super.failed(errorMsg);
        mContext.hideLoading();
        ToastUtil.showMessage(mContext, errorMsg);
    }

    @Override
    protected void error() {
        super.error();
        mContext.hideLoading();
    }

    /**
     * 下单请求接口
     *
     * @param qpcid 选择的卡信息id
     */

    public void makeOrderRequest(String qpcid, String money, String isPoint) {
        // This method does not call showLoading, although each outcome override hides the
        // indicator.
        useCase.setSubscriber(subscriber)
                .setPackage(packageParams(qpcid, money, isPoint))
                .execute(RequestIndex.NOCARDPAY_MAKE_ORDER);
    }

    private JSONObject packageParams(String qpcid, String money, String isPoint) {
        JSONObject jsonObject = new JSONObject();
        try {
            // merId is read from stored "agent_id" and merName from stored "merchantname". qpcid,
            // payableAmount and isPoint are passed through as strings.
            jsonObject.put("merId", SharedUtil.getInstance(mContext).getString("agent_id"));
            jsonObject.put("qpcid", qpcid);
            jsonObject.put("merName", SharedUtil.getInstance(mContext).getString("merchantname"));
            jsonObject.put("payableAmount", money);
            jsonObject.put("isPoint", isPoint);
            // payChannel is put as an int, so it is serialized as a JSON number, not a quoted
            // string.
            jsonObject.put("payChannel", 63);

        } catch (JSONException e) {
            // If a put throws, the fields added before it remain and that partly filled object is
            // returned.
            e.printStackTrace();
        }
        return jsonObject;
    }


}
