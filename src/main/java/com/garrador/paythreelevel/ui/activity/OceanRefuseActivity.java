/*
 * Shows a rejection reason passed in the starting intent, and its modify button opens
 * WebViewActivity with the intent's url and a title picked from type. The extras "url",
 * "refund_msg" and "type" are read once in initView, so the button always uses the values present
 * when the screen was set up.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;

public class OceanRefuseActivity extends BaseActivity {
    Button bt_modify;
    TextView tv_reason;
    private String refund_msg;
    private String url;

    String type;

    @Override
    protected void initView() {
        super.initView();

        url = getIntent().getStringExtra("url");
        refund_msg = getIntent().getStringExtra("refund_msg");
        type = getIntent().getStringExtra("type");

        tv_reason.setText(refund_msg);

        bt_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type "2" and type "3" each select a title; any other value, including null,
                // leaves the title empty.
                String title = "";

                if("2".equals(type)){

                    title="蓝海活动资料补充";

                }else if ("3".equals(type)){

                    title="绿洲活动资料补充";

                }

                WebViewActivity.start(OceanRefuseActivity.this, title, url);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocean_refuse;
    }
}
