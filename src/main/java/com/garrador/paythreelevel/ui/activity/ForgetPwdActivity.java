/*
 * First step of the password reset: it takes a phone number, asks the server to send a code and,
 * on success, opens ForgetPwdVerifyActivity with that number. initView fills the field from the
 * loginPhone extra. next(), wired to the next button by the view binder, builds the request and
 * handles the reply. phoneNum is saved when next() runs, so the asynchronous callback passes on
 * the number that was actually submitted.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.ForgetBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.OCJDesUtil;
import com.garrador.paythreelevel.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 修改登陆密码    验证手机号码
 */
public class ForgetPwdActivity extends BaseActivity {
    EditText mEdtPhoneNum;//登录所用手机号的

    private String loginPhone;
    TextView mTvNotice;
    View mLine;
    private String phoneNum;

    @Override
    protected void initView() {
        super.initView();
        // The extra may be absent; TextUtils.isEmpty covers both null and an empty string, and
        // then the field is left for the user to fill.
        loginPhone = getIntent().getStringExtra("loginPhone");
        if (!TextUtils.isEmpty(loginPhone)) {
            mEdtPhoneNum.setText(loginPhone);
        }
    }

    public void next() {
        // Surrounding whitespace is trimmed, but an empty field is not checked here and is still
        // posted.
        phoneNum = mEdtPhoneNum.getText().toString().trim();
        //发送验证码
        String url = Url.getDNS() + Url.FORGET_Encryption_CODE_URL;
        JSONObject jsonObject = new JSONObject();

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("sendType", "0");
            jsonObject1.put("loginName", OCJDesUtil.encryptThreeDESECB(phoneNum)); //加密
            // The fields are nested under a body key, e.g.
            // {"body":{"sendType":"0","loginName":<result of OCJDesUtil.encryptThreeDESECB>}}; if
            // building the JSON throws, the exception is only printed and whatever was already
            // added is still sent.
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
                // Status "0" counts as success for this request; any other status keeps the user
                // on this screen.
                if (res.status.equals("0")) {
                    if (!TextUtils.isEmpty(res.message)) {
                        ToastUtil.showShortToast(res.message);
                    }
                    Intent intent = new Intent(ForgetPwdActivity.this, ForgetPwdVerifyActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    // Underline and notice are reset before leaving, so coming back to this screen
                    // shows no earlier error.
                    mLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
                    mTvNotice.setVisibility(View.INVISIBLE);
                    startActivity(intent);
                } else {
                    // An error reply without a message leaves the notice and underline as they
                    // were.
                    if (!TextUtils.isEmpty(res.message)) {
                        mTvNotice.setVisibility(View.VISIBLE);
                        mTvNotice.setText(res.message);
                        mLine.setBackgroundColor(Color.parseColor("#F74948"));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // Every transport failure gives the same toast; the throwable itself only goes to
                // the log.
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("pwd_debug", e + "");
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_activity;
    }

}
