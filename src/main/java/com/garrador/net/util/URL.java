/*
 * Holds every partner endpoint URL as a static string. Each one is built from a single base
 * address, HOST, which comes from Url.host applied to the build-time BuildConfig.URL. HOST is
 * computed by a method call, so it is not a compile-time constant. It is evaluated once, when URL
 * is first initialized, and every path below is concatenated at that same moment. As a result, all
 * endpoints share one host, and none of them follow a change to the address made later in the same
 * process.
 */
package com.garrador.net.util;

import com.garrador.net.BuildConfig;
import com.garrador.paythreelevel.net.constant.Url;

/**
 * 旧版（合伙人）接口地址：都在同一个服务地址 HOST 下；服务器设置（Url.host）改的就是它
 */
public class URL {

    /**
     * Because this is evaluated at class initialization, whatever Url.host returns at that moment
     * is fixed for the life of the process.
     */
    public static final String HOST = Url.host(BuildConfig.URL);
    /**
     * Private prefix for the .do endpoints; the H5 pages below are built from HOST directly and do
     * not use it.
     */
    private static final String API = HOST + "/lmfPartner";

    // 登录、版本、密码
    public static final String LOGIN_URL = API + "/login.do";
    /**
     * Each constant is simply API plus a path. For example, this one resolves to HOST +
     * "/lmfPartner/queryVersion.do".
     */
    public static final String GET_VERSION_URL = API + "/queryVersion.do";
    public static final String GET_VALIDATION_CODE = API + "/getValidationCode.do";
    public static final String FIND_PWS_URL = API + "/findPassword.do";
    public static final String RESET_PWS_URL = API + "/resetPassword.do";
    public static final String CHANGE_PWS_URL = API + "/changePassword.do";
    public static final String NIKE_NAME = API + "/changeNickName.do";
    public static final String FEED_BACK = API + "/feedBack.do";

    // 首页、通知
    public static final String TODAY_PROFIT = API + "/todayProfit.do";
    /**
     * Unlike its neighbours, this endpoint sits under an extra /adv segment below the API prefix.
     */
    public static final String BANNER = API + "/adv/queryAdv.do";
    public static final String QUERY_NOTICE = API + "/queryNotice.do";
    public static final String QUERY_NOT_REAL_NAME = API + "/queryNotRealName.do";
    public static final String OPEN_FORM = API + "/openForm.do";
    public static final String REWARD_SN = API + "/queryRewardSnCount.do";
    public static final String REWARD_SN_INFO = API + "/queryRewardSnInfo.do";

    // 认证、银行卡
    public static final String REALNAMEAUTH = API + "/realNameAuth.do";
    public static final String QUERY_MERCHENT_INFO = API + "/queryMerchantInfo.do";
    public static final String ACTIVITYFASE = API + "/queryActivateStatus.do";
    public static final String BANKCARD_APPROVE_STATUS = API + "/bankCardApproveStatus.do";
    public static final String QUERY_INFORMATION = API + "/queryUserInfo.do";
    public static final String BANKLIST = API + "/bankList.do";
    public static final String BANKINFO = API + "/bankInfo.do";
    public static final String QUERYBANKNAME = API + "/queryBankName.do";
    public static final String QUERYALLBANKNAME = API + "/queryAllBankName.do";
    public static final String COMMIT_MODIFY_BANKCARD_DATA = API + "/modifyBankCard.do";
    public static final String COMMIT_MODIFY_KJBANKCARD_DATA = API + "/modifyKjBankCard.do";

    // 收益、钱包、团队
    public static final String MY_PROFIT = API + "/myProfit.do";
    public static final String FUND_RECORD = API + "/fundRecord.do";
    public static final String WALLET = API + "/wallet.do";
    public static final String WITHDRAWALS = API + "/withdrawals.do";
    public static final String TEAMLIST = API + "/teamList.do";
    public static final String DIRECTMERLIST = API + "/directMerList.do";
    public static final String DIRECTDETAILMERLIST = API + "/directMerDetailList.do";

    // 商城、订单、地址
    public static final String GET_COMMODITY_INFO = API + "/commodityInfo.do";
    public static final String GETPAYORDER = API + "/payOrder.do";
    public static final String GOODSORDERINFO = API + "/goodsOrderInfo.do";
    public static final String ORDERMESSAGESINFO = API + "/orderList.do";
    public static final String UPDATERECEIPTTYPE = API + "/updateReceiptType.do";
    /**
     * The four address operations share the /address segment and differ only in their final path
     * part.
     */
    public static final String Query_Address = API + "/address/query.do";
    public static final String ADDNEWADDRESS = API + "/address/add.do";
    public static final String CHANGEADDRESS = API + "/address/update.do";
    public static final String DELETEADDRESS = API + "/address/delete.do";

    // 无卡支付、交易记录
    public static final String NO_CARD_PAY_ADDCARD_URL = API + "/noCardPay/addCard.do";
    /**
     * These card-payment endpoints sit under /noCardPay and are built from the same prefix as the
     * rest.
     */
    public static final String NO_CARD_PAY_CARDMANAGER_URL = API + "/noCardPay/cardList.do";
    public static final String NO_CARD_PAY_REMOVECARD_URL = API + "/noCardPay/removeCard.do";
    public static final String NO_CARD_PAY_SELECTSERVICE_URL = API + "/noCardPay/selectService.do";
    public static final String NO_CARD_PAY_MAKEORDER_URL = API + "/noCardPay/makeOrder.do";
    public static final String TRANS_HISTORY_LOGIN = API + "/transHistoryLogin.do";
    public static final String QUERY_LMF_NEW_BILLING_DA = API + "/queryBillingData.do";

    // 招募页面；分享地址后面接推荐码
    public static final String RECRUITING_UPL = HOST + "/h5/recruiting.html";
    /**
     * Ends with an empty refereeCode value, so callers append the code. For example, appending R1
     * gives HOST + "/h5/register.html?refereeCode=R1". No encoding is applied here.
     */
    public static final String SHARE_RECRUITING_UPL = HOST + "/h5/register.html?refereeCode=";
}
