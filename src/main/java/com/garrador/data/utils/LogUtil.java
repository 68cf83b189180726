/*
 * Routes d and e log calls through LogUtils under the one fixed tag held in TAG.
 */
package com.garrador.data.utils;

import com.garrador.paythreelevel.utils.LogUtils;

/**
 * 旧版代码的日志工具：交给 LogUtils
 */
public class LogUtil {

    /**
     * Every message from this class shares this tag, so its output can be filtered as a single
     * stream.
     */
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        LogUtils.d(TAG, msg);
    }

    public static void e(String msg) {
        LogUtils.e(TAG, msg);
    }
}
