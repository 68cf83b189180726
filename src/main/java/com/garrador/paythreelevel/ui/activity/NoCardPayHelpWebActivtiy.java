/*
 * Shows one of two fixed help pages in a WebView, chosen by the webFlag intent extra, and uses no
 * presenter. initData picks the title and address, attaches Client and loads the page. Client
 * shows the loading indicator on each page start and hides it a second after each page finishes.
 * The back area steps back through the web history before it closes the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.presenter.BasePresenter;

public class NoCardPayHelpWebActivtiy extends BasicActivity {

    @Bind(R.id.wb_webview)
    WebView mWebview;
    @Bind(R.id.tv_titlebar)
    TextView tv_head;

    @Override
    protected int getContentView() {
        return R.layout.activity_no_card_pay_help_web;
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        int webFlag=getIntent().getIntExtra("webFlag",0);
        Client client=new Client();
        mWebview.getSettings();
        mWebview.setWebViewClient(client);
        // Any webFlag other than 1 or 2, including the default 0 when the extra is absent, leaves
        // the title unset and loads the empty string.
        String url="";
        if(webFlag==1){//支持银行卡
            tv_head.setText("支持银行卡");
            url=Url.host("https://download.payhost.example/quickSupportBanks.html");
        }else if(webFlag==2){//协议
            tv_head.setText("快捷支付开通协议");
            url=Url.host("https://download.payhost.example/quickPayRules.html");
        }
        mWebview.loadUrl(url);
    }

    @OnClick({R.id.ll_titlebar_back})
    public void close() {
        // Back moves through the web view's history first, so the activity closes only from the
        // first page.
        if (mWebview.canGoBack()){
            mWebview.goBack();
        }else {
            finish();
        }
    }

    private class Client extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // hideLoading runs 1000 ms after each page finishes, so the indicator stays visible
            // for a second after the page reports it has loaded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, 1000);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
