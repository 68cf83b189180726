/*
 * Shows the details of one transaction, taken only from string extras on the launching Intent.
 * There is no presenter and no loading: getPresenter returns null and loadData and initData do
 * nothing. initView sets the title, copies the extras into fields and calls initLayout. initLayout
 * writes them into the views bound by the ViewBinder and hides the terminal-number and refund rows
 * when those values are empty.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;

public class TransFlowDetailActivity extends BasicActivity {
    @Bind(R.id.tv_titlebar)
    TextView tv_title;
    @Bind(R.id.ll_normal_trade)
    LinearLayout ll_normal_trade;
    @Bind(R.id.tv_transAmount)
    TextView tv_transAmount;
    @Bind(R.id.tv_orderNo)
    TextView tv_orderNo;
    @Bind(R.id.tv_payChannel)
    TextView tv_payChannel;
    @Bind(R.id.tv_transDate)
    TextView tv_transDate;
    @Bind(R.id.tv_tid)
    TextView tv_tid;
    @Bind(R.id.tv_order_status)
    TextView tv_order_status;
    @Bind(R.id.ll_tid_code)
    LinearLayout ll_tid_code;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_refund_time)
    TextView tv_refund_time;
    @Bind(R.id.ll_refund_data)
    LinearLayout ll_refund_data;
    private String transAmount;
    private String orderNo;
    private String payStyle;
    private String transDate;
    private String tid;
    private String description;
    private String refundSuccessDate;
    private String merId;
    private String merchant;

    @Override
    protected BasePresenter getPresenter() {
        // Returns null, so nothing in this screen may use the presenter; all data comes from the
        // Intent.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trans_flow_details;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView() {
        // Unlike the other screens, this does not call super.initView(). It uses tv_title at once,
        // so the @Bind fields must already be bound when initView runs.
        tv_title.setText("交易详情");
        Intent intent = getIntent();
        // getStringExtra returns null for an absent key; e.g. no "transAmount" extra makes
        // initLayout show "￥null".
        transAmount = intent.getStringExtra("transAmount");
        orderNo = intent.getStringExtra("orderNo");
        payStyle = intent.getStringExtra("payStyle");
        transDate = intent.getStringExtra("transDate");
        tid = intent.getStringExtra("tid");
        description = intent.getStringExtra("description");
        refundSuccessDate = intent.getStringExtra("refundSuccessDate");
        sevenDate = intent.getStringExtra("sevenDate");
        status = intent.getStringExtra("status");
        merId = intent.getStringExtra("merId");
        isScanPay = intent.getStringExtra("isScanPay");

        initLayout();
    }

    private void initLayout() {
        tv_transAmount.setText("￥" + transAmount);
        tv_orderNo.setText(orderNo);
        tv_payChannel.setText(payStyle);
        tv_transDate.setText(transDate);
        // TextUtils.isEmpty is true for null or "". Otherwise only the text is set and the row's
        // visibility is left at its layout default.
        if (TextUtils.isEmpty(tid)) {
            ll_tid_code.setVisibility(View.GONE);
        } else {
            tv_tid.setText(tid);
        }
        // Here visibility is set in both branches, so the refund row is shown only when a refund
        // date was passed.
        if (TextUtils.isEmpty(refundSuccessDate)) {
            ll_refund_data.setVisibility(View.GONE);
        } else {
            ll_refund_data.setVisibility(View.VISIBLE);
            tv_refund_time.setText(refundSuccessDate);
        }
        // Status and description are set without a check, so an absent extra sets null text.
        tv_order_status.setText(status);
        tv_desc.setText(description);

    }

    private String status;//交易状态
    private String sevenDate;
    private String isScanPay;

    /**
     * Called through the ViewBinder's debounced listener on the back row, not by a plain click
     * handler.
     */
    @OnClick(R.id.ll_titlebar_back)
    public void close() {
        finish();
    }

    @Override
    public void initData() {

    }
    private String cycle;

}
