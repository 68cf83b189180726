/*
 * Hands out one lazily created LocationWrapper and defines the callbacks it reports through.
 */
package com.garrador.paythreelevel.utils.location;

import android.content.Context;

/**
 * 定位入口：整个应用共用一个 LocationWrapper
 */
public class GaodeLocation {

    private static LocationWrapper singleton;

    public static LocationWrapper getSingleton(Context context) {
        if (singleton == null) {
            // Built on the application context, so the shared instance holds no Activity.
            singleton = new LocationWrapper(context.getApplicationContext());
        }
        return singleton;
    }

    /**
     * 定位过程回调
     */
    public interface OnLocationFinish {
        void locationStart();

        /**
         * 定位结果；失败时经纬度为 0
         */
        void locationFinish(LocationInfo locationInfo);

        void locationStop();
    }
}
