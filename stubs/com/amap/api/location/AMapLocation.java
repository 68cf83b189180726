// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (not served here; the
// map2d and search jars do not contain it): a fix taken from Android's own LocationManager. City,
// district and address come from the Location's extras ("city", "district", "address") or are
// empty.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    private String mCity = "";
    private String mDistrict = "";
    private String mAddress = "";

    public AMapLocation(Location location) {
        super(location);
        Bundle extras = location.getExtras();
        if (extras != null) {
            mCity = extras.getString("city", "");
            mDistrict = extras.getString("district", "");
            mAddress = extras.getString("address", "");
        }
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAddress() {
        return mAddress;
    }
}
