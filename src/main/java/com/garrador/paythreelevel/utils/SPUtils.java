/*
 * Stores and reads typed values in one private SharedPreferences file, named by CONFIG and reached
 * through a lazily created holder. Each put method skips the write when the key is null or blank
 * and commits synchronously. Each get passes the value it read to LogUtils, which prints only when
 * its debug flag is on. Doubles are kept as floats, and objects and lists are turned into JSON
 * strings with one shared Gson instance.
 */
package com.garrador.paythreelevel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrador.paythreelevel.HRTApplication;

import java.util.List;

/**
 * SharedPreferences 工具
 */
public final class SPUtils {

    private static final String TAG = "SPUtils";

    private static final String CONFIG = "hrtsp";

    private static final Gson GSON = new Gson();

    /**
     * 获取 SharedPreferedces 实例
     */
    private static SharedPreferences getSharedPreferences() {
        return LazyHolder.SHARED_PREFERENCES;
    }

    /**
     * 持有者
     *
     */
    private static final class LazyHolder {
        /**
         * Built the first time getSharedPreferences runs, so HRTApplication.getInstance() must
         * already return the running application by then.
         */
        private static final SharedPreferences SHARED_PREFERENCES = HRTApplication.getInstance().getApplicationContext().getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        if (isEmpty(key)) {// key值为 null 或 只包含空白字符
            return;
        }
        // commit() writes to disk on the calling thread before returning.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        String value = getSharedPreferences().getString(key, defaultValue);
        LogUtils.d(TAG, "getString, key:" + key + ", value:" + value);
        return value;
    }

    public static String getString(String key) {
        // A missing key reads back as an empty string, not null.
        return getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        if (isEmpty(key)) {
            return;
        }
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        boolean value = getSharedPreferences().getBoolean(key, defaultValue);
        LogUtils.d(TAG, "getBoolean, key:" + key + ", value:" + value);
        return value;
    }

    /**
     * 存储
     */
    public static void putInt(String key, int value) {
        if (isEmpty(key)) {
            return;
        }
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    /**
     * 取出
     */
    public static int getInt(String key, int defaultValue) {
        int value = getSharedPreferences().getInt(key, defaultValue);
        LogUtils.d(TAG, "getInt, key:" + key + ", value:" + value);
        return value;
    }

    public static void putFloat(String key, float value) {
        if (isEmpty(key)) {
            return;
        }
        getSharedPreferences().edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key, float defaultValue) {
        float value = getSharedPreferences().getFloat(key, defaultValue);
        LogUtils.d(TAG, "getFloat, key:" + key + ", value:" + value);
        return value;
    }

    /**
     * double 的存取实质上是 转换为 float 进行存取
     */
    public static void putDouble(String key, double value) {
        // The value is narrowed to float, so 0.1 reads back from getDouble as about 0.10000000149.
        if (isEmpty(key)) {
            return;
        }
        // 转换为float实质上损失了一部分精度，
        getSharedPreferences().edit().putFloat(key, (float) (value)).commit();
    }

    /**
     * double 的存取实质上是 转换为 float 进行存取
     */
    public static double getDouble(String key, double defaultValue) {
        // The default is narrowed to float too, and the float read is widened back to double on
        // return.
        float value = getSharedPreferences().getFloat(key, (float) (defaultValue));
        LogUtils.d(TAG, "getDouble, key:" + key + ", value:" + value);
        return value;
    }

    /**
     * 存储 Object 对象
     */
    public static <T> void putObject(String key, Object object, Class<T> classz) {
        if (isEmpty(key)) {
            return;
        }
        // classz is the type Gson serializes against, so fields declared only on a subclass of it
        // are left out.
        String jsonString = GSON.toJson(object, classz);
        LogUtils.d(TAG, "putObject, jsonString:" + jsonString);
        getSharedPreferences().edit().putString(key, jsonString).commit();
    }

    /**
     * 取出某个存取的 Object 对象
     */
    public static <T> T getObject(String key, Class<T> classz) {
        String jsonString = getSharedPreferences().getString(key, null);
        LogUtils.d(TAG, "getObject, jsonString:" + jsonString);
        // Both a missing key and a stored blank string give null rather than a Gson result.
        if (isEmpty(jsonString)) {
            return null;
        }
        return GSON.fromJson(jsonString, classz);
    }

    private static boolean isEmpty(String text) {
        // A key made only of whitespace counts as empty, as " " trims to "".
        return text == null || TextUtils.isEmpty(text.trim());
    }

    /**
     * 存放List
     *
     * @param key  key值
     * @param list 要存储的List
     */
    public static void putList(String key, List list) {
        String json = GSON.toJson(list);
        // The blank-key check runs inside putString, after the list has already been serialized.
        putString(key, json);
    }
}
