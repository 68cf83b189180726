/*
 * Converts dp to pixels and renders a view, or an activity's whole window, into a bitmap.
 */
package com.garrador.paythreelevel.ui.view.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 尺寸换算、截图
 */
public class CommonMethod {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 整个窗口的截图
     */
    public static Bitmap takeScreenShot(Activity activity) {
        return takeScreenShot(activity.getWindow().getDecorView());
    }

    /**
     * 把一个 View 画成图片
     */
    public static Bitmap takeScreenShot(View view) {
        // The view must already be laid out; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
