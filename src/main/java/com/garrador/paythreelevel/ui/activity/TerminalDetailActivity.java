/*
 * Shows one terminal's details from string extras in the launching Intent and lets the user unbind
 * it. initView reads the extras into fields, fills the bound views, and wires the cancel button;
 * the click handler picks a request method by the same type code used for the type label. Each
 * request method posts a JSON object whose data sits under "body" to a URL built from Url, shows a
 * loading indicator until a callback arrives, toasts the server message, and closes the screen
 * when status is "0".
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminalDetailActivity extends BaseActivity{

    /**
     * These fields are package-private so the view binder can assign them directly from the
     * layout.
     */
    TextView tv_terminal_name;
    TextView tv_terminal_no;
    TextView tv_terminal_type;
    TextView tv_terminal_shop;
    TextView tv_terminal_time;
    Button bt_cancel;

    /**
     * Copies of the Intent extras; each is null if the launcher did not supply that key.
     */
    private String terminalName;
    private String terminalNo;
    private String terminalType;
    private String terminalShop;
    private String terminalTime;
    private String mid;
    private String storeId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal_detail;
    }


    @Override
    protected void initView() {
        super.initView();
        terminalName = getIntent().getStringExtra("terminalName");
        terminalNo = getIntent().getStringExtra("terminalNo");
        terminalType = getIntent().getStringExtra("terminalType");
        terminalShop = getIntent().getStringExtra("terminalShop");
        terminalTime = getIntent().getStringExtra("terminalTime");
        mid = getIntent().getStringExtra("mid");
        storeId = getIntent().getStringExtra("storeId");

        tv_terminal_name.setText(terminalName);
        tv_terminal_no.setText(terminalNo);
        // Type codes "0", "1" and "2" each map to a fixed label; any other value, including a
        // missing extra, leaves the type view with whatever text the layout gives it.
        if ("0".equals(terminalType)){
            tv_terminal_type.setText("收款码");
        }else if ("1".equals(terminalType)){
            tv_terminal_type.setText("微收银");
        }else if ("2".equals(terminalType)){
            tv_terminal_type.setText("新联付");
        }
        tv_terminal_shop.setText(terminalShop);
        tv_terminal_time.setText(terminalTime);

        // The listener reads terminalType when clicked: code "0" unbinds through the terminal
        // endpoint, "1" goes through the cash-plugin update endpoint, and no request is sent for
        // any other code.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(terminalType)){
                     UntryTerminal();
                }else if ("1".equals(terminalType)){
                    UntyrChajian();
                }else if ("2".equals(terminalType)){
                }
            }
        });
    }

    /**
     * Sends the merchant ID, the terminal number and the name stored under "currentUserName" in
     * SPUtils as the modifier, giving a payload shaped like
     * {"body":{"jhMid":mid,"tid":terminalNo,"modified":name}}.
     */
    public void UntryTerminal(){
        showLoading();
        String url = Url.getDNS() + Url.TERMINAL_UNTIED;
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        // A JSONException is only printed, so the request still goes out carrying whichever keys
        // were added before it.
        try {
            jsonObject1.put("jhMid",mid);
            jsonObject1.put("tid",terminalNo);
            jsonObject1.put("modified",SPUtils.getString("currentUserName"));
            jsonObject.put("body",jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getType makes the callback parse the reply as BaseBean; both onCompleted and onError
        // hide the loading indicator shown at the start, and the screen only finishes when status
        // equals "0".
        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean bean) {
                hideLoading();
                if (bean.status.equals("0")){
                    ToastUtil.showShortToast(bean.message);
                    finish();
                }else {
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
    /**
     * Sends only the terminal number as "tid" inside "body"; the reply is handled the same way as
     * in UntryTerminal.
     */
    public void UntyrChajian(){
        showLoading();
        String url = Url.getDNS() + Url.UPDATE_CASH_PLUG;
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("tid",terminalNo);
            jsonObject.put("body",jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean bean) {
                hideLoading();
                if (bean.status.equals("0")){
                    ToastUtil.showShortToast(bean.message);
                    finish();
                }else {
                    ToastUtil.showShortToast(bean.message);

                }
            }

            // A failed request shows a fixed network-error toast and keeps the screen open, so the
            // user can press the button again.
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
}
