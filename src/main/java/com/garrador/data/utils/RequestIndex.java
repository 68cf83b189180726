package com.garrador.data.utils;

/**
 * Tags that identify which request a response belongs to. Inserting or reordering constants
 * changes ordinal() values, so append new ones before ERROR if anything depends on the order.
 */
public enum RequestIndex {
    TODAYPROFIT, MYPROFIT,REALNAMEAUTH,LOGIN, QUWEYAPPVERSION, GETVALIDATIONCODE, FINDPASSWORD, RESETPASSWORD, CHANGEPASSWORD
    , QUERYUSERINFORMATION, QUERYADDRESS, ADDNEWADDRESS, CHANGEADDRESS, DELETEADDRESS
    // 获取直推商户列表
    , DIRECTMERLIST
    // 直推商户详情
    , DIRECTMERDETAILLIST
    // 获取团队管理列表
    , TEAMLIST
    // 获取银行卡列表
    , BANKLIST
    // 获取银行信息
    , GETBANK
    // 获取商品订单信息
    , GOODSORDERINFO
    // 更新开票状态
    , UPDATERECEIPTTYPE
    // 获取所有商品订单信息
    , ORDERMESSAGESINFO_ALL
    // 获取待付款商品订单信息
    , ORDERMESSAGESINFO_WAIT
    // 获取已付款商品订单信息
    , ORDERMESSAGESINFO_HAVE
    // 获取待退款商品订单信息
    , ORDERMESSAGESINFO_REFUND
    // 查询商品信息
    , QUERYGOODS
    // 爆单获取用户信息
    , BAODAN_LOGIN
    //银行卡认证
    , BANK_CARD_APPROVE_STATUS
    //获取认证信息
    , GET_BANKCARD_DETAIL
    //报单中心用户信息登录
    , GET_USER_MESSAGE
    //提交修改信用卡信息
    , COMMIT_MODIFY_BANKCARD
    //提交储蓄卡信息
    , COMMIT_MODIFY_KJBANKCARD
    //代付下单
    , PLACEORDER
    //更多通知
    , MORENOTICE
    //未实名认证用户
    , NOTREALNAME
    //修改昵称
    , NIKENAME
    //收益记录
    ,FUNDRECORD
    //反馈信息
    ,FEEDBACK
    //钱包
    ,WALLET
    //提现
    ,WITHDRAWALS
    //获取banner列表
    ,BANNER
    //无卡支付银行卡管理列表
    ,NOCARDPAY_CARD_MANAGER
    //绑卡,添加新卡
    ,NOCARDPAY_ADD_CARD
    //解绑
    , NOCARDPAY_REMOVE_CARD
    //服务协议
    , SELECT_SERVICE
    //无卡支付下单
    , NOCARDPAY_MAKE_ORDER
    //开通声明
    , OPENDECLARATIONFORM
    // 交易记录
    , TRANSACTIONRECORD
    // 用户认证状态查询
    , APPROVESTATUS
    //激活状态查询
    , ACTIVITYFASE
    // 合伙人账户余额查询and添加银行卡
    ,PARTNERBANKCARD
    // 快捷支付银行卡信息查询和综合查询接口
    ,QUICKPAYBANKCARD
    ,QUERY_MICROMERCHANTINFO
    , REWARD_SN
    , QUERY_REWARD_SN
    , ERROR
}
