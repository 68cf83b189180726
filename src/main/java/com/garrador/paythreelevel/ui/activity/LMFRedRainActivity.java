/*
 * Picks one of two fixed H5 pages from the "userHelp" extra and hands its title and url to
 * WebViewActivity.
 */
package com.garrador.paythreelevel.ui.activity;

import android.os.Bundle;

import com.garrador.net.util.URL;

/**
 * 旧版的网页页：extra "userHelp" 为 "2" 时打开帮助中心，否则（"1"，我的红利页）打开红包雨活动页；
 * 页面本身就是 WebViewActivity
 */
public class LMFRedRainActivity extends WebViewActivity {

    static final String USER_HELP_URL = URL.HOST + "/h5/userHelp.html";
    static final String RED_RAIN_URL = URL.HOST + "/h5/redRain.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the exact string "2" selects help; "1", any other value or a missing extra opens
        // the red-rain page.
        boolean help = "2".equals(getIntent().getStringExtra("userHelp"));
        getIntent().putExtra("title", help ? "帮助中心" : "红包雨");
        getIntent().putExtra("url", help ? USER_HELP_URL : RED_RAIN_URL);
        // The extras are rewritten before super.onCreate because the base page reads title and url
        // from this same intent.
        super.onCreate(savedInstanceState);
    }
}
