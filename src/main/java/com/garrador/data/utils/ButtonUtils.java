/*
 * Delegates the double-click check to Utils.isFastDoubleClick(), so the throttling state lives
 * entirely in Utils.
 */
package com.garrador.data.utils;

import com.garrador.paythreelevel.utils.Utils;

/**
 * 防连击：交给 Utils.isFastDoubleClick
 */
public class ButtonUtils {

    public static boolean isFastDoubleClick(int viewId) {
        return Utils.isFastDoubleClick();
    }
}
