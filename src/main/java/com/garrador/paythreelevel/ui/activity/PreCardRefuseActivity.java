/*
 * Shows why a prepaid-card merchant registration was refused and lets the user open
 * PrepaidCardActivity to change it. initView reads the merchant id and reason from the intent,
 * shows the reason, starts the registration query and wires the modify button. The query's reply
 * is kept in dataBean, which the button later passes on together with the id and the reason.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.QueryMerRegisterBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpEncropyCallback;
import com.garrador.paythreelevel.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.Bind;

/**
 * 信息详情页（已拒绝）
 */
public class PreCardRefuseActivity extends BaseActivity {
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    @Bind(R.id.bt_modify)
    Button bt_modify;
    /**
     * Stays null until a reply with status "S" and non-null data arrives; only that case assigns
     * it.
     */
    public QueryMerRegisterBean.DataBean dataBean;
    private String reason;
    private String merId;

    @Override
    protected void initView() {
        super.initView();
        merId = getIntent().getStringExtra("merId");
        reason = getIntent().getStringExtra("reason");
        if (!TextUtils.isEmpty(reason)) {
            tv_reason.setText(reason);
        }
        // Runs only after merId is read, because the request body takes its value from that field.
        queryMerRegister();
        bt_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "2" is sent to the edit screen along with the stored data. A click before a
                // successful reply arrives sends a null dataBean.
                Intent pIntent = new Intent(PreCardRefuseActivity.this, PrepaidCardActivity.class);
                pIntent.putExtra("type", "2");
                pIntent.putExtra("dataBean", dataBean);
                pIntent.putExtra("reason", reason);
                pIntent.putExtra("merId", merId);
                startActivity(pIntent);
            }
        });
    }

    public void queryMerRegister() {
        showLoading();
        String url = Url.getEncry() + Url.QUERY_MER_REGISTER;
        JSONObject object = new JSONObject();
        try {
            object.put("merId", merId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().postEncrpy(url, object, new OkHttpEncropyCallback(new Subscriber<QueryMerRegisterBean>() {
            @Override
            public void onCompleted(QueryMerRegisterBean b) {
                hideLoading();
                // A failed status or missing data leaves dataBean as it was and shows nothing.
                if ("S".equals(b.status) && b.data != null) {
                    dataBean = b.data;
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors show a short poor-connection toast, and dataBean stays unchanged.
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return QueryMerRegisterBean.class;
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_card_refuse;
    }
}
