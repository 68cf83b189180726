/*
 * Shows the account page. initView fills the version label, and fills the name and phone labels
 * from values stored in SPUtils. It also wires the reset-password row. Tapping that row calls
 * next, which encrypts the stored login name and posts it. When the reply has status "0", next
 * opens ForgetPwdVerifyActivity with the plain login name. agreementAndPolicy and logout are
 * reached through the generated binder's click handlers. logout starts LoginActivity and then
 * finishes the hosting MainActivity.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseFragment;
import com.garrador.paythreelevel.data.ForgetBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.activity.ForgetPwdVerifyActivity;
import com.garrador.paythreelevel.ui.activity.LoginActivity;
import com.garrador.paythreelevel.ui.activity.MainActivity;
import com.garrador.paythreelevel.ui.activity.WebViewActivity;
import com.garrador.paythreelevel.utils.OCJDesUtil;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;

import org.json.JSONObject;

public class AccountFragment extends BaseFragment {


    /**
     * These view fields are package-private so the generated binder in the same package can assign
     * them before initView runs.
     */
    LinearLayout ll_reset_password;
    TextView tv_version;
    TextView tv_phone;
    TextView tv_name;

    /**
     * Saved in next when the request is built, so the success callback passes on the same login
     * name that was sent, in plain form.
     */
    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initView() {
        super.initView();

        // The fixed suffix is appended to the reported version name as-is; a version name of 2.1
        // displays as 2.1(040).
        tv_version.setText(HRTApplication.getInstance().getVersionName() + "(040)");
        //显示用户姓名
        if (!TextUtils.isEmpty(SPUtils.getString("currentUserName"))) {
            // Reached only for a non-empty stored name; otherwise the label keeps the text it has
            // from the layout.
            tv_name.setText(SPUtils.getString("currentUserName"));
        }
        //显示登录手机号
        if (!TextUtils.isEmpty(SPUtils.getString("userLoginName"))) {
            tv_phone.setText(SPUtils.getString("userLoginName"));
        }

        ll_reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row uses a plain listener rather than the binder's debouncing one, so this
                // check is what stops a double tap from sending two code requests.
                if (Utils.isFastDoubleClick()) return;
                next();
            }
        });
    }

    /**
     * 	请求加密验证码
     */
    public void next() {

        phoneNum = SPUtils.getString("userLoginName");

        String httpDns = Url.getDNS();
        String path = Url.FORGET_Encryption_CODE_URL;
        String url = httpDns + path;
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // The fields go under a top-level "body" key. If encryption throws, the exception is
            // only printed and the request is still sent with whatever was put before it.
            body.put("sendType", "0");
            //加密登录名称
            String phoneNumber = OCJDesUtil.encryptThreeDESECB(phoneNum);
            body.put("loginName", phoneNumber);
            json.put("body", body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both onCompleted and onError hide the indicator, so it is dismissed whichever way the
        // request ends.
        showLoading();
        OKClient.getInstance().post(url, json, new OkHttpCallback(new Subscriber<ForgetBean>() {
            @Override
            public void onCompleted(ForgetBean bean) {
                hideLoading();
                String status = bean.status;
                // Only the string "0" counts as success. Any other status shows the server
                // message, if present, and stays on this page.
                if (status.equals("0")) {
                    if (!TextUtils.isEmpty(bean.message)) {
                        ToastUtil.showShortToast(bean.message);
                    }
                    Intent intent = new Intent(getActivity(), ForgetPwdVerifyActivity.class);
                    // The verify screen receives the unencrypted login name kept in phoneNum, not
                    // the encrypted value sent in the request.
                    intent.putExtra("phoneNum", phoneNum);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(bean.message)) {
                        ToastUtil.showShortToast(bean.message);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("xjz", "" + e);
            }

            @Override
            public Class<?> getType() {
                // Names ForgetBean as the response class this subscriber handles.
                return ForgetBean.class;
            }
        }));
    }

    public void agreementAndPolicy(View view) {
        // Dispatches on the clicked row's id; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.ll_agreement:
                WebViewActivity.start(getActivity(), "用户服务协议", Url.host("http://www.app.example/aggrement.html"));
                break;
            case R.id.ll_policy:
                WebViewActivity.start(getActivity(), "隐私政策", Url.host("https://download.app.example/PrivatePolicy.html"));
                break;
            default:
                break;
        }
    }

    public void logout() {
        // Checked first so a double tap does not start LoginActivity twice.
        if (Utils.isFastDoubleClick()) return;
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        // The cast expects the host to be MainActivity. The null check skips finishing when
        // getActivity returns null, as it does once the fragment is detached.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.finish();
        }

    }
}
