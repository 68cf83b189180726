/*
 * Initialises the JPush push service with the application instance from
 * HRTApplication.getInstance().
 */
package com.garrador.paythreelevel.utils;

import com.garrador.paythreelevel.HRTApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 第三方 SDK 初始化：用户同意协议后才调用
 */
public class SDKManager {

    public static void init() {
        // 推送
        JPushInterface.init(HRTApplication.getInstance());
    }
}
