/*
 * Reacts to the push SDK's notification broadcasts. A received notification is only logged with
 * its title, alert text and extras, while tapping one opens MoreNoticeActivity.
 */
package com.garrador.paythreelevel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garrador.paythreelevel.ui.activity.MoreNoticeActivity;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras are read only in the received branch; other actions never touch the bundle.
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
            //接收推送
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String msg = bundle.getString("cn.jpush.android.ALERT");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.d("jpush----", "收到推送：" + title + "   " + msg + "   " + extra);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            //点击推送并打开到指定页面
            Intent i = new Intent(context, MoreNoticeActivity.class);
            // A BroadcastReceiver's context is not an Activity, so starting an activity from it
            // requires FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
