/*
 * Blocks rapid repeat clicks using one static timestamp shared by every caller.
 */
package com.garrador.paythreelevel.ui.view.utils;

import android.os.SystemClock;

/**
 * 防止连击
 */
public class BtnClickUtils {

    private static long lastClickTime;

    /**
     * 距上一次（未被拦下的）点击不到 interval 毫秒时返回 true
     */
    public static boolean isFastDoubleClick(long interval) {
        long time = SystemClock.elapsedRealtime();
        // The first call always passes. Blocked clicks do not update lastClickTime, so with
        // interval 1000, clicks at 5000, 5600 and 6100 ms pass, are blocked and pass.
        if (lastClickTime != 0 && time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
