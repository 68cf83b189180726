/*
 * Adds nothing to WXCallbackActivity; all of its behavior is inherited.
 */
package com.garrador.paythreelevel.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
