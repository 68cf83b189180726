/*
 * Shows the about screen. It sets a title and a back button that finishes the activity. It shows
 * the app label from the package manager and the version name held in MyApplication.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.garrador.paythreelevel.MyApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_titlebar)).setText("关于我们");
        // Back only closes this screen and returns no result.
        findViewById(R.id.ll_titlebar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_about_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.tv_about_version)).setText("版本号：" + MyApplication.versionName);
    }
}
