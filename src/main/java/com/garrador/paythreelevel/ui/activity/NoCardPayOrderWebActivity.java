/*
 * Shows server-returned payment HTML in the shared web page instead of loading a URL.
 */
package com.garrador.paythreelevel.ui.activity;

import android.os.Bundle;

/**
 * 快捷支付下单后显示服务端返回的页面（extra "rtnHtml"，HTML 文本）；页面本身就是 WebViewActivity
 */
public class NoCardPayOrderWebActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "快捷支付");
        // The blank page satisfies the base class's loadUrl, and the real content replaces it in
        // initView.
        getIntent().putExtra("url", "about:blank");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, so mWebView is already found and configured; the HTML string
        // is rendered directly with no base URL.
        mWebView.loadDataWithBaseURL(null, getIntent().getStringExtra("rtnHtml"), "text/html", "utf-8", null);
    }
}
