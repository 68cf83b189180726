/*
 * Returns the app's internal cache directory, which the system may clear when storage runs low.
 */
package com.garrador.paythreelevel.ui.view.utils;

import android.content.Context;

import java.io.File;

/**
 * 临时图片放的目录
 */
public class CacheNameUtil {

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
