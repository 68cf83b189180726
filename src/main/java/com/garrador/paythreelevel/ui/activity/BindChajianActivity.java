/*
 * Lets the user name a cash-plugin device and bind it to a store passed in by the calling screen.
 * initView reads the store and merchant ids from the intent and wires the confirm button to
 * bindChaJian. bindChaJian posts the ids and the typed name to the insert-device endpoint and,
 * when the reply status is "0", returns RESULT_OK and closes. showDilaog offers a fixed pair of
 * brand names and writes the chosen one into tv_cj_type.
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
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.MyBottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定插件界面
 */
public class BindChajianActivity extends BaseActivity {

    /**
     * These view fields are filled by the matching ViewBinder and cleared on unbind, so they can
     * be used only between those two calls.
     */
    LinearLayout ll_bind_cj;
    TextView tv_cj_type;
    Button bt_sure;
    EditText et_tidName;
    TextView tv_terminal_name;

    private String merId;
    private String storeId;
    private String storeName;

    private MyBottomDialog mDialog;//型号

    protected void initView() {
        super.initView();
        storeName = getIntent().getStringExtra("storeName");
        storeId = getIntent().getStringExtra("storeId");
        merId = getIntent().getStringExtra("merId");

        // With no storeName extra, the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(storeName)) {
            tv_terminal_name.setText(storeName);
        }
        //绑定
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that Utils.isFastDoubleClick() flags is dropped, so quick repeat taps
                // don't send the same bind request twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                bindChaJian();
            }
        });
    }


    /**
     * 绑定插件
     */
    public void bindChaJian() {
        showLoading();
        // The name is trimmed, so "  POS1 " is sent as "POS1"; an empty field is still sent as an
        // empty string.
        String tidName = et_tidName.getText().toString().trim();
        //添加插件设备
        String url = Url.getDNS() + Url.INSERT_CASH_DEVICE;
        JSONObject request = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("storeId", storeId);
            body.put("merId", merId);
            body.put("tid", "");
            body.put("tidName", tidName);
            request.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, request, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean data) {
                hideLoading();
                // The server message is shown whether or not the bind worked, so a failing status
                // still gives the user its reason.
                if (!TextUtils.isEmpty(data.message)) {
                    ToastUtil.showShortToast(data.message);
                }
                if ("0".equals(data.status)) { //绑定成功
                    Intent intent = new Intent();
                    // The caller gets RESULT_OK with an empty intent; only the result code signals
                    // success.
                    setResult(RESULT_OK, intent);
                    finish();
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

    public void showDilaog() {
        List<String> list = new ArrayList<>();
        list.add("微收银");
        list.add("意锐");
        // The dialog is built on first use and reused on later calls.
        if (null == mDialog) {
            mDialog = new MyBottomDialog(this);
        }
        mDialog.showThisDialog("收银插件品牌", list, new MyBottomDialog.OnDialogItemListener() {
            @Override
            public void itemListener(int position) {
                // Positions follow the order of list, so 0 writes the first brand and 1 the
                // second; any other position leaves the label as it was but still closes the
                // dialog.
                switch (position) {
                    case 0:
                        tv_cj_type.setText("微收银");
                        break;

                    case 1:
                        tv_cj_type.setText("意锐");
                        break;
                }
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_chajian;
    }
}
