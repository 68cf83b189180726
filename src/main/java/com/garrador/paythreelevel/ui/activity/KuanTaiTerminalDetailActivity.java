/*
 * Shows one terminal's details passed in through the launching intent and offers to unbind it.
 * initView copies the extras into fields, fills the text views and maps the terminal type code to
 * a label. The unbind button then calls one of two request methods, chosen by that same code. Both
 * methods post a JSON object whose body holds the terminal number, and they close the screen only
 * when the reply status is "0".
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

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

/**
 * 终端详情
 */

public class KuanTaiTerminalDetailActivity extends BaseActivity {

    @Bind(R.id.tv_terminal_name)
    TextView tv_terminal_name;         //终端名称
    @Bind(R.id.tv_terminal_no)
    TextView tv_terminal_no;           //机具编号
    @Bind(R.id.tv_terminal_type)
    TextView tv_terminal_type;         //机具类型
    @Bind(R.id.tv_terminal_shop)
    TextView tv_terminal_shop;         //所属门店
    @Bind(R.id.tv_terminal_time)
    TextView tv_terminal_time;         //创建时间
    @Bind(R.id.bt_cancel)
    Button bt_cancel;                  //解绑

    /**
     * Copied in initView from intent extras of the same names; any absent extra stays null.
     */
    private String terminalName;
    private String terminalNo;
    private String terminalType;
    private String terminalShop;
    private String terminalTime;
    private String storeId;
    private String mid;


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
        storeId=getIntent().getStringExtra("storeId");

        tv_terminal_name.setText(terminalName);
        tv_terminal_no.setText(terminalNo);
        // Types "0", "1" and "2" map to three labels; any other value leaves the label as the
        // layout set it.
        if ("0".equals(terminalType)) {
            tv_terminal_type.setText("收款码");
        } else if ("1".equals(terminalType)) {
            tv_terminal_type.setText("微收银");
        } else if ("2".equals(terminalType)) {
            tv_terminal_type.setText("新联付");
        }
        tv_terminal_shop.setText(terminalShop);
        tv_terminal_time.setText(terminalTime);


        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same codes as the label: "0" unbinds through UntryTerminal, "1" through
                // UntyrChajian, and any other value does nothing on click.
                if ("0".equals(terminalType)) {
                    UntryTerminal();
                } else if ("1".equals(terminalType)) {
                    UntyrChajian();
                } else if ("2".equals(terminalType)) {
                    //此类型暂无解绑操作
                }
            }
        });

    }

    //解绑码
    public void UntryTerminal() {
        // Sends the merchant id from the mid extra as jhMid, the terminal number as tid and the
        // stored current user name as modified, all wrapped under body.
        String url = Url.getDNS() + Url.TERMINAL_UNTIED;
        JSONObject object = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("jhMid", mid);
            body.put("tid", terminalNo);
            body.put("modified", SPUtils.getString("currentUserName"));
            object.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading view is shown only after the JSON is built, and both callbacks hide it
        // again.
        showLoading();
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean bean) {
                hideLoading();
                // The server message is toasted either way. Status "0" also finishes the screen,
                // while any other status keeps it open for another try.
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

    /**
     * Unbinds the terminal number as a cash plugin. The body carries only tid, and the reply is
     * handled like UntryTerminal's, finishing on status "0".
     */
    public void UntyrChajian() {
        String url = Url.getDNS()+Url.UPDATE_CASH_PLUG;
        JSONObject object=new JSONObject();
        JSONObject body=new JSONObject();
        try {
            body.put("tid",terminalNo);
            object.put("body",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<BaseBean>() {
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
                // A failed request keeps the screen open after hiding the loading view and showing
                // a toast.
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
