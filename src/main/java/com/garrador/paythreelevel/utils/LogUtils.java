package com.garrador.paythreelevel.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtils {
    /**
     * All output goes under this one tag; the caller's tag is only a prefix inside the message.
     */
    private static final String APP_TAG = "hrt";

    // 为 false 时不输出任何日志
    private static boolean DEBUG = false;

    private LogUtils() {
        throw new UnsupportedOperationException("You can't initiate me...");
    }

    /**
     * 输出 提示信息
     *
     * @param tag 日志标签
     * @param msg 具体输出内容
     */
    public static void v(String tag, String msg) {
        if (DEBUG)
            Log.v(APP_TAG, tag + ": " + msg);
    }

    /**
     * 输出 提示信息
     *
     * @param tag 日志标签
     * @param msg 具体输出内容
     */
    public static void d(String tag, String msg) {
        if (DEBUG)
            Log.d(APP_TAG, tag + ": " + msg);
    }

    /**
     * 输出 提示信息
     *
     * @param tag 日志标签
     * @param msg 具体输出内容
     */
    public static void i(String tag, String msg) {
        if (DEBUG)
            Log.i(APP_TAG, tag + ": " + msg);
    }

    /**
     * 输出 警告信息
     *
     * @param tag 日志标签
     * @param msg 具体输出内容
     */
    public static void w(String tag, String msg) {
        if (DEBUG)
            Log.w(APP_TAG, tag + ": " + msg);
    }

    /**
     * 输出 错误信息
     *
     * @param tag 日志标签
     * @param msg 具体输出内容
     */
    public static void e(String tag, String msg) {
        if (DEBUG)
            Log.e(APP_TAG, tag + ": " + msg);
    }

    /**
     * 输出 错误信息
     *
     * @param tag 日志标签
     * @param msg 具体输出内容
     * @param tr  异常信息
     */
    public static void e(String tag, String msg, Throwable tr) {
        // The leading newline puts the caller's tag on its own line above the stack trace.
        if (DEBUG)
            Log.e(APP_TAG, "\n" + tag + ": " + msg, tr);
    }

    /**
     * 输出 提示信息
     *
     * @param msg 具体输出内容
     */
    public static void i(String msg) {
        // Logs at debug level despite the name i, and adds no tag prefix.
        if (DEBUG)
            Log.d(APP_TAG, msg);
    }

    public static void newLine() {
        if (DEBUG) {
            Log.d(APP_TAG, "\n");
        }
    }
}
