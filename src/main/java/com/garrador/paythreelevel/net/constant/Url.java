/*
 * Builds the server addresses the app contacts. getDNS picks one of two base addresses by the
 * static jigou value, and most constants are relative paths that begin with "/". getDNS and
 * getEncry both pass their address through host, which replaces the scheme and host with the
 * paythreelevel.server system property when that property is set. The two page links at the top
 * are stored as full addresses and are not passed through host in this class.
 */
package com.garrador.paythreelevel.net.constant;

public class Url {
    /**
     * A full address rather than a path; no method here rewrites it, so the paythreelevel.server
     * property leaves it unchanged.
     */
    public static final String PERSONALMENT = "https://download.payvendor.example/HrtPrivatePolicy.html";
    /**
     * Not final, and getDNS reads it on every call, so assigning it changes the base address for
     * later calls; 1 selects the first address and any other value selects the second.
     */
    public static int jigou = 1;
    public static final String AGREEMENT = "http://www.payvendor.example/aggrement.html";

    /**
     * 根据机构返回服务器地址
     */
    public static String getDNS() {
        String DNS = "";
        if (jigou == 1) {
            // Already includes the /JHAdminConsole context path, which host keeps when it swaps
            // the server.
            DNS = "https://mobile.paygateway.example/JHAdminConsole";
        } else {
            DNS = "https://lmfmobile.payvendor-cn.example/JHAdminConsole";
        }
        // When the system property is unset, the chosen address comes back unchanged.
        return host(DNS);
    }

