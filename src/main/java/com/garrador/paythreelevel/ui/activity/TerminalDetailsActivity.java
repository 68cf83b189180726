/*
 * Shows the details of a terminal passed in as a serialized TerminalBean.DataBean and offers to
 * unbind it. initView fills the views according to deviceType and wires the cancel button; the
 * click handler sends type "0" to untryTerminal and type "2" to cloudUntied, and shows a
 * not-supported toast for any other type. Both request methods read mBean and mMid set in
 * initView, post a JSON object with its data under "body", hide the loading indicator in each
 * callback and close the screen on status "0"; only cloudUntied also returns RESULT_OK to the
 * caller.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.data.TerminalBean;
import com.garrador.paythreelevel.data.TerminalDetailBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminalDetailsActivity extends BaseActivity {

    TextView tv_terminal_name;

    TextView mTvTernimalNoStr;

    TextView tv_terminal_no;

    /**
     * Made visible only for type "0" terminals that carry a serial number.
     */
    LinearLayout mTernimalSNParent;

    TextView mTvTernimalSN;

    TextView tv_terminal_type;

    TextView tv_terminal_shop;

    TextView tv_terminal_time;
    Button bt_cancel;

    /**
     * Set once in initView from the "bean" extra; the request methods can use it because the
     * button only gets a listener after the null check below.
     */
    private TerminalBean.DataBean mBean;
    private String mDeviceType;
    private String mMid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        mBean = (TerminalBean.DataBean) getIntent().getSerializableExtra("bean");
        mMid = getIntent().getStringExtra("mid");
        // Without a bean the method returns before the listener is attached, so the screen keeps
        // its layout text and the cancel button has no click action.
        if (mBean == null) {
            return;
        }

        mDeviceType = mBean.deviceType;
        // Only types "0" and "2" get their own name, caption and type text; any other type skips
        // both cases and gets just the shared fields set after the switch.
        switch (mDeviceType) {

            case "0":
                tv_terminal_name.setText(mBean.deviceName);
                mTvTernimalNoStr.setText("终端编号");
                // With a serial number the cancel button is hidden and the type shows manufacturer
                // and model joined with no separator; without one the button stays visible and the
                // type gets a fixed label.
                if (!TextUtils.isEmpty(mBean.sn)) {
                    bt_cancel.setVisibility(View.GONE);
                    mTernimalSNParent.setVisibility(View.VISIBLE);
                    mTvTernimalSN.setText(mBean.sn);
                    tv_terminal_type.setText(mBean.snCom + mBean.snModel);
                } else {
                    bt_cancel.setVisibility(View.VISIBLE);
                    tv_terminal_type.setText("收款码");
                }
                break;
            case "2":
                bt_cancel.setVisibility(View.VISIBLE);
                // cloudType codes "0" to "3" each put the same fixed label into both the name and
                // the type views; any other code leaves both with their layout text.
                if ("0".equals(mBean.cloudType)) {
                    tv_terminal_name.setText("智联博众");
                    tv_terminal_type.setText("智联博众");
                } else if ("1".equals(mBean.cloudType)) {
                    tv_terminal_name.setText("波普");
                    tv_terminal_type.setText("波普");
                } else if ("2".equals(mBean.cloudType)) {
                    tv_terminal_name.setText("新联付");
                    tv_terminal_type.setText("新联付");
                }else if ("3".equals(mBean.cloudType)) {
                    tv_terminal_name.setText("华智融");
                    tv_terminal_type.setText("华智融");
                }
                mTvTernimalNoStr.setText("终端ID");
                break;
        }


        tv_terminal_no.setText(mBean.deviceId);
        // With pStoreName "Main" and storeName "Branch 2" the shop reads "Main / Branch 2"; with
        // an empty storeName it reads just "Main".
        if (TextUtils.isEmpty(mBean.storeName)) {
            tv_terminal_shop.setText(mBean.pStoreName);
        } else {
            tv_terminal_shop.setText(mBean.pStoreName + " / " + mBean.storeName);
        }
        tv_terminal_time.setText(mBean.createDate);


        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mDeviceType) {

                    case "0":
                        untryTerminal();
                        break;
                    case "2":
                        cloudUntied();
                        break;
                    default:
                        ToastUtil.showShortToast("暂不支持");
                        break;
                }
            }
        });
    }

    /**
     * Sends the merchant ID from the "mid" extra, the device ID as "tid" and the name stored under
     * "currentUserName" as modifier; the reply is parsed as BaseBean and its message is toasted.
     */
    public void untryTerminal() {
        showLoading();
        String url = Url.getDNS() + Url.TERMINAL_UNTIED;
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("jhMid", mMid);
            jsonObject1.put("tid", mBean.deviceId);
            jsonObject1.put("modified", SPUtils.getString("currentUserName"));
            jsonObject.put("body", jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean bean) {
                hideLoading();
                if (bean.status.equals("0")) {
                    ToastUtil.showShortToast(bean.message);
                    finish();
                } else {
                    ToastUtil.showShortToast(bean.message);

                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");

            }

            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }
        }));

    }

    public void cloudUntied() {
        showLoading();
        String url = Url.getDNS() + Url.CLOUND_UNTIED;
        JSONObject json = new JSONObject();
        JSONObject jBody = new JSONObject();

        try {
            // Picks the store the same way the shop text was built: pStoreId when storeName is
            // empty, otherwise storeId, so a terminal listed under the parent store alone is
            // unbound from that parent store.
            jBody.put("storeId", TextUtils.isEmpty(mBean.storeName) ? mBean.pStoreId : mBean.storeId);
            jBody.put("yunId", mBean.deviceId);
            jBody.put("type", mBean.cloudType);//  终端类型：0-智联博众 1-波普 2-新联付 3-华智融

            json.put("body", jBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This reply is parsed as TerminalDetailBean, whose text is read from msg rather than
        // message.
        OKClient.getInstance().post(url, json, new OkHttpCallback(new Subscriber<TerminalDetailBean>() {

            @Override
            public Class<?> getType() {
                return TerminalDetailBean.class;
            }

            @Override
            public void onCompleted(TerminalDetailBean response) {
                hideLoading();
                if (response.status.equals("0")) {
                    ToastUtil.showShortToast(response.msg);
                    Intent intent = new Intent();
                    // The empty Intent with RESULT_OK tells an activity that started this screen
                    // for a result that the unbinding succeeded.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showShortToast(response.msg);
                }
            }

            // A failed request shows a fixed network-error toast and leaves the screen open
            // without setting a result.
            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }
        }));
    }
}
