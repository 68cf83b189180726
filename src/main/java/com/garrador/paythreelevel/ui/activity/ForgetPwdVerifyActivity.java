/*
 * Second step of the password reset: it shows the number from the phoneNum extra and runs a resend
 * countdown. The user can ask for the code again through either of two buttons, and a
 * six-character code is checked with the server before ResetPwdActivity opens. The countdown is a
 * Handler that re-posts its own message once a second: message 1 drives the send button, message 2
 * the voice button, and both decrement the one mFlag counter. buttonClick dispatches on view id to
 * local validation, the two resend requests or verifyCode.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.data.ForgetBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.OCJDesUtil;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.SeparatedEditText;

import org.json.JSONObject;

/**
 * 修改登陆密码 验证短信
 */
public class ForgetPwdVerifyActivity extends BaseActivity {
    SeparatedEditText mSet;
    TextView mTvNotice;
    TextView mTvSend;
    TextView mTvSound;
    TextView tv_tips_forget_pwd_verify;
    private String phoneNum;
    //倒计时剩余秒数
    private int mFlag = 60;
    /**
     * Each message 1 or 2 lowers mFlag and, while it stays above zero, posts itself again one
     * second later. Starting from 60, the button reads 59s, 58s, ... 1s and then the reset text,
     * about a minute in all.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mFlag--;
                    if (mFlag > 0) {
                        mTvSend.setText(mFlag + "s 后重新发送");
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        resetTvSend();
                    }
                    break;
                case 2:
                    mFlag--;
                    if (mFlag > 0) {
                        mTvSound.setText(mFlag + "s 后重新发送");
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        // Same reset as resetTvSend, written inline for the voice button: the
                        // counter goes back to 60 and text, color and clickability are restored.
                        mFlag = 60;
                        mTvSound.setText("重新发送");
                        mTvSound.setTextColor(getResources().getColor(R.color.blue_5280FA));
                        mTvSound.setClickable(true);
                    }
                    break;
            }

        }
    };

    @Override
    protected void initView() {
        super.initView();
        // This number is used unchanged for the tips text, for both resend requests and for
        // verifyCode.
        phoneNum = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phoneNum)) {
            tv_tips_forget_pwd_verify.setText("验证码已发送至" + phoneNum);
        }
        // ForgetPwdActivity only opens this screen after a code was sent, so the countdown starts
        // at once with the send button blocked until resetTvSend enables it again.
        mTvSend.setClickable(false);
        mHandler.sendEmptyMessage(1);
    }

    /**
     * Puts mFlag back to 60 so the next countdown runs a full minute, and restores the send
     * button's text, color and clickability.
     */
    private void resetTvSend() {
        mFlag = 60;
        mTvSend.setText("重新发送");
        mTvSend.setTextColor(getResources().getColor(R.color.blue_5280FA));
        mTvSend.setClickable(true);
    }

