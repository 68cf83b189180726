/*
 * Gets fixes from the platform LocationManager and reports them to the one listener set on it.
 * startLocation picks a provider and requests repeated updates; each fix is geocoded to a city on
 * a worker thread and delivered on the main thread until stopLocation. With no provider or no
 * permission it posts a single zero result.
 */
package com.garrador.paythreelevel.utils.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 用系统 LocationManager 定位（网络或 GPS），结果在主线程回调；没有可用的定位方式时回调经纬度为 0 的结果
 */
public class LocationWrapper implements LocationListener {

    private final Context mContext;
    private final LocationManager mLocationManager;
    /**
     * Bound to the main looper, so every locationFinish call reaches the listener on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GaodeLocation.OnLocationFinish mListener;
    /**
     * Set by startLocation and cleared by stopLocation; a geocoded result arriving after the stop
     * is dropped.
     */
    private boolean mLocating;

    LocationWrapper(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnLocationFinishListener(GaodeLocation.OnLocationFinish listener) {
        mListener = listener;
    }

    public void startLocation() {
        mLocating = true;
        if (mListener != null) {
            mListener.locationStart();
        }
        String provider = null;
        // The network provider is preferred; GPS is used only when the network one is off.
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        try {
            if (provider != null) {
                // Updates repeat at least 2000 ms apart with no distance minimum and run on the
                // main looper; each one triggers a fresh locationFinish.
                mLocationManager.requestLocationUpdates(provider, 2000, 0, this, Looper.getMainLooper());
                return;
            }
        } catch (SecurityException e) {
            // A SecurityException (location permission not granted) falls through to the failure
            // result below.
            e.printStackTrace();
        }
        // 定位失败：稍后回调（调用方可能在 startLocation 之后才设置监听）
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.locationFinish(new LocationInfo());
                }
            }
        });
    }

    public void stopLocation() {
        mLocationManager.removeUpdates(this);
        // Clearing mLocating also drops results whose geocoding is still running.
        mLocating = false;
        if (mListener != null) {
            mListener.locationStop();
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        if (mListener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Geocoder may block on network I/O, so it runs on this worker thread and only
                    // the delivery goes back to the main thread.
                    final String city = getCity(location);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 反查期间已停止定位的，不再回调
                            if (mListener != null && mLocating) {
                                mListener.locationFinish(new LocationInfo(location.getLatitude(), location.getLongitude(), city));
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 由经纬度反查城市，查不到时为空串
     */
    private String getCity(Location location) {
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A lookup that finds nothing, has no locality or throws gives an empty string, so
            // city is never null on success.
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
