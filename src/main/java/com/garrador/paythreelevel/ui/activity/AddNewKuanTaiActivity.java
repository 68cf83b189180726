/*
 * Screen for adding a new entry, named by the user, under the store whose storeId arrives as an
 * Intent extra. Tapping the button posts the store id and the name to the ADD_NEW_KUANTAI
 * endpoint. A reply whose status is "0" ends the screen with RESULT_OK. Any other status only
 * shows the server's message and keeps the screen open.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.Bind;

public class AddNewKuanTaiActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_kuan_tai;
    }

    @Bind(R.id.et_kuanTai_name)
    EditText et_kuanTai_name;
    @Bind(R.id.bt_sure)
    Button bt_sure;

    private String storeId;

    @Override
    protected void initView() {
        super.initView();
        // May be null if the caller omitted the extra; putting a null value into a JSONObject then
        // leaves storeId out of the request.
        storeId = getIntent().getStringExtra("storeId");
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNewKuanTai();
            }
        });
    }


    /**
     * 开款台
     */
    public void openNewKuanTai(){
        // Trimmed first, so a name of only spaces counts as empty and triggers the toast below.
        String storeName = et_kuanTai_name.getText().toString().trim();
        if (TextUtils.isEmpty(storeName)) {
            ToastUtil.showShortToast("请输入款台名称");
            return;
        }

        String url = Url.getDNS() + Url.ADD_NEW_KUANTAI;

        JSONObject jobSign = new JSONObject();
        JSONObject jobs = new JSONObject();

        try {
            jobs.put("storeId", storeId);
            jobs.put("storeName", storeName);
            // The resulting request shape is {"body":{"storeId":...,"storeName":...}}.
            jobSign.put("body", jobs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every subscriber path calls hideLoading, so the indicator is cleared on success, on
        // server rejection and on failure alike.
        showLoading();

        OKClient.getInstance().post(url, jobSign, new OkHttpCallback(new Subscriber<BaseBean>() {

            @Override
            public void onCompleted(BaseBean bean) {
                hideLoading();
                if ("0".equals(bean.status)) {
                    if (!TextUtils.isEmpty(bean.message)) {
                        ToastUtil.showShortToast(bean.message);
                    }
                    Intent intent = new Intent();
                    AddNewKuanTaiActivity.this.setResult(RESULT_OK, intent);
                    AddNewKuanTaiActivity.this.finish();
                } else {
                    if (!TextUtils.isEmpty(bean.message)) {
                        ToastUtil.showShortToast(bean.message);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络链接不佳");
            }

            @Override
            public Class<?> getType() {
                // BaseBean.class sends OkHttpCallback down its Gson branch, so onCompleted
                // receives a parsed bean, never raw text.
                return BaseBean.class;
            }
        }));
    }
}