    public void buttonClick(TextView tv) {
        // An id matching none of the cases does nothing.
        switch (tv.getId()) {
            case R.id.bt_set_password_forget_pwd_verify:
                //修改密码
                String code = mSet.getText().toString().trim();
                //验证验证码
                if (!TextUtils.isEmpty(code) && code.length() == 6) {
                    // A valid-looking code first clears any earlier error border and notice, then
                    // goes to the server.
                    setCodeState(true, "");
                    //走校验验证码的接口
                    verifyCode(code);
                } else {
                    // Input of any other length, e.g. "12345", is rejected here with the notice
                    // and the error border, and no request is sent.
                    setCodeState(false, "请输入正确的验证码");
                }
                break;
            case R.id.tv_sms_forget_pwd_verify:
                //短信验证码
                mTvSend.setTextColor(getResources().getColor(R.color.text_B6BDD0));
                // The countdown starts and the button is disabled before the request, so a failed
                // send still keeps the button locked until the countdown ends.
                mHandler.sendEmptyMessage(1);
                mTvSend.setClickable(false);
                //短信发送
                String url = Url.getDNS() + Url.FORGET_Encryption_CODE_URL;
                JSONObject jsonObject = new JSONObject();

                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("sendType", "0");
                    jsonObject1.put("loginName", OCJDesUtil.encryptThreeDESECB(phoneNum)); //加密
                    // Same body as the first screen's request: sendType "0" and loginName passed
                    // through OCJDesUtil.encryptThreeDESECB.
                    jsonObject.put("body", jsonObject1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showLoading();
                OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<ForgetBean>() {
                    @Override
                    public Class<?> getType() {
                        return ForgetBean.class;
                    }

                    @Override
                    public void onCompleted(ForgetBean res) {
                        hideLoading();
                        // On success only the notice is hidden; the countdown that is already
                        // running is left alone.
                        if (res.status.equals("0")) {
                            mTvNotice.setVisibility(View.INVISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(res.message)) {
                                mTvNotice.setVisibility(View.VISIBLE);
                                mTvNotice.setText(res.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showShortToast("网络连接不佳");
                        Log.i("pwd_debug", e + "");
                    }
                }));
                break;
            case R.id.tv_voice_forget_pwd_verify:
                //语音验证码
                mTvSound.setTextColor(getResources().getColor(R.color.text_B6BDD0));
                // Message 2 runs the voice button's countdown on the same mFlag that message 1
                // uses.
                mHandler.sendEmptyMessage(2);
                mTvSound.setClickable(false);

                //发送验证码
                String urls = Url.getDNS() + Url.FORGET_Encryption_CODE_URL;
                JSONObject jsonObjects = new JSONObject();
                JSONObject jsonObjects1 = new JSONObject();
                try {
                    jsonObjects1.put("sendType", "0");
                    jsonObjects1.put("loginName", OCJDesUtil.encryptThreeDESECB(phoneNum)); //加密
                    jsonObjects.put("body", jsonObjects1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showLoading();
                OKClient.getInstance().post(urls, jsonObjects, new OkHttpCallback(new Subscriber<ForgetBean>() {
                    @Override
                    public Class<?> getType() {
                        return ForgetBean.class;
                    }

                    @Override
                    public void onCompleted(ForgetBean res) {
                        hideLoading();
                        if (res.status.equals("0")) {
                            mTvNotice.setVisibility(View.INVISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(res.message)) {
                                mTvNotice.setVisibility(View.VISIBLE);
                                mTvNotice.setText(res.message);
                                // Unlike the reply to the send button, an error here also sets
                                // mSet's background color.
                                mSet.setBackgroundColor(Color.parseColor("#F74948"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showShortToast("网络连接不佳");
                        Log.i("pwd_debug", e + "");
                    }
                }));
                break;
        }

    }

    /**
     * Posts the code and phoneNum to the check-code URL. On status "1" it opens ResetPwdActivity
     * with the same number; any other status only shows the server message, if there is one.
     */
    private void verifyCode(String code) {
        showLoading();
        //校验验证码
        String url = Url.getDNS() + Url.CHECK_CODE_URL;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("validateCode", code);
            jsonObject.put("loginName", phoneNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }

            @Override
            public void onCompleted(BaseBean res) {
                hideLoading();
                // This endpoint treats "1" as success, while the send requests in this class treat
                // "0" as success.
                if (res.status.equals("1")) {
                    Intent intent = new Intent(ForgetPwdVerifyActivity.this, ResetPwdActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    startActivity(intent);
                    // This activity is not finished, so pressing back from ResetPwdActivity
                    // returns here with the notice hidden.
                    mTvNotice.setVisibility(View.INVISIBLE);
                } else {
                    if (!TextUtils.isEmpty(res.message)) {
                        mTvNotice.setVisibility(View.VISIBLE);
                        mTvNotice.setText(res.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("pwd_debug", e + "");
            }
        }), false);
    }

    /**
     * Switches the code input between its normal and error look by changing the border color and
     * hiding the notice, or by filling the notice with msg and showing it; msg is ignored when
     * success is true.
     */
    private void setCodeState(boolean success, String msg) {
        if (success) {
            mSet.setBorderColor(Color.parseColor("#b6bdd0"));
            mTvNotice.setVisibility(View.INVISIBLE);
        } else {
            mSet.setBorderColor(Color.parseColor("#F74948"));
            mTvNotice.setText(msg);
            mTvNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing every pending message stops the self-reposting countdown; otherwise it would
        // keep ticking and touch this activity's views after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_verify;
    }

}
