// Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.Unicorn (not served here).
// There is no customer-service chat: opening it only says so in a toast.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
