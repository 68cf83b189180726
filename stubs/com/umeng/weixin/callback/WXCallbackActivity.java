// Stand-in for the Umeng share SDK's com.umeng.weixin.callback.WXCallbackActivity (not served
// here). There is no WeChat service to answer, so it closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
