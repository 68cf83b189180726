// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (not served here;
// the map2d and search jars do not contain it). The code only declares fields of this type and
// calls none of its members: fixes come through utils.location.GaodeLocation, from Android's own
// LocationManager.
package com.amap.api.location;

public class AMapLocationClient {
}
