/*
 * Adapts the location wrapper's callbacks to the older OnLocationLitener interface. start
 * registers a finish listener on the wrapper and starts it. Each result is reported as a failure
 * when both coordinates are zero, and otherwise converted into an AMapLocation carrying latitude,
 * longitude and city. mOnce decides whether the first result stops the wrapper.
 */
package com.garrador.paythreelevel.ui.view.utils;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.garrador.paythreelevel.utils.location.GaodeLocation;
import com.garrador.paythreelevel.utils.location.LocationInfo;
import com.garrador.paythreelevel.utils.location.LocationWrapper;

/**
 * 旧版的定位入口，用 utils.location.GaodeLocation 定位，结果以 AMapLocation 回调；经纬度为 0 算定位失败
 */
public class LocationUtil {

    private final LocationWrapper mLocation;
    private OnLocationLitener mListener;
    private boolean mOnce;

    public interface OnLocationLitener {
        void onLocationSucc(AMapLocation location);

        void onLocationFail(String errorInfo);
    }

    public LocationUtil(Activity activity) {
        mLocation = GaodeLocation.getSingleton(activity);
    }

    public void setOnLocationLitener(OnLocationLitener listener) {
        mListener = listener;
    }

    /**
     * @param once true 只定位一次，false 持续定位
     */
    public void start(boolean once) {
        mOnce = once;
        // Each call to start replaces the finish listener registered before it.
        mLocation.setOnLocationFinishListener(new GaodeLocation.OnLocationFinish() {
            @Override
            public void locationStart() {
            }

            @Override
            public void locationFinish(LocationInfo info) {
                // Stopping happens before the listener check, so one-shot mode stops even when no
                // listener is set.
                if (mOnce) {
                    mLocation.stopLocation();
                }
                if (mListener == null) {
                    return;
                }
                if (info.getLatitude() == 0 && info.getLongitude() == 0) {
                    mListener.onLocationFail("定位失败");
                    return;
                }
                // The city travels in the extras bundle under the key city, because Location has
                // no field for it.
                Location location = new Location("gaode");
                location.setLatitude(info.getLatitude());
                location.setLongitude(info.getLongitude());
                Bundle extras = new Bundle();
                extras.putString("city", info.getCity());
                location.setExtras(extras);
                mListener.onLocationSucc(new AMapLocation(location));
            }

            @Override
            public void locationStop() {
            }
        });
        mLocation.startLocation();
    }

    /**
     * 停止定位，持续定位时在页面结束前调用
     */
    public void stop() {
        mLocation.stopLocation();
    }
}
