/*
 * Lets the user enter a payment amount on a custom Keyboard and, once the amount is valid, opens
 * NoCardPayListActivity with it. initView sets the title and the click listeners for back and
 * submit. initData registers this activity as the keyboard's confirm listener and as the click
 * handler for the keyboard's pay view. onClick then either finishes the screen or checks the
 * amount and passes it on. The static instance field is shared state, set when the view is
 * initialised.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.data.utils.Constants;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;
import com.garrador.paythreelevel.ui.view.utils.Keyboard;

/**
 * Payment-amount entry screen. The static instance is set in initView and cleared in onDestroy, so
 * it does not keep a finished activity alive.
 */
public class PosPayActivity extends BasicActivity implements Keyboard.ConfirmListener, View.OnClickListener {
    public static PosPayActivity instance = null;
    @Bind(R.id.tv_titlebar)
    TextView tv_title;
    @Bind(R.id.keyboard)
    Keyboard keyboard;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.lin_bg_input)
    RelativeLayout lin_bg_input;
    @Bind(R.id.lin_left_arrow)
    LinearLayout lin_left_arrow;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.ll_titlebar_back)
    LinearLayout ll_titlebar_back;
    @Bind(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.rel_btnbg)
    RelativeLayout rel_btnbg;
    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the screen works only through its views and the keyboard.
        return null;
    }

    @Override
    protected int getContentView() {
        return  R.layout.actitivy_pospay;
    }

    @Override
    public void initView() {
        instance = this;
        tv_title.setText("收款");
        ll_titlebar_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        keyboard.setConfirmListener(this);
        keyboard.ll_pay().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_titlebar_back:
                finish();
                break;
            case R.id.ll_pay:
                // An amount equal to the prompt text means nothing was entered, so a toast with
                // that same text is shown and the screen does not move on.
                if (keyboard.getAmount().equals("请输入收款金额")){
                    ToastUtil.showMessage(this,"请输入收款金额");
                    return;
                }
                // The amount string is parsed as a double and must be at least 100. For example,
                // "99.5" is rejected with a toast, while "100" passes through to the next step.
                if (Double.valueOf(keyboard.getAmount())<100){
                    ToastUtil.showMessage(this,"收款金额不能小于100元");
                    return;
                }
                // Constants.startWay is global state set to CARD_LIST before the list screen
                // starts. The amount goes in the "money" extra as the keyboard's string, not as
                // the parsed number.
                Constants.startWay = Constants.START_WAY.CARD_LIST;
                Intent intent = new Intent(this,NoCardPayListActivity.class);
                intent.putExtra("money",keyboard.getAmount());
                startActivity(intent);

                break;
        }
    }

    @Override
    public void onKeyboardClick(int angleType) {

    }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it still points to this activity, so a newer instance
        // that has already replaced it keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }



}
