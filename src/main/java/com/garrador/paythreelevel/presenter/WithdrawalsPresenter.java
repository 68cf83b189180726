/*
 * Handles two wallet requests through one use case: a detail query and a withdrawal.
 * queryWalletInfo sends merId with the inherited subscriber, so its reply is parsed as
 * WithdrawalsBean and reaches success, which tags it WALLET. queryWithdrawalsInfo instead passes a
 * subscriber built per call that casts the reply to WalletWithdrawalsBean and tags it WITHDRAWALS.
 * That subscriber sends errors on to the shared one.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.net.romote.Subscriber;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.WalletWithdrawalsBean;
import com.garrador.paythreelevel.bean.WithdrawalsBean;
import com.garrador.paythreelevel.usecase.WithdrawalsCase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsPresenter extends BasePresenter<WithdrawalsCase,WithdrawalsBean> {
    public WithdrawalsPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected WithdrawalsCase getUseCase() {
        return new WithdrawalsCase(mContext);
    }

    @Override
    protected void success(WithdrawalsBean withdrawalsBean) {
        Map map = new HashMap();
        map.put("bean",withdrawalsBean);
        view.showInfo(map,RequestIndex.WALLET);
    }
    @Override
    protected Class<?> getGenericsClass() {
        return WithdrawalsBean.class;
    }

    /**
     * 点击钱包看明细发送请求
     */
    public void queryWalletInfo() {
        // Each request method passes its own subscriber just before execute, because both requests
        // share one use case instance.
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo())
                .execute(RequestIndex.WALLET);
    }

    /**
     * 钱包查询参数
     */
    private JSONObject packageInfo(){
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("merId",SharedUtil.getInstance(mContext).getString("agent_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }

    /**
     * 点击提现 设置监听
     */
    private com.garrador.net.romote.Subscriber queryWithdrawalsInfor() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object result) {
                // The cast relies on the result being a WalletWithdrawalsBean, the class getType
                // reports; a result of any other class throws ClassCastException here.
                WalletWithdrawalsBean walletWithdrawalsBean = (WalletWithdrawalsBean) result;
                Map map = new HashMap();
                map.put("bean",walletWithdrawalsBean);
                // The outer presenter's view is named explicitly from inside the anonymous class;
                // the WITHDRAWALS index lets the view tell this reply from the WALLET-tagged
                // wallet query.
                WithdrawalsPresenter.this.view.showInfo(map,RequestIndex.WITHDRAWALS);
            }

            // Errors are passed on to the shared subscriber's error handling.
            @Override
            public void onError(Throwable error) {
                subscriber.onError(error);
            }

            @Override
            public Class<?> getType() {
                return WalletWithdrawalsBean.class;
            }
        };
    }

    /**
     * 点击钱包提现发送请求
     */
    public void queryWithdrawalsInfo(String money){
        // A new subscriber is created on every call, so no state from an earlier withdrawal reply
        // carries over.
        useCase.setSubscriber(queryWithdrawalsInfor())
                .setPackage(packageWithdrawalsInfo(money))
                .execute(RequestIndex.WITHDRAWALS);
    }

    private JSONObject packageWithdrawalsInfo(String money){
        JSONObject bodyObject = new JSONObject();
        try {
            // The amount is sent as the caller's string, unchanged; nothing here parses it or
            // checks its range.
            bodyObject.put("amount",money);
            bodyObject.put("merId",SharedUtil.getInstance(mContext).getString("agent_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObject;
    }
}
