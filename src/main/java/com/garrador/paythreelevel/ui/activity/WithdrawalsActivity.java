/*
 * Lets the user withdraw money from the wallet. initData asks the presenter for wallet details,
 * and showInfo, called back with a RequestIndex, either fills in the balance, bank, fee rate and
 * time window, or handles the reply to a submitted withdrawal by moving to the success or failure
 * screen. Typing an amount, or tapping withdraw-all, recomputes the fee through the text watcher,
 * which stores it in poundage; getApply then checks the amount against the balance and opens a
 * confirmation dialog whose confirm button sends the request. The steps share balance, feeRate and
 * poundage, and balance stays null until the wallet query succeeds.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.WalletWithdrawalsBean;
import com.garrador.paythreelevel.bean.WithdrawalsBean;
import com.garrador.paythreelevel.presenter.WithdrawalsPresenter;
import com.garrador.paythreelevel.ui.view.CashierInputFilter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * 可提现界面
 */
public class WithdrawalsActivity extends BasicActivity<WithdrawalsPresenter> {

    @Bind(R.id.tv_watter_balance)
    TextView watterBalance;
    @Bind(R.id.img_icon)
    ImageView img_icon;
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.et_put_money)
    EditText et_put_money;
    @Bind(R.id.tv_all_withdrawals)
    TextView allWithdrawals;
    @Bind(R.id.tv_service_charge)
    TextView serviceCharge;
    @Bind(R.id.bt_apply_withdrawal)
    Button applyWithdrawal;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;

    /**
     * Filled from the wallet reply and passed on to the success screen.
     */
    String bankName;
    String money;
    /**
     * Fee for the current amount as a two-decimal string. The text watcher or getAllWithdrawals
     * sets it; the dialog and the success screen read it.
     */
    String poundage;
    String curAmt;

    private boolean changed;
    /**
     * Formats to exactly two decimals with at least one integer digit, using DecimalFormat's
     * default half-even rounding; for example 12.5 becomes 12.50 and 0.125 becomes 0.12.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Wallet balance already formatted by df; null means the wallet query has not succeeded yet.
     */
    String balance;
    /**
     * Fee rate as a fraction of the amount, for example 0.006 for 0.6%; an empty value from the
     * server is stored as 0.
     */
    String feeRate;
    BigDecimal feeRateDecimal;
    @Bind(R.id.tv_prompt)
    TextView tv_prompt;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.tv_service_charge_name)
    TextView tv_service_charge_name;
    int flag=0;

    @Override
    protected WithdrawalsPresenter getPresenter() {
        return new WithdrawalsPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.withdrawals_activity;
    }


    @Override
    public void initView() {
        super.initView();
        tv_titlebar.setText("提现");
        CashierInputFilter.setPricePoint(et_put_money);
        // The watcher recomputes the fee on every edit, including the setText done by
        // getAllWithdrawals.
        et_put_money.addTextChangedListener(new MyTextChangeListener());
    }
    @Override
    public void initData() {
        super.initData();
        // The loading indicator stays up until showInfo hides it when the wallet reply arrives.
        showLoading();
        presenter.queryWalletInfo();
    }

    @Override
    public void showInfo(Map map,RequestIndex index) {
        // Loading is hidden for every reply, before the index decides which request the reply
        // answers.
        hideLoading();
        if(RequestIndex.WALLET==index) {
            WithdrawalsBean withdrawalsBean = (WithdrawalsBean) map.get("bean");
            // Only status "0" fills the screen; any other status leaves the fields blank and
            // balance null, which later clicks and typing check before any balance math.
            if ("0".equals(withdrawalsBean.getStatus())) {

                // Parsing and reformatting gives the balance two decimals, for example 12.5
                // becomes 12.50, which getApply relies on when it compares against 0.00.
                balance =df.format( Double.parseDouble(withdrawalsBean.getBalance()));
                watterBalance.setText(balance);
                bankName = withdrawalsBean.getBankName();
                tv_bank_name.setText(bankName);
                textView4.setText("2.每日"+withdrawalsBean.getWdStartTime()+"-"+withdrawalsBean.getWdEndTime()+"支持提现，2小时之内到账");
                String icon = withdrawalsBean.getBankImg();
                //比例
                feeRate = withdrawalsBean.getFeeRate();
                // Both branches build the BigDecimal from Double.toString, so a rate like 0.006
                // keeps its short decimal form instead of the long binary expansion that new
                // BigDecimal(double) would give.
                if(feeRate.equals("")){
                    feeRate="0";
                    feeRateDecimal=new BigDecimal(Double.toString(Double.valueOf(feeRate)));
                }else {
                    feeRateDecimal=new BigDecimal(Double.toString(Double.valueOf(feeRate)));
                }
                BigDecimal bg100=new BigDecimal(Double.toString(100));
                LogUtil.d(feeRateDecimal.multiply(bg100).doubleValue()+"=====费率");
                // The rate is shown as a percent without trailing zeros, e.g. 0.006 becomes 0.6 and
                // prints as 0.6%, 0.05 prints as 5%.
                tv_prompt.setText("提示： 1.提现手续费率"+feeRateDecimal.multiply(bg100).stripTrailingZeros().toPlainString()+"%;");
                // An amount typed before the wallet arrived gets its fee now.
                new MyTextChangeListener().afterTextChanged(et_put_money.getText());

                // With no icon URL, a bundled failure image is shown instead.
                if (TextUtils.isEmpty(icon)) {
                    Glide.with(this).load(R.mipmap.bank_card_failed).into(img_icon);
                } else {
                    Glide.with(this).load(icon).into(img_icon);
                }
            }
        }else if(RequestIndex.WITHDRAWALS==index) {
            WalletWithdrawalsBean walletWithdrawalsBean=(WalletWithdrawalsBean)map.get("bean");
            String msg=walletWithdrawalsBean.getMsg();
            if ("0".equals(walletWithdrawalsBean.getStatus())) {
                // The amount is read again from the input and goes to the success screen with the
                // fee and bank name; finish removes this screen, so pressing back does not return
                // to it.
                money = et_put_money.getText().toString().trim();
                Intent intent=new Intent(WithdrawalsActivity.this,WithdrawalsSuccessActivity.class);
                intent.putExtra("money",money);
                intent.putExtra("poundage",poundage);
                intent.putExtra("bankName",bankName);
                startActivity(intent);
                finish();

            } else {
                // For any other status, the failure screen shows the server's message.
                Intent intent=new Intent(WithdrawalsActivity.this,WithdrawalsFailActivity.class);
                intent.putExtra("msg",msg);
                startActivity(intent);
                finish();
            }
        }
    }
    /**
     * 申请提现
     */
    @OnClick(R.id.bt_apply_withdrawal)
    public void getApply(){
        money = et_put_money.getText().toString().trim();
        LogUtil.d(balance+"钱包余额");

        // The checks run in this order so each parse is safe: balance is tested for null before
        // parseDouble, and an empty amount is caught before it is parsed. For example, with
        // balance 50.00 an amount of 60 stops at the last check, while 30 opens the dialog.
        if(balance == null || "0.00".equals(balance)){
            ToastUtil.showMessage(this,"无可提现金额");
        }else if(TextUtils.isEmpty(money)){
            ToastUtil.showMessage(this,"请输入提现金额");
        }else if(Double.parseDouble(money) == 0){
            ToastUtil.showMessage(this,"提现金额不能为0");
        }else if(Double.parseDouble(money) > Double.parseDouble(balance)){
          ToastUtil.showMessage(this,"输入金额不能大于钱包余额");
        }else{
            withdrawalsDialog(money);

        }

    }
    /**
     * 全部提现
     */
    @OnClick(R.id.tv_all_withdrawals)
    public void getAllWithdrawals(){
        // Nothing to withdraw before the wallet has loaded.
        if (balance == null) {
            return;
        }
        flag=1;
        // Fee on the whole balance; for example 200.00 at rate 0.006 gives 1.20.
        BigDecimal b1 = new BigDecimal(Double.toString(Double.valueOf(balance)));
        BigDecimal b2 = new BigDecimal(Double.toString(Double.valueOf(feeRate)));
        poundage=df.format(b1.multiply(b2).doubleValue());
        serviceCharge.setText(poundage+"元");
        // Putting the balance into the input fires the watcher, which computes the same fee again
        // because the amount equals the balance.
        et_put_money.setText(balance);
    }

    /**
     *返回
     */
    @OnClick(R.id.ll_titlebar_back)
    public void backUp(){
        finish();
    }
    /**
     * 提现弹出框
     */
    public void withdrawalsDialog(String sum){
        // The dialog view is inflated fresh on each call, so each confirmation gets its own text
        // and listeners.
        View view = getLayoutInflater().inflate(R.layout.withdrawals_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        //将得到的view添加到dialog中
        dialog.setContentView(view);

        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_brokerage = (TextView) view.findViewById(R.id.tv_brokerage);
        TextView tv_arrival_money= (TextView) view.findViewById(R.id.tv_arrival_money);

        tv_money.setText("提现"+sum+"元");
        tv_brokerage.setText("扣减"+poundage+"手续费");
        // The arrival amount is the entered amount minus the fee, for example 100 minus 0.60 gives
        // 99.40; it uses the money field, which getApply set to the same text as sum.
        BigDecimal b1 = new BigDecimal(Double.toString(Double.valueOf(money)));
        BigDecimal b2 = new BigDecimal(Double.toString(Double.valueOf(poundage)));
        String amount=df.format(b1.subtract(b2).doubleValue());
        tv_arrival_money.setText("到账金额"+amount+"元");
        Button btn_ok = (Button)view.findViewById(R.id.bt_confirm);
        Button btn_cancel = (Button)view.findViewById(R.id.bt_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back through showInfo with the WITHDRAWALS index, which hides
                // loading and leaves this screen.
                showLoading();
                presenter.queryWithdrawalsInfo(money);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * editText监听
     */
    private class MyTextChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nothing is computed without a loaded balance, because the comparison below needs it;
            // showInfo calls this method again once the wallet arrives.
            if (s != null && balance != null) {
                // The text is read from the field rather than from s, so the call made from
                // showInfo sees the current input as well.
                String putMoney=et_put_money.getText().toString().trim();
                            if(TextUtils.isEmpty(putMoney)){
                                serviceCharge.setText("0.00元");
                            }else {
                                // An amount over the balance replaces the fee label with a red
                                // warning and hides the fee; the next valid amount restores both.
                                // For example, with balance 50.00 an input of 50.01 shows the
                                // warning.
                                if(Double.parseDouble(putMoney) > Double.parseDouble(df.format( Double.parseDouble(balance)))){
                                    tv_service_charge_name.setText(Html.fromHtml("<font color='#cc0000'> 提现金额超过钱包余额</font>"));
                                    serviceCharge.setVisibility(View.GONE);
                                }else {
                                    // The fee is amount times rate in BigDecimal, then rounded by
                                    // df; for example 100 at 0.006 gives 0.60.
                                    BigDecimal b1 = new BigDecimal(Double.toString(Double.valueOf(putMoney)));
                                    BigDecimal b2 = new BigDecimal(Double.toString(Double.valueOf(feeRate)));
                                    poundage= df.format(b1.multiply(b2).doubleValue());
                                    LogUtil.d(poundage+"=======手续费");
                                    serviceCharge.setText(poundage+"元");
                                    tv_service_charge_name.setText("手续费");
                                    serviceCharge.setVisibility(View.VISIBLE);
                                }
                            }
            }

        }
    }
}
