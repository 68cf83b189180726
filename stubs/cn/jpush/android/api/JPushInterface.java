// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (not served here). There is no
// push service: it never connects, has no registration id and delivers nothing by itself.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static boolean getConnectionState(Context context) {
        return false;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
