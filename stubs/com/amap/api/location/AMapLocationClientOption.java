// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption (not served
// here). The code only declares a field of this type and calls none of its members.
package com.amap.api.location;

public class AMapLocationClientOption {
}
