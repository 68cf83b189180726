/*
 * Launch screen that decides where the app goes next, using values read through SPUtils in
 * initView. On a first run it shows a modal consent dialog whose message has two tappable titles
 * that open pages in WebViewActivity. Confirming initialises SDKManager and continues, while
 * cancelling calls finishAllActivities. On later runs SDKManager is initialised at once. In both
 * continuing cases goGo posts a 3-second delayed navigation on mHandler, and onDestroy clears it
 * so a splash closed early does not still launch the next screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.utils.SDKManager;
import com.garrador.paythreelevel.utils.SPUtils;

/**
 *启动页
 */
public class SplashActivity extends BaseActivity {


    ImageView iv_splash;
    /**
     * Starts as true; initView replaces it with the stored flag, and goGo's delayed task reads it
     * again to choose the guide screen.
     */
    boolean isFirstIn =true;
    /**
     * goGo only checks that the stored login name and password are both non-empty to choose the
     * main screen over login.
     */
    private String loginName;
    private String password;
    private final Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message on this handler, including the
        // delayed navigation posted by goGo.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected void initView() {
        super.initView();
        isFirstIn = SPUtils.getBoolean("isFirstIn",true);
        loginName = SPUtils.getString("loginName");
        password = SPUtils.getString("password");
        // On a first run SDKManager.init waits until the user accepts the dialog.
        if(isFirstIn){
            showDialog();
        }else {
            SDKManager.init();
            goGo();
        }


    }
    private void showDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_agreement_permission, null);
        final Dialog dialog = new Dialog(this,R.style.notice_dialog);
        View dialog_layout =  view.findViewById(R.id.dialog_layout);
        TextView tv_message =  view.findViewById(R.id.tv_message);
        TextView tv_confirm =  view.findViewById(R.id.tv_confirm);
        TextView tv_cancel =  view.findViewById(R.id.tv_cancel);
        StringBuilder builder = new StringBuilder();
        builder.append("欢迎您使用和卡生活APP，请您充分阅读并理解");
        builder.append("《用户服务协议》");
        builder.append("和");
        builder.append("《隐私政策》");
        builder.append("。\n");
        builder.append("根据相关法律法规的规定，为了保证您正常使用APP相关功能，本APP需获取以下权限：\n");
        builder.append("存储权限：用于图片等信息的保存，缓存信息降低流量的消耗；\n");
        builder.append("电话权限：用于拨打客服电话，识别手机设备信息，保证问题及时解决；\n");
        builder.append("位置权限：根据位置信息，获取商户位置，确保商户信息更加准确；\n");
        builder.append("相机权限：用于拍摄照片，提交认证信息，确保过程更加流畅。");
        SpannableString ss = new SpannableString(builder.toString());
        // The agreement title, brackets included, is 8 characters and starts at index 22 of the
        // message, so this span covers 22 to 30 (end exclusive), and a tap opens that page in
        // WebViewActivity.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(SplashActivity.this, "用户服务协议", Url.host("http://www.vendor.example/agreement.html"));

            }
        }, builder.indexOf("《用户服务协议》"), builder.indexOf("《用户服务协议》")+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy title follows the one-character joiner at index 30, so its 6 characters span
        // 31 to 37.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(SplashActivity.this, "隐私政策", Url.host("https://download.vendor.example/privacy-policy.html"));

            }
        }, builder.indexOf("《隐私政策》"), builder.indexOf("《隐私政策》")+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_message.setText(ss);
        // 设置后才有效
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置点击后的颜色为透明，否则会一直出现高亮
        tv_message.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Accepting dismisses the dialog, then initialises SDKManager and starts the delayed
        // navigation, in that order.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SDKManager.init();
                goGo();
            }
        });
        // Declining closes the dialog and calls finishAllActivities on the application instance;
        // no navigation is scheduled.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                HRTApplication.getInstance().finishAllActivities();
            }
        });

        // The dialog is 80% of the display width, e.g. 1080 px gives 864 px, and its height wraps
        // the content.
        int deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        dialog_layout.setLayoutParams(new FrameLayout.LayoutParams((int) (deviceWidth * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(view);
        // Neither the back key nor a touch outside can dismiss the dialog, so one of the two
        // buttons has to be tapped.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void goGo() {
        // After 3000 ms a first run goes to GuideActivity; otherwise it goes to MainActivity when
        // both stored values are non-empty, else to LoginActivity. Every branch finishes the
        // splash so back does not return to it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstIn) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                } else {
                    if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password)) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }else {
                        Log.i("splash","跳转到登录页");

                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();
                    }
                }
            }
        }, 3000);
    }
}
