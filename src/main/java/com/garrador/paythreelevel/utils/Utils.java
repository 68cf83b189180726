/*
 * Static helpers for click throttling, storage paths, decimal strings, dialling and date strings;
 * only the click guard keeps state.
 */
package com.garrador.paythreelevel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import com.garrador.paythreelevel.HRTApplication;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 杂项工具
 */
public class Utils {

    /**
     * 两次点击间隔小于这个毫秒数算连击
     */
    private static final long DOUBLE_CLICK_TIME = 1000;
    /**
     * Shared by every caller, so an accepted tap on one button blocks taps on any other for the
     * next second.
     */
    private static long lastClickTime;

    /**
     * 是否连击（距上次点击不到 1 秒）
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // Only accepted clicks move lastClickTime, so the window is measured from the last
        // accepted one: taps at t, t+600 and t+1100 ms give false, true, false.
        if (lastClickTime != 0 && time - lastClickTime < DOUBLE_CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 存储根目录：有 sd 卡用 sd 卡根目录，否则用缓存目录
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return HRTApplication.getInstance().getCacheDir().getAbsolutePath();
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * 比较两个数字字符串：a 大于 b 返回 1，相等 0，小于 -1
     */
    public static int compareToBigDecimal(String a, String b) {
        // compareTo ignores scale, so "1.0" and "1" compare equal; non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(a).compareTo(new BigDecimal(b));
    }

    /**
     * 两个数字字符串相除（如费率千分比换成小数：3.8 / 1000 = 0.0038）
     */
    public static String divideString(String a, String b) {
        // Ten decimal places, half up, then trailing zeros removed: 1 / 3 gives "0.3333333333"; a
        // zero divisor throws ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), 10, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String getVersionName() {
        return HRTApplication.getInstance().getVersionName();
    }

    /**
     * 拨打电话（调用前已申请 CALL_PHONE 权限）
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context start the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 取出字符串里的数字
     */
    public static String getNumFromStr(String str) {
        return str.replaceAll("[^0-9]", "");
    }

    /**
     * 昨天，yyyy-MM-dd
     */
    public static String getYestesday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 上个月，yyyy-MM
     */
    public static String getLastMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day, so March 31 goes to the end of February; January gives December
        // of the year before.
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(calendar.getTime());
    }
}