    /**
     * 服务器设置：系统属性 paythreelevel.server（如 http://127.0.0.1:8080）设了时代替地址里的协议和主机
     */
    public static String host(String url) {
        // Read on every call, so setting the property at runtime affects every address built
        // afterwards.
        String server = System.getProperty("paythreelevel.server");
        // The pattern matches the scheme and authority up to the first slash, so for the jigou 1
        // address the result is the property value followed by /JHAdminConsole. Because
        // replaceFirst reads its replacement as a pattern replacement, a $ or backslash in the
        // property value is interpreted rather than copied.
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * Unlike the final fields above, these paths are non-final statics and contain no host.
     */
    public static String UPLOADPHOTOS = "/uploadPhotos";
    public static String QUERY_BANK = "/bank/getIssuingBank.do";
    public static String QUERY_MERS = "/h5/mers.action";
    /**
     * 新建商户
     */
    public static String MERCHANT_REGISTER = "/api/POST/merchant-register";
    public static String QUERY_REGISTER_STATUS = "/api/POST/query-register-status";
    public static String QUERY_MER_REGISTER = "/api/POST/query-mer-register";
    public static String LOGIN_URL = "/app/salesLogin.do";
    /**
     * DES加密接口
     */
    public static String FORGET_Encryption_CODE_URL = "/app/getYrmCodeToDES.do";
    /**
     * 重置密码，忘记密码接口接口
     */
    public static String RESET_PASSWORD = "/app/yrm/resetPassword.do";
    /**
     * 查询版本接口接口
     */
    public static String QUERY_APK_VERSION = "/merchant/queryVersion.do";

    /**
     * 检查验证码
     */
    public static String CHECK_CODE_URL = "/merchant/checkCode.do";

    /**
     * 加密服务地址
     */
    public static String getEncry() {
        // The encryption service has its own host that does not depend on jigou, but the system
        // property overrides it as well.
        return host("https://sale.salesportal.example/open");
    }

    /**
     * 首页查询银行接口
     */
    public static String QUERY_BANK_BIN = "/bank/getBankPayline.do";

    /**
     * 查询行业类型
     */
    public static String QUERY_INDUSTRY_TYPE = "/industrytypelist.do";

    /**
     * 查询支行
     */
    public static String QUERY_BRANCH_BANK = "/branchbanknames.do";

    /**
     * 绑定收款二维码
     */
    public static String BIND_RECEIPT_CODE = "/phone/phoneMicroMerchantInfo_addAggPayMerchantTermianalInfo.action";

    /**
     * 查询广告
     */
    public static String BANNER = "/lmfPartner/adv/queryAdv.do";

    /**
     * 查询蓝海绿洲商户
     */
    public static String QUERY_MER_OASIS = "/queryAppBlueSeaOasisMer.action";

    /**
     * 查询各个接口的商户列表
     */
    public static String QUERY_STORE_LIST = "/queryStoreList.action";

    /**
     * 查询各个的门店绑定的已经绑定信息接口
     */
    public static String QUERY_STORE_BIND_INFO = "/queryDeviceList.action";

    /**
     * 添加新的门店
     */
    public static String ADD_STORE_DETAIL = "/addStoreDetail.action";

    /**
     * 查询收银台列表
     */
    public static String QUERY_CASHIER_LIST = "/queryCashierList.action";
    /**
     * 创建收银台
     */
    public static String INSERT_CASH_DEVICE = "/insertCashDevice.action";

    /**
     * 创建新的收款款台
     */
    public static String ADD_NEW_KUANTAI = "/addCashierDetail.action";

    /**
     * 更新接入方式
     */
    public static String UPDATE_CASH_PLUG = "/updateCashPlug.action";

    /**
     * 帮助列表页面
     */
    public static String HELP_URL = "/HrtAppHtml/saleHelpList.html";

    /**
     * 收款方式新型流程
     */
    public static String BAO_DAN_INFO = "/phone/phoneMicroMerchantInfo_addAggPayMerchantInfo.action";

    /**
     * 商圈：查询列表
     */
    public static String BUSINESS_CIRCLE_STORE = "/businessCircle/queryBCStoreInfoBySales.do";

    /**
     * 商圈，筛选商家类型
     */
    public static String BUSINESS_CIRCLE_LIST = "/businessCircle/queryTradeAreaSelect.do";

    /**
     * 商圈首页，查询门店列表
     */
    public static String MERCHANT_STORE = "/businessCircle/queryStoreInfoByMerId.do";

    /**
     * 获取门店详情信息
     */
    public static String STORE_INFO = "/businessCircle/bcInfoBybcId.do";

    /**
     * 上传商圈门店资料
     */
    public static String UPLOAD_STORE_INFO = "/businessCircle/uploadBussinessCricleStoreInfo.do";
    /**
     *  商圈审核被拒后，修改信息，重新审核
     * */
    public static String UPDATE_STORE_INFO = "/businessCircle/updateBussinessCricleStoreInfo.do";

    /**
     * 查询商家旗下的终端（被绑定的）
     */
    public static String CHECK_TID = "/lmfMer/checkTidRelation.do";

    /**
     * 实名认证状态
     */
    public static String SHIMINGRENZHENG_LIST = "/queryWxMerAuthInfoList.do";

    /**
     * 实名认证，审核被拒后，修改信息重新审核
     */
    public static String SHIMING_REFUSE = "/updateWxMerAuthInfo.do";

    /**
     * 实名认证审核被拒，查询原因和信息，以待修改
     */
    public static String RENZHENG_REFUSE = "/queryWxMerAuthInfoById/";

    /**
     * 查询被拒商户信息
     */
    public static String GET_MERCHANT_INFO = "/queryRefusedMerInfo/";

    /**
     * 消息推送列表
     */
    public static String SALE_MESSAGE_PUSH = "/saleMessagePush/list.do";

    /**
     * 消息推送，查询是否有阅读信息
     */
    public static String MESSAGE_READ = "/saleMessagePush/isRead.do";

    /**
     * 提交商圈资料，审核被拒，修改信息，提交重新审核
     */
    public static String REFUSE_H5_ACTIVITY = "/h5_yirongma/backActivity.html?";

    /**
     * 活动
     */
    public static String ACTIVITY_LIST = "/app/activityList.action";

    /**
     * 提交商圈资料，审核被拒，修改信息，提交重新审核
     */
    public static String REFUSE_H5_ACTIVITY2 = "/h5/backActivity.html?";

    /**
     * 商圈活动
     */
    public static String H5_ACTIVITY = "/h5_yirongma/adActivity.html?";

    /**
     * 商圈活动
     */
    public static String H5_ACTIVITY2 = "/h5/adActivity.html?";

    /**
     * 绑定eN+终端和门店
     */
    public static String NEW_BIND = "/yun/storeId/bind.do";

    /**
     * 查询交易总额
     */
    public static String DATA_CENTER="/transData/zrTransData.action";
    /**
     * 上个自然月交易总额
     */
    public static String DATA_CENTER_LAST_MONTH="/transData/monthTransAmount.action";
    /**
     * 本自然月交易总额
     */
    public static String DATA_CENTER_NEW_MONTH="/transData/monthTransAmount.action";
    /**
     * 查询月交易额
     */
    public static String QUERY_MONTH_STORE_AMOUNT="/transData/monthMerStoreAmount.action";

    /**
     * 解绑eN+终端
     */
    public static String TERMINAL_UNTIED = "/untiedTid/updateTidMapp.do";
    /**
     * 解绑eN+商户
     */
    public static String CLOUND_UNTIED = "/yun/updateYunIdByStoreId.do";

    /**
     * 进件拒绝
     */
    public static String JIN_JIAN_RUFUSE = "/updateMerReportInfo.action";
}
