/*
 * Lets the user bind a cloud speaker terminal to one store handed in by the caller. initView reads
 * the merchant id, store id and store name from the launching intent and shows the store name. It
 * wires the brand row to showDilaog and the confirm button to bindYunCloud. The brand dialog only
 * changes the yunType code, which bindYunCloud posts with the typed terminal number. A reply
 * status of "0" returns RESULT_OK to the caller and closes the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.MyBottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定云喇叭
 */

public class BindYunLaBaActivity extends BaseActivity {


    /**
     * These view fields are package-visible, not private, so the view binder class in this package
     * can assign them.
     */
    LinearLayout ll_bind_laba;
    TextView tv_laba_type;
    EditText et_yun_name;
    TextView tv_storeNmae;
    Button bt_sure;

    private MyBottomDialog mDialog;
    /**
     * merId and storeId come from the intent extras and go into the bind request as they are;
     * yunType is the brand code the server receives.
     */
    private String merId, storeId, storeName, yunType;

    @Override
    protected void initView() {
        super.initView();
        merId = getIntent().getStringExtra("merId");
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        tv_storeNmae.setText(storeName);

        ll_bind_laba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDilaog();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindYunCloud();
            }
        });
        // This default matches the code of the first dialog entry, so binding without opening the
        // brand dialog sends type "0".
        yunType = "0";
    }

    public void bindYunCloud() {
        String terminalNumber = et_yun_name.getText().toString().trim();
        // Input that is empty after trimming, such as three spaces, stops here with a toast and
        // sends no request.
        if (TextUtils.isEmpty(terminalNumber)) {
            ToastUtil.showShortToast("终端编号不能为空");
            return;
        }

        String url = Url.getDNS() + Url.NEW_BIND;

        JSONObject bodyJson = new JSONObject();
        JSONObject root = new JSONObject();
        // A JSONException is only printed; the request is still posted with whatever fields were
        // added before it.
        try {
            bodyJson.put("merId", merId);
            bodyJson.put("storeId", storeId);
            bodyJson.put("yunId", terminalNumber);
            bodyJson.put("type", yunType);//0智联博众、1波普、2新联付、3华智融
            root.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoading();
        OKClient.getInstance().post(url, root, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean bindBean) {
                hideLoading();

                // The server's message is toasted whether the bind succeeded or not.
                if (!TextUtils.isEmpty(bindBean.message)) {
                    ToastUtil.showShortToast(bindBean.message);
                }
                String status = bindBean.status;
                // Only status "0" counts as success. Any other status leaves the form open so the
                // user can change the terminal number or brand and retry.
                if ("0".equals(status)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                // A network failure shows a toast, and the user stays on the form.
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }
        }));
    }


    public void showDilaog() {
        List<String> datas = new ArrayList<>();
        datas.add("智联博众");
        datas.add("新联付");
        datas.add("波普");
        datas.add("华智融");
        // The dialog is built once and reused, and a fresh item listener is passed on every show.
        if (mDialog == null) {
            mDialog = new MyBottomDialog(this);
        }
        mDialog.showThisDialog("云喇叭品牌", datas, new MyBottomDialog.OnDialogItemListener() {
            @Override
            public void itemListener(int position) {
                // List order and brand codes differ: the second entry sends code "2" and the third
                // sends "1", so reordering the labels means moving the codes with them. Any other
                // position leaves yunType unchanged but still dismisses the dialog.
                switch (position) {
                    case 0:
                        tv_laba_type.setText("智联博众");
                        yunType = "0";//0智联博众、1波普、2新联付、3华智融
                        break;
                    case 1:
                        tv_laba_type.setText("新联付");
                        yunType = "2";//0智联博众、1波普、2新联付、3华智融
                        break;
                    case 2:
                        tv_laba_type.setText("波普");
                        yunType = "1";//0智联博众、1波普、2新联付、3华智融
                        break;
                    case 3:
                        tv_laba_type.setText("华智融");
                        yunType = "3";//0智联博众、1波普、2新联付、3华智融
                        break;
                }

                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_yun_la_ba;
    }
}
