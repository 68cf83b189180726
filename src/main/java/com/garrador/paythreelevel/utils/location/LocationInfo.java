/*
 * Holds one fix with no setters; the no-argument constructor leaves latitude and longitude 0 and
 * city null, which is what LocationWrapper reports on failure.
 */
package com.garrador.paythreelevel.utils.location;

/**
 * 一次定位的结果：经纬度和城市（失败时经纬度为 0）
 */
public class LocationInfo {

    private double latitude;
    private double longitude;
    private String city;

    public LocationInfo() {
    }

    public LocationInfo(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
