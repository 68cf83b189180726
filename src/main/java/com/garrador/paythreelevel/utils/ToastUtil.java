/*
 * Delegates to the data module's ToastUtil with the application instance, so callers need no
 * Context.
 */
package com.garrador.paythreelevel.utils;

import com.garrador.paythreelevel.HRTApplication;

/**
 * 短提示：用应用的 Context 弹出
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void showShortToast(String msg) {
        com.garrador.data.utils.ToastUtil.showMessage(HRTApplication.getInstance(), msg);
    }
}
