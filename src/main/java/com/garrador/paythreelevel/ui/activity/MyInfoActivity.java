/*
 * Shows the user's profile from values cached in shared preferences, with a level badge, and
 * routes taps to the certification, nickname or verification screens. The data is reloaded on
 * every resume, and which views respond to taps depends on the stored certification flag. Leaving
 * by either back route returns the current nickname as a RESULT_OK result.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;
import com.garrador.paythreelevel.ui.view.FormatUtil;

public class MyInfoActivity extends BasicActivity implements View.OnClickListener {

    private TextView tv_nc;
    private LinearLayout ll_titlebar_back;
    private TextView tv_name;
    private TextView tv_tgid;
    private TextView tv_idNum;
    private TextView tv_phoneNum;
    private TextView tv_titlebar;
    private String isCertificate;
    private ImageView img_level;
    private RelativeLayout rel_yqs; //认证
    private RelativeLayout rl_nc;

    @Override
    protected BasePresenter getPresenter() {
        // The screen reads only shared preferences, so it has no presenter.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_myinfo;
    }

    @Override
    public void initView() {
        super.initView();
        tv_nc = (TextView) findViewById(R.id.tv_nc);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tgid = (TextView) findViewById(R.id.tv_tgid);
        tv_idNum = (TextView) findViewById(R.id.tv_idNum);
        tv_phoneNum = (TextView) findViewById(R.id.tv_phoneNum);
        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        img_level = (ImageView) findViewById(R.id.img_level);
        rel_yqs = (RelativeLayout) findViewById(R.id.rel_yqs);
        rl_nc = (RelativeLayout) findViewById(R.id.rl_nc);

        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);

        tv_titlebar.setText("个人信息");
        // setOnClickListener also makes each view clickable. initData runs later and turns
        // clickability off for whichever views its certification branch disables, so this order
        // matters.
        ll_titlebar_back.setOnClickListener(this);
        rel_yqs.setOnClickListener(this);
        tv_nc.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_tgid.setOnClickListener(this);
        tv_idNum.setOnClickListener(this);
        tv_phoneNum.setOnClickListener(this);
        rl_nc.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the fields after returning from the certification or nickname
        // screens opened below.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        String ncStr = SharedUtil.getInstance(this).getString("useralias");
        String nameStr = SharedUtil.getInstance(this).getString("realname");
        String tgId = SharedUtil.getInstance(this).getString("refereecode");
        String idNumStr = SharedUtil.getInstance(this).getString("idnum");
        String phoneNumStr = FormatUtil.formatPhone(SharedUtil.getInstance(this).getString("loginname"));
        // A missing grade defaults to "A0", which shows the level 0 badge.
        String level = SharedUtil.getInstance(this).getString("gradeno", "A0");
        // 1未认证 0已认证
        isCertificate = SharedUtil.getInstance(getContext()).getString("iscertificate", "1");
        if ("0".equals(isCertificate)) {

            tv_nc.setText(ncStr);
            tv_name.setText(nameStr);
            tv_tgid.setText(tgId);
            // The ID number is shown through FormatUtil.formatIDCard, and the phone through
            // FormatUtil.formatPhone in both branches.
            String bankCard = FormatUtil.formatIDCard(idNumStr);
            tv_idNum.setText(bankCard);
            tv_phoneNum.setText(phoneNumStr);

            rel_yqs.setClickable(true);

            tv_nc.setClickable(false);
            tv_name.setClickable(false);
            tv_tgid.setClickable(false);
            tv_idNum.setClickable(false);
            tv_phoneNum.setClickable(false);

        } else {
            // Uncertified users see prompts instead of data, and tapping any of these fields opens
            // CertificateActivity. The rel_yqs row stays disabled until the user is certified.
            tv_nc.setHint("去认证");
            tv_name.setHint("去认证");
            tv_tgid.setHint("去认证");
            tv_idNum.setHint("去认证");
            tv_phoneNum.setText(phoneNumStr);

            tv_nc.setClickable(true);
            tv_name.setClickable(true);
            tv_tgid.setClickable(true);
            tv_idNum.setClickable(true);
            tv_phoneNum.setClickable(true);

            rel_yqs.setClickable(false);

        }
        showPic(level);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_titlebar_back:
                intent = new Intent();
                // The nickname currently shown is returned so the caller can update its own
                // display.
                intent.putExtra("nickName", tv_nc.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.tv_nc:
            case R.id.tv_name:
            case R.id.tv_tgid:
            case R.id.tv_idNum:
            case R.id.tv_phoneNum:
                Intent intentCer = new Intent(this,CertificateActivity.class);
                startActivity(intentCer);
                break;

            case R.id.rel_yqs:
                intent = new Intent(this, CertiAuthActivity.class);
                startActivity(intent);
                break;
            // rl_nc keeps its listener in both certification states, so the nickname screen can
            // always be opened.
            case R.id.rl_nc:
                intent = new Intent(this,NicknNameActivity.class);
                startActivity(intent);

                break;
        }
    }
    private void showPic(String level) {
        // Grades "A0" to "A7" pick the matching badge; any other value falls back to level 0.
        switch (level) {
            case "A0":
                Glide.with(this).load(R.mipmap.level_0).into(img_level);
                break;
            case "A1":
                Glide.with(this).load(R.mipmap.level_1).into(img_level);
                break;
            case "A2":
                Glide.with(this).load(R.mipmap.level_2).into(img_level);
                break;
            case "A3":
                Glide.with(this).load(R.mipmap.level_3).into(img_level);
                break;
            case "A4":
                Glide.with(this).load(R.mipmap.level_4).into(img_level);
                break;
            case "A5":
                Glide.with(this).load(R.mipmap.level_5).into(img_level);
                break;
            case "A6":
                Glide.with(this).load(R.mipmap.level_6).into(img_level);
                break;
            case "A7":
                Glide.with(this).load(R.mipmap.level_7).into(img_level);
                break;
            default:
                Glide.with(this).load(R.mipmap.level_0).into(img_level);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled, so holding the key does not finish twice. It
        // returns the nickname the same way the title bar button does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("nickName", tv_nc.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }

        //不是关闭，直接调用原来的方法
        return super.onKeyDown(keyCode, event);
    }

}
