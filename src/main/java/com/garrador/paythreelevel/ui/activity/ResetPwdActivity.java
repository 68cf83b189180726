/*
 * Lets the user set a new password for the number passed in as "phoneNum" and sends it to the
 * server. initView shows that number, and eyeClick toggles whether the password box is masked.
 * resetPassword validates the input and posts it. On success it stores the credentials with
 * SPUtils, closes the login-flow activities and opens a fresh LoginActivity that carries the new
 * credentials.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity {

    EditText mEdtPwd;

    ImageView mImgEye;

    /**
     * Starts false, matching the masked box, and flips after each eyeClick so the next click does
     * the opposite.
     */
    private boolean mIsOpen;

    TextView ok_reset_pwd_activity;

    TextView tv_loginName;

    String password;
    private String phoneNum;

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra("phoneNum");

        tv_loginName.setText(phoneNum);

    }

    /**
     * 眼睛开关监听事件
     */
    public void eyeClick() {
        // The first click (mIsOpen false) switches to HideReturnsTransformationMethod, which shows
        // the characters, and sets the closed-eye image; the next click restores
        // PasswordTransformationMethod.
        if (mIsOpen) {
            //设置EditText文本为隐藏的
            mImgEye.setImageResource(R.drawable.img_open_your_eyes);
            mEdtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            //设置EditText文本为可见的
            mImgEye.setImageResource(R.drawable.img_close_your_eyes);
            mEdtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        mIsOpen = !mIsOpen;
    }

    /**
     * 重置新密码
     */
    public void resetPassword() {
        // Trims before checking, so "  abc12 " becomes "abc12" with length 5 and is rejected;
        // leading and trailing spaces do not count toward the six-character minimum.
        password = mEdtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtil.showShortToast( "请至少输入六位数的密码");
            return;
        }

        String url = Url.getDNS() + Url.RESET_PASSWORD;
        // Builds the request body {"body": {"loginName": phoneNum, "newPassword": password}}. If
        // put throws, the catch only prints the stack trace and the request is still sent.
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("loginName", phoneNum);
            object1.put("newPassword", password);
            object.put("body", object1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoading();
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean bean) {
                hideLoading();
                // Only status "0" counts as success; any other status shows the server message, or
                // the fallback text when that message is empty.
                if ("0".equals(bean.status)) {
                    if (!TextUtils.isEmpty(bean.message)){
                        ToastUtil.showShortToast(bean.message);
                    }
                    SPUtils.putString("loginName", phoneNum);
                    SPUtils.putString("password", ResetPwdActivity.this.password);
                    // The existing LoginActivity is closed before the new one is started below, so
                    // this class-based finish runs before the new instance exists.
                    // ForgetPwdVerifyActivity is closed after startActivity, and then this screen
                    // finishes.
                    HRTApplication.getInstance().finishActivity(LoginActivity.class);
                    HRTApplication.getInstance().finishActivity(ForgetPwdActivity.class);
                    HRTApplication.getInstance().finishActivity(MainActivity.class);
                    Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class);
                    // LoginActivity receives type "1" together with the phone number and the new
                    // password.
                    intent.putExtra("type", "1");
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("newPassword", ResetPwdActivity.this.password);
                    startActivity(intent);
                    HRTApplication.getInstance().finishActivity(ForgetPwdVerifyActivity.class);
                    finish();
                } else {
                    ToastUtil.showShortToast(TextUtils.isEmpty(bean.message) ? "重置密码失败" : bean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("ResetPwdActivity", "" + e);
            }

            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }
        }));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }
}
