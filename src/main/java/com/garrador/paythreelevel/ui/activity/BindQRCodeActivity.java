/*
 * Lets the user name a payment code or payment device and bind it to a store that the caller
 * passes in the intent. initView reads the extras and sets the title. btBindQRCode checks the
 * name, asks for camera permission and then calls startScan. getScanResult receives a scanned tid
 * and signContents and asks the server to check the tid. Only when that check returns status "0"
 * does bindCode post the binding, and a successful bind hands RESULT_OK back and closes the
 * screen. The fields set in initView and btBindQRCode are read later inside the asynchronous
 * callbacks.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBindActivity;
import com.garrador.paythreelevel.data.BindReceiptCodeBean;
import com.garrador.paythreelevel.data.checkTidBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindQRCodeActivity extends BaseBindActivity {


    EditText mEdtName;
    TextView tv_store_name;
    TitleBar titleBar;

    /**
     * initView fills these from intent extras, except tidName, which btBindQRCode sets; an extra
     * the caller leaves out stays null.
     */
    private String merId;//商户号
    private String type;  //类型
    private String mid;   //账户id
    private String tidName;  //设备名称
    private String storeId; //门店ID
    private String storeName;  //门店名称

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        mid = getIntent().getStringExtra("mid");
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        merId = getIntent().getStringExtra("merId");
        tv_store_name.setText(storeName);

        // Only type "1" picks the first title; any other value, including a missing extra, gets
        // the second.
        if ("1".equals(type)) {
            titleBar.setTv_titlebar_back_titleText("绑定收款码");
        } else {
            titleBar.setTv_titlebar_back_titleText("绑定收款设备");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_qrcode;
    }


    /**
     * The name is trimmed, so a name made only of spaces also stops here with a toast and no scan.
     */
    public void btBindQRCode() {
        tidName = mEdtName.getText().toString().trim();
        if (TextUtils.isEmpty(tidName)) {
            ToastUtil.showShortToast("名称不能为空");
            return;
        }
        // 11 is the request code sent with the camera permission, and the scan starts only from
        // onSucceed.
        checkMyPermission(android.Manifest.permission.CAMERA, new String[]{"相机"}, 11, new BaseActivity.MyPermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                super.onSucceed(requestCode, grantedPermissions);
                startScan();
            }
        });
    }

    @Override
    public void getScanResult(final String tid, final String signContents)  {
        // The method returns early only when both values are empty; if just one is present, the
        // check request is still sent.
        if (TextUtils.isEmpty(tid) && TextUtils.isEmpty(signContents)) {
            return;
        }

        String url = Url.getDNS() + Url.CHECK_TID;
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("tid", tid);
            body.put("storeId", storeId);
            body.put("merId", merId);
            json.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, json, new OkHttpCallback(new Subscriber<checkTidBean>() {

            @Override
            public void onCompleted(checkTidBean checkTidBean) {
                // Only status "0" goes on to bindCode; any other status shows the server's msg if
                // it has one, and ends silently if it doesn't.
                if ("0".equals(checkTidBean.status)) {

                    bindCode(tid, signContents);

                } else {
                    if (!TextUtils.isEmpty(checkTidBean.msg)) {
                        ToastUtil.showShortToast(checkTidBean.msg);
                        return;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return checkTidBean.class;
            }
        }));

    }

    /**
     * The form fields go through postPic with null as its third argument; tidName is the name read
     * by the latest btBindQRCode call.
     */
    public void bindCode(String tid, String signContents) {
        String url = Url.getDNS() + Url.BIND_RECEIPT_CODE;

        Map<String, String> json = new HashMap<>();
        json.put("mid", mid);
        json.put("tidName", tidName);
        json.put("qrtid", tid);//收款设备id
        json.put("storeId", storeId);//门店ID
        json.put("qrPwd", signContents);
        json.put("Shopname", storeName);//门店名称

        OKClient.getInstance().postPic(url, json, null, new OkHttpCallback(new Subscriber<BindReceiptCodeBean>() {
            @Override
            public void onCompleted(BindReceiptCodeBean infoBean) {
                if (!TextUtils.isEmpty(infoBean.getMsg())) {
                    ToastUtil.showShortToast(infoBean.getMsg());
                }
                // A message is shown whatever the status; only "0" sets RESULT_OK with an empty
                // intent and finishes the activity.
                if ("0".equals(infoBean.status)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }

            @Override
            public Class<?> getType() {
                return BindReceiptCodeBean.class;
            }

            // A failed bind shows a toast, and the screen stays open.
            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");
            }

        }));

    }


}
