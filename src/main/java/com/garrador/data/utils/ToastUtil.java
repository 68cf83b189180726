/*
 * Static helpers that show a message as a toast with the platform's short or long duration,
 * building and showing a new toast on each call.
 */
package com.garrador.data.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast相关操作辅助类
 */

public class ToastUtil {
    private static Toast mToast;

    /**
     * The private constructor keeps the class static-only.
     */
    private ToastUtil() {
    }

    public static void showMessage(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 时间比较长的吐司
     * @param context
     * @param msg
     */
    public static void longShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
