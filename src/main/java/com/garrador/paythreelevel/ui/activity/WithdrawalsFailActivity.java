/*
 * Shows why a withdrawal failed, taking the reason from the "msg" extra that the withdrawal screen
 * puts in its intent. It offers two ways out, the back area and the confirm button, and both just
 * finish the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;

/**
 * 提现失败界面
 */
public class WithdrawalsFailActivity extends BasicActivity implements View.OnClickListener{
    @Bind(R.id.tv_failure_reason)
    TextView tv_failure_reason;
    @Bind(R.id.bt_commit)
    Button bt_commit;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    String msg;
    @Override
    protected BasePresenter getPresenter() {
        // This screen sends no requests, so it supplies no presenter.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.withdrawals_fail_activity;
    }


    @Override
    public void initView() {
        super.initView();
        tv_titlebar.setText("提现失败");
        msg=getIntent().getStringExtra("msg");
        tv_failure_reason.setText("失败原因:"+msg);
        bt_commit.setOnClickListener(this);

    }
    /**
     *返回
     */
    @OnClick(R.id.ll_titlebar_back)
    public void backUp(){
        finish();
    }
    @Override
    public void onClick(View view) {
        // Only the confirm button is registered with this listener; back clicks come through the
        // bound backUp instead.
        switch (view.getId()){
            case R.id.bt_commit:
                finish();
                break;
            default:
                break;
        }
    }
}
