/*
 * Shows a completed withdrawal. initView reads the amount, fee and bank name that the withdrawal
 * screen passed as intent extras, and displays them along with the credited amount derived from
 * them. Both the back area and the confirm button close the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.LogUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 提现成功界面
 */
public class WithdrawalsSuccessActivity extends BasicActivity implements View.OnClickListener {


    @Bind(R.id.tv_withdrawal_amount)
    TextView amount;
    @Bind(R.id.tv_service_charge)
    TextView serviceCharge;
    @Bind(R.id.tv_credited_amount)
    TextView creditedAmount;
    @Bind(R.id.tv_withdrawal)
    TextView tv_withdrawal;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;

    @Bind(R.id.bt_commit)
    Button bt_commit;
    String money;
    String poundage;
    String bankName;
    private DecimalFormat df = new DecimalFormat("######0.00");
    @Override
    protected BasePresenter getPresenter() {
        // No requests are made here, so there is no presenter.
        return null;
    }

    @Override
    protected int getContentView() {

        return R.layout.withdrawals_success_activity;
    }
    @Override
    public void initView() {
        super.initView();

        tv_titlebar.setText("提现成功");
            money =getIntent().getStringExtra("money");
        poundage =getIntent().getStringExtra("poundage");
        bankName=getIntent().getStringExtra("bankName");

        amount.setText(money+"元");
        serviceCharge.setText(poundage+"元");

        // The credited amount is amount minus fee using BigDecimal built from Double.toString, so
        // 100 and 0.60 subtract to exactly 99.4, which df shows as 99.40.
        BigDecimal b1 = new BigDecimal(Double.toString(Double.valueOf(money)));
        BigDecimal b2 = new BigDecimal(Double.toString(Double.valueOf(poundage)));
        LogUtil.d(b1.subtract(b2).doubleValue()+"====差");
        String credited=df.format(b1.subtract(b2).doubleValue());
        creditedAmount.setText(credited+"元");
        tv_withdrawal.setText(bankName);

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
        // Only bt_commit uses this listener, so any other id falls to default and is ignored.
        switch (view.getId()){
            case R.id.bt_commit:
                finish();
                break;
            default:
                break;
        }
    }
}
