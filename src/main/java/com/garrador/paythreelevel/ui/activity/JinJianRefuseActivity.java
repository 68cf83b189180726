package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.PersonBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ToastUtil;

/**
 * 进件拒绝详情
 */
public class JinJianRefuseActivity extends BaseActivity {

    Button bt_modify;
    private String reason;
    TextView tv_reason;

    private String merId;
    PersonBean.DataBean dataBean;
    private String accType;

    @Override
    protected void initView() {
        super.initView();
        // merId must come from the launching intent; it is placed in the request path, and a
        // missing value produces an unusable URL.
        merId = getIntent().getStringExtra("merId");
        reason = getIntent().getStringExtra("reason");
        if (!TextUtils.isEmpty(reason)) {
            tv_reason.setText(reason);
        }
        getMerchantInfo();
        bt_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // accType stays null until getMerchantInfo succeeds, so a tap before the load
                // finishes, or after a failed one, reloads the merchant info instead of opening
                // an entry screen.
                if (dataBean == null) {
                    getMerchantInfo();
                    return;
                }
                if ("1".equals(accType)) {
                    // 对公进件
                    Intent intent = new Intent(JinJianRefuseActivity.this, CompanyStoreEntryActivity.class);
                    // Type "2" is sent to both entry screens along with the loaded record, the
                    // reason and merId.
                    intent.putExtra("type","2");
                    intent.putExtra("dataBean",dataBean);
                    intent.putExtra("reason",reason);
                    intent.putExtra("merId",merId);
                    startActivity(intent);


                } else {
                    //个人进件
                    Intent intent = new Intent(JinJianRefuseActivity.this, PersonStoreEntryActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("dataBean",dataBean);
                    intent.putExtra("reason",reason);
                    intent.putExtra("merId",merId);
                    startActivity(intent);

                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jin_jian_refuse;
    }


    /**
     * 获取进件信息：
     */
    public void getMerchantInfo() {
        showLoading();
        // The URL is built as base address, then the path constant, then merId, then ".do". For
        // example, merId 123 ends in "123.do".
        String url = Url.getDNS() + Url.GET_MERCHANT_INFO + merId + ".do";
        OKClient.getInstance().get(url, new OkHttpCallback(new Subscriber<PersonBean>() {
            @Override
            public void onCompleted(PersonBean bean) {
                hideLoading();
                // Only status "0" is treated as success; any other status leaves dataBean and
                // accType unset without telling the user.
                if ("0".equals(bean.status)) {
                    if (bean.data != null) {
                        dataBean = bean.data;
                    }
                    if (dataBean != null) {
                        accType = dataBean.accType;
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("\u7f51\u7edc\u8fde\u63a5\u4e0d\u4f73");
                hideLoading();
            }

            @Override
            public Class<?> getType() {
                return PersonBean.class;
            }
        }));
    }
}
