/*
 * Handles password recovery in two modes chosen by the "type" extra. In type "1" the user types
 * the phone number, which is pre-filled from the stored login name. In any other mode the stored
 * number is used, shown masked, and an SMS code is requested as soon as the view is set up. Code
 * requests go to the presenter with mode 0 for SMS and 1 for voice. The SMS request also starts a
 * 60-second countdown that keeps the button disabled until it ends. Submitting the phone number
 * and code, once the server answers status "1", opens the reset screen with the same type and
 * closes this one.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.presenter.FindPasswordPresenter;
import com.garrador.paythreelevel.ui.view.CountDownTask;
import com.garrador.paythreelevel.ui.view.FormatUtil;

import java.util.Map;

public class FindPasswordActivity extends BasicActivity<FindPasswordPresenter> {
    @Bind(R.id.et_put_number)
    EditText putNumber;
    @Bind(R.id.et_put_verification_code)
    EditText verificationCode;
    @Bind(R.id.get_validation_code)
    Button validationCode;
    @Bind(R.id.get_voice_code)
    TextView voiceCode;
    @Bind(R.id.tv_change_pwd)
    TextView changePwd;
    @Bind(R.id.find_pwd)
    LinearLayout findPwd;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    /**
     * The phone number is re-read from the input only in type "1". Otherwise it keeps the stored
     * login name loaded in initView.
     */
    String code;
    String number;
    String loginName;
    String phoneNumStr;
    String type;
    boolean judge;


    @Override
    protected FindPasswordPresenter getPresenter() {
        return new FindPasswordPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initView() {
        tv_titlebar.setText("忘记密码");
        voiceCode.setText(Html.fromHtml("收不到短信？试试获取" + "<font color='#ca9b56'>语音验证</font>"));
        type = getIntent().getStringExtra("type");
        // Type "1" shows the number entry block and hides the "code sent to" message. Other types
        // do the opposite and send a code at once.
        if ("1".equals(type)) {
            number = SharedUtil.getInstance(this).getString("LoginName");
            changePwd.setVisibility(View.GONE);
            findPwd.setVisibility(View.VISIBLE);
            putNumber.setText(number);
        } else {
            number = SharedUtil.getInstance(this).getString("LoginName");
            LogUtil.d(loginName + "手机号码loginName");
            // The masked form is used only for display. The unmasked number is what gets sent to
            // the presenter.
            loginName = FormatUtil.formatPhone(number);
            changePwd.setText(Html.fromHtml("验证码已经发送至手机" + "<font color='#ca9b56'>" + loginName + "</font>,请注意查收"));
            changePwd.setVisibility(View.VISIBLE);
            findPwd.setVisibility(View.GONE);
            CountDownTask countDownTask = new CountDownTask(new CountDownTask.OnTimingChangeListener() {
                @Override
                public void onTimingChange(long val) {
                    // The countdown reports milliseconds, so 45000 is shown as "45s". At 0 the
                    // button reads resend and is enabled again.
                    validationCode.setText(String.valueOf(val / 1000) + "s");
                    if (val == 0) {
                        validationCode.setText("重新发送");
                        validationCode.setEnabled(true);
                    }
                }
            });
            // Sets the countdown length to 60 000 ms, i.e. 60 seconds.
            countDownTask.setmMaxTryAgainTime(1000 * 60);
            validationCode.setEnabled(false);
            countDownTask.startCountdown();
            presenter.getFindPwsInfo(number, 0);
        }

    }

    @Override
    public void showInfo(Map map, RequestIndex index) {
        super.showInfo(map, index);
        String status = (String) map.get("status");

        // Code-send responses only show a toast on status "1", and failures stay silent.
        // Verification responses either move on to the reset screen or show the server's message.
        if (index.equals(RequestIndex.GETVALIDATIONCODE)) {
            if ("1".equals(status)) {
              ToastUtil.showMessage(this, "发送成功");
            }
        }else if (index.equals(RequestIndex.FINDPASSWORD)) {
            String errMsg = (String) map.get("msg");
            if ("1".equals(status)) {
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                // This screen closes once the reset screen is started.
                finish();
            } else {
                ToastUtil.showMessage(this, errMsg);
            }
        }

    }

    @OnClick(R.id.get_validation_code)
    public void getValidationCode() {
        if ("1".equals(type)) {
            number = putNumber.getText().toString().trim();
        }
        // The check is only for a non-empty, exactly 11-character string. It does not look at
        // which characters were typed.
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtil.showMessage(this, "请输入有效手机号码");
        } else {
            // A new countdown starts on each valid tap; the button stays disabled until it ends.
            CountDownTask countDownTask = new CountDownTask(new CountDownTask.OnTimingChangeListener() {
                @Override
                public void onTimingChange(long val) {
                    validationCode.setText(String.valueOf(val / 1000) + "s");
                    if (val == 0) {
                        validationCode.setText("重新发送");
                        validationCode.setEnabled(true);
                    }
                }
            });
            countDownTask.setmMaxTryAgainTime(1000 * 60);
            validationCode.setEnabled(false);
            countDownTask.startCountdown();
            presenter.getFindPwsInfo(number, 0);
        }
    }

    @OnClick(R.id.get_voice_code)
    public void getvoiceCode() {
        if ("1".equals(type)) {
            number = putNumber.getText().toString().trim();
        }
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtil.showMessage(this, "请输入有效手机号码");
        } else {
            // Voice requests do not start the countdown or disable any button, so they can be
            // repeated at once.
            presenter.getFindPwsInfo(number, 1);
        }

    }

    @OnClick(R.id.bt_next)
    public void getNext() {
        if ("1".equals(type)) {
            number = putNumber.getText().toString().trim();
        }
        // The number is checked before the code, so with both missing only the phone number
        // message is shown.
        code = verificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtil.showMessage(this, "请输入有效手机号码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showMessage(this, "请输入验证码");
        } else {
            presenter.getNextFindPwsInfo(number, code);
        }

    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }

    /**
     * @return 验证手机号码
     */
    public static boolean isMobileNO(String mobiles) {
        // The pattern must match the whole string: digit 1, then 3, 5 or 8, then nine more digits,
        // 11 in total. A number whose second digit is 7 is rejected. Null or empty input returns
        // false before the match is tried.
        String telRegex = "[1][358]\\d{9}";// "[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

}
