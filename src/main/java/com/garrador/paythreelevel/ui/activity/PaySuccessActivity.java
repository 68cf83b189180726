/*
 * Shows a payment-success screen that PayActivity opens after Alipay reports success, and closes
 * it on confirm. initView hides the title bar's back control, so bt_sure is the visible way out.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;

public class PaySuccessActivity extends BasicActivity implements View.OnClickListener {

    private TextView titlebar;//标题栏
    private LinearLayout ll_titlebar_back;//回退按钮

    private Button bt_sure;

    /**
     * Returning null means no presenter is supplied for this screen.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        titlebar = (TextView) findViewById(R.id.tv_titlebar);
        titlebar.setText("支付成功");
        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);
        ll_titlebar_back.setOnClickListener(this);//点击事件
        // A click listener is still attached, but the view is GONE, so it cannot be tapped.
        ll_titlebar_back.setVisibility(View.GONE);

        bt_sure = (Button) findViewById(R.id.bt_sure);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_titlebar_back://回退按钮
                finish();
                break;
            // Both handled ids only finish the screen; it has no other action.
            case R.id.bt_sure:
                finish();
                break;
        }
    }
}
