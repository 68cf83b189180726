/*
 * Decodes a drawable resource without an alpha channel and sets it as a view's background.
 */
package com.garrador.paythreelevel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * 位图工具
 */
public class BitmapUtils {

    /**
     * 用较省内存的 RGB_565 解码图片资源，设为控件背景
     */
    public static void setBitmapDrawable(View view, int drawableRes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888, but it drops
        // transparency, so transparent areas of the image will not show through.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), drawableRes, options);
        view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
    }
}
