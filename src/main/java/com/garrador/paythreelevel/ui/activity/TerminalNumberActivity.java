/*
 * Shows counts of reward terminals by status and opens a detail list for the row the user taps.
 * Views are looked up by hand in initView, and the back row plus three status rows share this
 * class as their click listener. Each onResume shows a loading indicator and calls
 * presenter.getRewardSn(). showInfo then takes a map of count strings, hides the indicator and
 * writes the counts with a "台" unit suffix. Tapping a status row starts StatusDetailsActivity with
 * a status code wrapped in a nested Bundle.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.TerminalNumberPresenter;

import java.util.Map;

public class TerminalNumberActivity extends BasicActivity<TerminalNumberPresenter> implements View.OnClickListener {
    private TextView tv_titlebar;//标题view
    private LinearLayout ll_titlebar_back;//返回键
    private LinearLayout ll_no_active;//未激活
    private LinearLayout ll_ing_active;//已激活，未达标
    private LinearLayout ll_end_active;//已达标/已失效
    private TextView tv_no_active;//未激活数量
    private TextView tv_ing_active;//已激活数量
    private TextView tv_standard_num;//已达标
    private TextView tv_failure_num;//已失效
    private TextView tv_hl_today;//累计数量
    /**
     * These five fields are set only in showInfo and read only there, so each response overwrites
     * the last one.
     */
    String accumCount;
    String endDownCount;
    String endUpCount;
    String goCount;
    String noCount;
    /**
     * Filter code of the last tapped status row, overwritten on every row click before it is put
     * into the Bundle.
     */
    String type = "";

    @Override
    protected TerminalNumberPresenter getPresenter() {
        return new TerminalNumberPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_terminal_number;
    }
    @Override
    public void initView() {
        // The parent runs first, then every view below is looked up by id; a wrong id leaves a
        // field null and the setOnClickListener calls fail.
        super.initView();
        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);
        ll_no_active = (LinearLayout) findViewById(R.id.ll_no_active);
        ll_ing_active = (LinearLayout) findViewById(R.id.ll_ing_active);
        ll_end_active = (LinearLayout) findViewById(R.id.ll_end_active);
        tv_no_active = (TextView) findViewById(R.id.tv_no_active);
        tv_ing_active = (TextView) findViewById(R.id.tv_ing_active);
        tv_standard_num = (TextView) findViewById(R.id.tv_standard_num);
        tv_failure_num = (TextView) findViewById(R.id.tv_failure_num);
        tv_hl_today = (TextView) findViewById(R.id.tv_hl_today);
        ll_titlebar_back.setOnClickListener(this);
        ll_no_active.setOnClickListener(this);
        ll_ing_active.setOnClickListener(this);
        ll_end_active.setOnClickListener(this);
        tv_titlebar.setText("奖励终端");
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        // Pairs with the showLoading() in onResume, so the indicator is cleared before any values
        // are read.
        hideLoading();
        // Each value is cast to String, so a non-String value throws ClassCastException. A missing
        // key gives null, which string concatenation turns into text, e.g. noCount null shows
        // "null台" and "5" shows "5台".
        accumCount = (String) map.get("accumCount");
        endDownCount = (String) map.get("endDownCount");
        endUpCount = (String) map.get("endUpCount");
        goCount = (String) map.get("goCount");
        noCount = (String) map.get("noCount");

        tv_hl_today.setText(accumCount);
        tv_no_active.setText(noCount+"台");
        tv_ing_active.setText(goCount+"台");
        // The third row shows two counts, e.g. endUpCount "3" gives "已达标3台" and endDownCount "1"
        // gives "已失效1台".
        tv_standard_num.setText("已达标"+endUpCount+"台");
        tv_failure_num.setText("已失效"+endDownCount+"台");

    }

    @Override
    public void onClick(View view) {
        // Both stay null for the back row and the default branch, which start nothing.
        Intent intent = null;
        Bundle mBundle = null;
        switch (view.getId()) {
            case R.id.ll_titlebar_back:
                finish();
                break;
            case R.id.ll_no_active:
                // Row to code mapping: not activated "0", activated but not yet meeting the
                // standard "1", met standard or expired "2".
                type="0";
                intent = new Intent(this,StatusDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putString("type",type);
                // The code goes inside a Bundle under the extra key "bundle", not as a top-level
                // string extra, so the receiving screen has to unwrap that Bundle to read "type".
                intent.putExtra("bundle",mBundle);
                startActivity(intent);
                break;
            case R.id.ll_ing_active:
                type="1";
                intent = new Intent(this,StatusDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putString("type",type);
                intent.putExtra("bundle",mBundle);
                startActivity(intent);
                break;
            case R.id.ll_end_active:
                type="2";
                intent = new Intent(this,StatusDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putString("type",type);
                intent.putExtra("bundle",mBundle);
                startActivity(intent);
                break;
            default:
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from StatusDetailsActivity, so the counts are
        // fetched again each time the screen comes back.
        showLoading();
        presenter.getRewardSn();

    }

}
