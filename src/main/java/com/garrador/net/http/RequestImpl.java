/*
 * Process-wide entry point that maps each server call to a URL constant and an engine. A call goes
 * either through the AsyncHttpClient engine, as a form post or a JSON post, or through
 * OKHttpEngine as a JSON post, and JSON bodies are sent with or without the header envelope.
 * Results reach the caller later through the subscriber set by setSubscriber, not through return
 * values. The instance and its handler are shared, so setSubscriber must be called before a
 * request, and whichever subscriber was set last receives the results.
 */
package com.garrador.net.http;

import android.content.Context;

import com.garrador.net.romote.HttpEngine;
import com.garrador.net.romote.HttpResponseHandler;
import com.garrador.net.romote.Subscriber;
import com.garrador.net.util.URL;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class RequestImpl {
    protected HttpEngine httpEngine;
    protected OKHttpEngine okhttpEngine;
    protected HttpResponseHandler handler;
    /**
     * Singleton instance, created lazily by getInstance.
     */
    private static RequestImpl request = null;

    /**
     * Both engines are built once, with the context of the first getInstance call.
     */
    private RequestImpl(Context mContext){
        httpEngine = new HYBUnionAsyncHttpEngine(mContext);
        okhttpEngine = new OKHttpEngine(mContext);
    }

    /**
     * Wraps the subscriber in a fresh HttpResponseHandler for the async engine and hands the same
     * subscriber to OKHttpEngine, so both paths report to it; until this is first called, handler
     * is null.
     */
    public void setSubscriber(Subscriber subscriber){
        handler = new HttpResponseHandler(subscriber);
        okhttpEngine.setSubscriber(subscriber);
    }

    /**
     * Creates the instance only on the first call; later calls return it and ignore their context
     * argument.
     */
    public static RequestImpl getInstance(Context mContext){
        if (request == null){
            request = new RequestImpl(mContext);
        }
        return request;
    }

    // 实名认证
    public void getRealNameAuth(RequestParams reqBody) {
        // Sent as a form post through the async engine, with the reply going to handler.
        httpEngine.post(URL.REALNAMEAUTH, reqBody, handler);
    }


    public void getTodayProfit(JSONObject reqBody){
        // The three-argument postJson wraps the body in the header envelope before sending it
        // through OkHttp.
        okhttpEngine.postJson(URL.TODAY_PROFIT, reqBody, handler);
    }

    // 登陆
    public void getLogin(JSONObject reqBody) {
        // The try only catches exceptions thrown while the call is built and enqueued; network and
        // parse errors arrive through the subscriber instead.
        try {
            okhttpEngine.postJson(URL.LOGIN_URL, reqBody, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取版本号
    public void getVersion(JSONObject reqBody){
        try {
            // Passing false sends reqBody as given, without the header envelope, as in every call
            // here that passes false.
            okhttpEngine.postJson(URL.GET_VERSION_URL, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取验证码
    public void getVdCode(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.GET_VALIDATION_CODE, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //找回密码
    public void getFindPassword(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.FIND_PWS_URL, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //重置密码
    public void getResetPassword(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.RESET_PWS_URL, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //修改密码
    public void getChangePassword(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.CHANGE_PWS_URL, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //本月分润
    public void getMyProfit(JSONObject reqBody) {
        okhttpEngine.postJson(URL.MY_PROFIT, reqBody, handler);
    }

    // 获取直推商户列表
    public void getDirectMerList(JSONObject reqBody) {
        // Header-wrapped JSON through OkHttp, with the reply parsed into the subscriber's type;
        // the calls down to getOrderMessagesInfo follow the same pattern.
        okhttpEngine.postJson(URL.DIRECTMERLIST, reqBody, handler);
    }

    // 获取直推商户详情列表
    public void getDirectDetailList(JSONObject reqBody) {
        okhttpEngine.postJson(URL.DIRECTDETAILMERLIST, reqBody, handler);
    }

    // 获取团队管理列表
    public void getTeamList(JSONObject reqBody) {
        okhttpEngine.postJson(URL.TEAMLIST, reqBody, handler);
    }

    // 获取银行卡列表
    public void getBankList(JSONObject reqBody) {
        okhttpEngine.postJson(URL.BANKLIST, reqBody, handler);
    }

    // 获取银行
    public void getBank(JSONObject reqBody) {
        okhttpEngine.postJson(URL.BANKINFO, reqBody, handler);
    }

    // 获取商品订单项
    public void getGoodsOrderInfo(JSONObject reqBody) {
        okhttpEngine.postJson(URL.GOODSORDERINFO, reqBody, handler);
    }

    // 更新开票状态
    public void updateReceiptType(JSONObject reqBody) {
        okhttpEngine.postJson(URL.UPDATERECEIPTTYPE, reqBody, handler);
    }

    // 获取商品订单项列表
    public void getOrderMessagesInfo(JSONObject reqBody) {
        okhttpEngine.postJson(URL.ORDERMESSAGESINFO, reqBody, handler);
    }

    //获取用户信息
    public void getUserInfor(JSONObject reqBody){
        try {
            // User info, commodity and address calls below all send their JSON through OkHttp
            // without the header envelope.
            okhttpEngine.postJson(URL.QUERY_INFORMATION, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取商品信息
    public void getCommodityInfo(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.GET_COMMODITY_INFO, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询地址
    public void getQueryAddress(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.Query_Address, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加新地址
    public void getAddNewAddress(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.ADDNEWADDRESS, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更改地址
    public void getChangeAddress(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.CHANGEADDRESS, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除地址
    public void getDeleteAddress(JSONObject reqBody){
        try {
            okhttpEngine.postJson(URL.DELETEADDRESS, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //复制卡号获取用户银行卡信息
    public void queryBankName(JSONObject reqBody) {
        try {
            okhttpEngine.postJson(URL.QUERYBANKNAME, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pay order request sent through OkHttp without the header envelope.
     */
    public void getPayOrder(JSONObject reqBody) {
        try {
            okhttpEngine.postJson(URL.GETPAYORDER, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提交修改银行卡资料
    public void commitModifyBankCardData(RequestParams params) {
        // Form post through the async engine; the savings card variant below posts to a separate
        // URL constant in the same way.
        httpEngine.post(URL.COMMIT_MODIFY_BANKCARD_DATA, params, handler);
    }


    //提交修改银行卡资料
    public void commitModifyKJBankCardData(RequestParams params) {
        httpEngine.post(URL.COMMIT_MODIFY_KJBANKCARD_DATA, params, handler);
    }

    //查询用户所有的银行卡名字
    public void queryAllBankname(JSONObject reqBody){
        try {
            // JSON post through the async engine without the header; the reply goes to handler,
            // which wraps the subscriber set last.
            httpEngine.postJson(URL.QUERYALLBANKNAME, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    //查看更多通知
    public void queryMoreNotice(JSONObject reqBody) {
        try {
            // The two-argument postJson on the async engine adds the header envelope, as do the
            // nickname, fund record, wallet, withdrawal, banner and declaration calls below.
            httpEngine.postJson(URL.QUERY_NOTICE, reqBody, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询通知，若用户未完成实名认证
    public void queryNotRealName(JSONObject reqBody) {
        try {
            httpEngine.postJson(URL.QUERY_NOT_REAL_NAME, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //修改昵称
    public void getChangeNikeName(JSONObject reqBody) {
        try {
            httpEngine.postJson(URL.NIKE_NAME, reqBody, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //收益记录
    public void getFundRecoed(JSONObject reqBody) {
        try {
            httpEngine.postJson(URL.FUND_RECORD, reqBody, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //反馈
    public void getFeedBack(RequestParams params) {
        // Feedback goes as a form post rather than JSON.
        httpEngine.post(URL.FEED_BACK, params, handler);
    }

    //钱包
    public void getWallet(JSONObject reqBody) {
        try {
            httpEngine.postJson(URL.WALLET, reqBody, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提现个人
    public void getWithdrawals(JSONObject reqBody) {
        try {
            httpEngine.postJson(URL.WITHDRAWALS, reqBody, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //banner
    public void querBanner(JSONObject reqBody) {
        try {
            httpEngine.postJson(URL.BANNER, reqBody, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开通声明
    public void getOpenForm(JSONObject reqBody){
        try {
            httpEngine.postJson(URL.OPEN_FORM, reqBody, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //无卡代付绑卡、添加新卡
    public void noCardPayAddCard(RequestParams params) {
        // The no-card-pay add, manage, unbind and service agreement calls all use form posts on
        // the async engine.
        httpEngine.post(URL.NO_CARD_PAY_ADDCARD_URL, params, handler);
    }


    //无卡代付银行卡管理
    public void noCardPayCardManager(RequestParams params) {
        httpEngine.post(URL.NO_CARD_PAY_CARDMANAGER_URL, params, handler);
    }


    //无卡代付解绑
    public void noCardPayRemoveCard(RequestParams params) {
        httpEngine.post(URL.NO_CARD_PAY_REMOVECARD_URL, params, handler);
    }


    //无卡代付服务协议
    public void noCardPaySelectSerVice(RequestParams params){
        httpEngine.post(URL.NO_CARD_PAY_SELECTSERVICE_URL, params, handler);
    }


    //无卡代付下单
    public void noCardPayMakeOrder(JSONObject reqBody){
        try {
            // Order placement is sent as JSON without the header envelope, unlike the card calls
            // above.
            httpEngine.postJson(URL.NO_CARD_PAY_MAKEORDER_URL, reqBody, handler, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //交易记录
    public void getTransactionRecordInfo(JSONObject reqBody) {
        // Transaction records go through OkHttp with the header envelope.
        okhttpEngine.postJson(URL.QUERY_LMF_NEW_BILLING_DA, reqBody, handler);
    }

    //用户认证状态查询
    public void getAppRovesTatus(RequestParams params) {
        // Same URL as queryMerchantStatusRequest and queryIDnum; the three differ only in the
        // params the caller supplies.
        httpEngine.post(URL.QUERY_MERCHENT_INFO, params, handler);
    }

    //激活状态查询
    public void getActivityFase(RequestParams params) {
        httpEngine.post(URL.ACTIVITYFASE, params, handler);
    }

    //银行卡认证，查询商户信息
    public void bankCardApproveStatus(RequestParams params) {
        httpEngine.post(URL.BANKCARD_APPROVE_STATUS, params, handler);
    }

    //商户认证状态查询
    public void queryMerchantStatusRequest(RequestParams params) {
        httpEngine.post(URL.QUERY_MERCHENT_INFO, params, handler);
    }

    //交易历史登录
    public void transHistoryLogin(RequestParams params) {
        httpEngine.post(URL.TRANS_HISTORY_LOGIN, params, handler);
    }

    //报单中心根据IDnum查询其他信息
    public void queryIDnum(RequestParams params) {
        httpEngine.post(URL.QUERY_MERCHENT_INFO, params, handler);
    }

    //查询奖励SN数量
    public void queryRewardSnCounts(JSONObject params){
        // Both reward SN queries are header-wrapped OkHttp posts to separate URL constants.
        okhttpEngine.postJson(URL.REWARD_SN, params, handler);
    }

    //查询奖励SN信息
    public void queryRewardSnInfo(JSONObject params){
        okhttpEngine.postJson(URL.REWARD_SN_INFO, params, handler);
    }
}
