/*
 * Generic page with a title bar and a WebView, driven only by the "title" and "url" intent extras.
 * start() builds that intent; subclasses instead write the extras into their own intent before
 * super.onCreate. The fields are package-private, so subclasses can reach the WebView after
 * initView.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.view.TitleBar;

/**
 * 通用网页页：标题栏显示 title，WebView 打开 url（启用 JavaScript，页面内的链接在本页打开）。
 */
public class WebViewActivity extends BaseActivity {

    TitleBar mTitleBar;
    WebView mWebView;

    /**
     * Launcher for the base page only; subclasses are started through their own intents.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar = (TitleBar) findViewById(R.id.title_bar_web_view);
        mWebView = (WebView) findViewById(R.id.web_view_activity);
        mTitleBar.setTv_titlebar_back_titleText(getIntent().getStringExtra("title"));
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the loaded pages use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing URLs
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
