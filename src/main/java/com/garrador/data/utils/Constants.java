/*
 * Holds shared constants: the string keys under which login, user, agent and card details are
 * stored, the page size for order queries, four integer order-filter codes and one mutable
 * start-mode flag. The keys are plain strings, so every reader and writer must use the same
 * constant to reach the same stored value, and two keys that spelled the same text would share one
 * slot.
 */
package com.garrador.data.utils;

/**
 * 数据常量值
 */
public class Constants {

    /**
     * SharedPreferences各类字段key定义
     */
    //订单项查询每页显示数量
    public static final int PAGESIZE = 10;
    // 保存是否登录
    public static final String ISLOGIN = "islogin";
    public static final String MID = "mid";
    // 保存用户登录名
    public static final String LOGINNAME = "loginname";
    // 保存用户真实姓名
    public static final String REALNAME = "realname";
    // 保存用户昵称
    public static final String USERALIAS = "useralias";
    // 保存商户名称
    public static final String MERCHANTNAME = "merchantname";
    // 保存用户推荐码
    public static final String REFEREECODE = "refereecode";
    // 保存用户身份证号
    public static final String IDNUM = "idnum";
    // 保存银行卡号
    public static final String CARDNO = "cardNo";
    // 保认证状态
    public static final String ISCERTIFICATE = "iscertificate";
    // 用于签到时记录代理商编号
    public static final String AGENT_ID = "agent_id";
    // 用于消息更新保存当前主界面显示的是哪个页面
    public static final String MAIN_CURRENT_PAGE = "main_current_page";
    //每日更新提示后不再提示
    public static final String GUIDE_ISSHOW = "guide_isShow";
    //保存上级代理商昵称
    public static final String TOPAGENTNAME = "topAgentName";
    //保存上级代理商电话
    public static final String TOPAGENTPHONE = "topAgentPhone";
    //保存上级代理商商户号
    public static final String PMERID = "pmerId";
    //保存上级代理商名字
    public static final String PREALNAME = "pRealName";
    // 保存上级代理商
    public static final String PLOGINNAME = "pLoginName";
    //保存自己的代理商号
    public static final String GRADENO = "gradeno";
    //保存自己的代理商号
    public static final String ANGENCYID = "agentId";
    //是否绑定通道标识
    public static final String BINDTID = "isJhMidBindTid";
    /**
     * The order filter codes run 100 to 103 and differ from each other, so a switch on them can
     * tell all four apart; they carry no storage meaning like the key strings above.
     */
    public static final int ALL = 100;
    public static final int WAIT = 101;
    public static final int HAVE = 102;
    public static final int REFUND = 103;
    /**
     * Mutable global: any code can reassign it and every later reader in the process sees the last
     * write; it starts as CARD_MANAGER until something sets CARD_LIST.
     */
    public static START_WAY startWay = START_WAY.CARD_MANAGER;
    public enum START_WAY {
        CARD_MANAGER,
        CARD_LIST
    }
}
