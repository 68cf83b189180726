/*
 * Reports whether the app may post notifications and opens the system screen where the user can
 * change that.
 */
package com.garrador.paythreelevel.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限：是否开启，去系统设置里开启
 */
public class BoBaoUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页（旧系统打开应用详情页）
     */
    public static void goToNotificationManager(Context context) {
        Intent intent;
        // Android 8.0 and later offer a per-app notification settings screen. Older versions fall
        // back to the app details page, reached through a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // No new-task flag is added, so the context should be an activity.
        context.startActivity(intent);
    }
}
