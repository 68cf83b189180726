/*
 * Runs four bank-card requests for the view: the card's bank information, card approval status, a
 * quick-pay card lookup and a login. The first goes through the base class's shared subscriber
 * with a JSON package. The other three each install their own subscriber and send form parameters
 * keyed by mid or loginName. Every result reaches the view as a map tagged with a RequestIndex, so
 * one view can tell the replies apart. The approval-status and login calls show a loading
 * indicator, and their callbacks hide it on both success and network error.
 */
package com.garrador.paythreelevel.presenter;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.MyApplication;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.bean.BankCardApproveStatusBean;
import com.garrador.paythreelevel.bean.BankCardInfoBean;
import com.garrador.paythreelevel.bean.BindTidBean;
import com.garrador.paythreelevel.bean.TransHistoryLoginBean;
import com.garrador.paythreelevel.usecase.BankCardInfoCase;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardInfoPresenter extends BasePresenter<BankCardInfoCase, BankCardInfoBean> {

    public BankCardInfoPresenter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BankCardInfoCase getUseCase() {
        return new BankCardInfoCase(mContext);
    }

    @Override
    protected void success(BankCardInfoBean bankCardInfoBean) {

        // Only runs when the status equals the success code, so the view receives status "0" along
        // with the payment line, bank name, bank image and card type.
        String status = bankCardInfoBean.getStatus();
        String msg = bankCardInfoBean.getMessage();
        String paymentLine = bankCardInfoBean.getPaymentLine();
        String paymentBank = bankCardInfoBean.getPaymentBank();
        String paymentBankImg = bankCardInfoBean.getPaymentBankImg();
        String cardType = bankCardInfoBean.getCardType();
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("msg", msg);
        map.put("paymentLine", paymentLine);
        map.put("paymentBank", paymentBank);
        map.put("paymentBankImg", paymentBankImg);
        map.put("cardType",cardType);
        view.showInfo(map, RequestIndex.PARTNERBANKCARD);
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
        return BankCardInfoBean.class;
    }
    //-----------------设置卡银行信息----------------
    public void getBankCardInfo( ) {
        // Uses the shared subscriber, so a non-success status goes to failed() and shows the
        // server's error text.
        useCase.setSubscriber(subscriber)
                .setPackage(packageInfo()).execute(RequestIndex.PARTNERBANKCARD);

    }
    private JSONObject packageInfo() {

        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            JSONObject body = new JSONObject();

            // The header reads the stored "agentId" entry. The body's cardBin is the stored
            // "cardNo", which the user-information request in CertificatePresenter saves.
            header.put("agentId", SharedUtil.getInstance(mContext).getString("agentId"));
            header.put("channel", "android");
            header.put("token_id", "");
            header.put("version_no", MyApplication.versionName);
            body.put("cardBin", SharedUtil.getInstance(mContext).getString("cardNo"));
            // agent_id is sent as a fixed "0", not read from storage.
            body.put("agent_id", "0");
            jsonRequest.put("header", header);
            jsonRequest.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonRequest;
    }

    //===================宝单绑定查询=============

    private com.garrador.net.romote.Subscriber bankCardApproveStatusSubscriber() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object bean) {

                // Loading is hidden before anything else, so it clears even when no row comes
                // back.
                mContext.hideLoading();
                BankCardApproveStatusBean baodanBean = (BankCardApproveStatusBean) bean;
                boolean success = baodanBean.getSuccess();
                String msg = baodanBean.getMsg();
                // When rows are null or empty the view is never called, so it gets no callback at
                // all. Only the first row is read. A null getObj() is treated like no rows.
                if (baodanBean.getObj()!=null&&baodanBean.getObj().getRows()!=null&&baodanBean.getObj().getRows().size()>0) {
                    String approvestatus = baodanBean.getObj().getRows().get(0).getAPPROVESTATUS();
                    String userName = baodanBean.getObj().getRows().get(0).getBANKACCNAME();
                    String userNum = baodanBean.getObj().getRows().get(0).getBANKACCNO();
                    Map<String, Object> map = new HashMap<>();
                    // The values come from the first row's approval status, account name and
                    // account number. success and msg are copied from the top level of the
                    // response.
                    map.put("success", success);
                    map.put("msg", msg);
                    map.put("approvestatus", approvestatus);
                    map.put("bankAccName", userName);
                    map.put("bankNumber", userNum);
                    view.showInfo(map, RequestIndex.BANK_CARD_APPROVE_STATUS);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures skip the shared subscriber: loading is hidden and a fixed toast
                // is shown, but the view is not called.
                mContext.hideLoading();
                ToastUtil.showMessage(mContext, "网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BankCardApproveStatusBean.class;
            }
        };
    }

    public void bankCardApproveStatus(String mid) {
        // Loading is shown before the request, and both callbacks of the approval-status
        // subscriber hide it.
        mContext.showLoading();
        // Sends form parameters through setParams instead of a JSON package.
        useCase.setSubscriber(bankCardApproveStatusSubscriber()).setParams(getBankParams(mid)).execute(RequestIndex.BANK_CARD_APPROVE_STATUS);
    }

    private RequestParams getBankParams(String mid) {
        RequestParams paramBody = new RequestParams();
        paramBody.put("mid", mid);
        return paramBody;
    }

    //=========查询快捷卡======
    private com.garrador.net.romote.Subscriber getQuickBankCard() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object invoiceBean) {

                BindTidBean bindTidBean = (BindTidBean) invoiceBean;
                Map<String, Object> map = new HashMap<>();
                // The whole bean goes to the view without a status check, so the view decides what
                // counts as success.
                map.put("bean", bindTidBean);
                view.showInfo(map, RequestIndex.QUICKPAYBANKCARD);
            }

            // On network failure nothing happens: no toast is shown and the view gets no callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public Class<?> getType() {
                return BindTidBean.class;
            }
        };
    }

    public void getQuickBC(String mid) {
        // No loading indicator is shown for this lookup, which fits its subscriber, since that
        // subscriber hides none.
        useCase.setSubscriber(getQuickBankCard()).setParams(quickBankInfo(mid)).execute(RequestIndex.QUICKPAYBANKCARD);
    }

    private RequestParams quickBankInfo(String mid) {
        RequestParams paramBody = new RequestParams();
        paramBody.put("mid", mid);
        return paramBody;
    }

    //-------登录-----
    private com.garrador.net.romote.Subscriber loginSubscriber() {
        return new com.garrador.net.romote.Subscriber() {
            @Override
            public void onCompleted(Object bean) {

                mContext.hideLoading();
                TransHistoryLoginBean loginBean = (TransHistoryLoginBean) bean;
                // The view gets "success" and "message" keys here, not the "status"/"msg" keys
                // that the shared subscriber path uses.
                boolean success = loginBean.isSuccess();
                String message = loginBean.getMessage();
                Map<String, Object> map = new HashMap<>();
                map.put("success", success);
                map.put("message", message);
                view.showInfo(map, RequestIndex.BAODAN_LOGIN);
            }

            @Override
            public void onError(Throwable e) {
                mContext.hideLoading();
                ToastUtil.showMessage(mContext, "网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return TransHistoryLoginBean.class;
            }
        };
    }

    public void login(String mid) {
        // Loading is shown first, and both callbacks of loginSubscriber hide it.
        mContext.showLoading();
        useCase.setSubscriber(loginSubscriber()).setParams(loginParams(mid)).execute(RequestIndex.BAODAN_LOGIN);
    }

    private RequestParams loginParams(String mid) {
        RequestParams paramBody = new RequestParams();
        // The mid is sent under the loginName parameter.
        paramBody.put("loginName", mid);
        return paramBody;
    }
}
