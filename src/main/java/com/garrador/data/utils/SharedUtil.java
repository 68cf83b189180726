/*
 * Provides a singleton object whose string reads and writes all delegate to the static SPUtils
 * calls, so both APIs see the same stored values.
 */
package com.garrador.data.utils;

import android.content.Context;

import com.garrador.paythreelevel.utils.SPUtils;

/**
 * 旧版代码的存储工具：与 SPUtils 存在同一处
 */
public class SharedUtil {

    /**
     * Created eagerly when the class loads, so getInstance returns this same object on every call.
     */
    private static final SharedUtil instance = new SharedUtil();

    public static SharedUtil getInstance(Context context) {
        return instance;
    }

    public String getString(String key) {
        return SPUtils.getString(key);
    }

    public String getString(String key, String defValue) {
        // defValue is passed on to SPUtils unchanged; what comes back when the key is absent is
        // decided there.
        return SPUtils.getString(key, defValue);
    }

    public void putString(String key, String value) {
        SPUtils.putString(key, value);
    }
}
