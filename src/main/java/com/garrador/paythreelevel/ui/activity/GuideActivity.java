/*
 * Guide screen whose single button marks the first launch as over and replaces itself with the
 * login screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.View;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.utils.SPUtils;

/**
 * 首次启动的引导页：点“立即体验”记下首次启动已结束（isFirstIn=false），进入登录页。
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.bt_guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before leaving, so the flag is stored even if the user then abandons
                // login.
                SPUtils.putBoolean("isFirstIn", false);
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                // Finishing takes the guide off the back stack, so Back on the login page does not
                // return here.
                finish();
            }
        });
    }
}
