/*
 * Read-only notice detail screen that fills a fixed title bar and three text views from intent
 * extras.
 */
package com.garrador.paythreelevel.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;

/**
 * 公告详情：显示 extras "title"、"time"、"content"（content 按 HTML 显示）
 */
public class NoticeDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_titlebar)).setText("公告详情");
        // The back arrow simply closes the page and returns no result.
        findViewById(R.id.ll_titlebar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Content is read first so it can be null-checked: a missing extra shows empty text
        // instead of going to Html.fromHtml. Title and time are set as they arrive.
        String content = getIntent().getStringExtra("content");
        ((TextView) findViewById(R.id.tv_notice_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_notice_time)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.tv_notice_content)).setText(content == null ? "" : Html.fromHtml(content));
    }
}
