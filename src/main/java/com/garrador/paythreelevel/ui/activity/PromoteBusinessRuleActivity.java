/*
 * Opens the fixed business-rule H5 page in the shared web page.
 */
package com.garrador.paythreelevel.ui.activity;

import android.os.Bundle;

import com.garrador.net.util.URL;

/**
 * 业务规则网页；页面本身就是 WebViewActivity
 */
public class PromoteBusinessRuleActivity extends WebViewActivity {

    static final String BUSINESS_RULE_URL = URL.HOST + "/h5/businessRule.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, since WebViewActivity reads title and url from the intent
        // while it builds its view.
        getIntent().putExtra("title", "业务规则");
        getIntent().putExtra("url", BUSINESS_RULE_URL);
        super.onCreate(savedInstanceState);
    }
}
