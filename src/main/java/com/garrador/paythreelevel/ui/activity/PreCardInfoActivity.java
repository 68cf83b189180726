/*
 * Shows the registration details of one prepaid-card merchant, whose id arrives in the intent.
 * initView reads the merchant id and a type flag, and uses the flag either to label the reason row
 * or to hide it. initData then posts the id to the registration query, and the callback fills the
 * bound text and image views from the reply. merId is state shared between these steps, so it must
 * be read before the query is sent.
 */
package com.garrador.paythreelevel.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.QueryMerRegisterBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpEncropyCallback;
import com.garrador.paythreelevel.utils.ImageUtil;
import com.garrador.paythreelevel.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.Bind;

/**
 * 预付卡 信息
 */
public class PreCardInfoActivity extends BaseActivity {
    @Bind(R.id.tv_protocol_number)
    TextView tv_protocol_number;
    @Bind(R.id.tv_shop_brand)
    TextView tv_shop_brand;
    @Bind(R.id.tv_discount)
    TextView tv_discount;
    @Bind(R.id.tv_rate)
    TextView tv_rate;
    @Bind(R.id.iv_protocol)
    ImageView iv_protocol;
    @Bind(R.id.iv_brand)
    ImageView iv_brand;
    @Bind(R.id.iv_further_information1)
    ImageView iv_further_information1;
    @Bind(R.id.iv_further_information2)
    ImageView iv_further_information2;
    @Bind(R.id.ll_t_period)
    LinearLayout ll_t_period;
    @Bind(R.id.ll_d_period)
    LinearLayout ll_d_period;
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    @Bind(R.id.tv_period)
    TextView tv_period;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.ll_reason)
    LinearLayout ll_reason;
    private String merId;
    private String type;//1=显示审核中 其他=收起原因一行
    /**
     * Image URLs from the last reply. After a reply with status "S", each one holds either a
     * non-empty URL or "", never null.
     */
    private String pic0, pic1, pic2, pic3;

    @Override
    protected void initView() {
        super.initView();
        merId = getIntent().getStringExtra("merId");
        type = getIntent().getStringExtra("type");
        // Comparing the constant against type means a missing extra (null) does not throw; it
        // falls into the branch that hides the row.
        if ("1".equals(type)) {
            tv_reason.setText("商户正在审核中");
        } else {
            ll_reason.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        queryMerRegister();
    }

    /**
     * Posts {"merId": merId} through postEncrpy to the URL built from Url.getEncry() plus the
     * registration-query path. A loading indicator stays shown until one of the two callbacks
     * hides it.
     */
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
                // Any reply other than status "S" with data present leaves every view as the
                // layout set it and shows no message. Within this branch, each text is replaced
                // only when its field is non-empty, so blank values keep the layout's own text.
                if ("S".equals(b.status) && b.data != null) {
                    if (!TextUtils.isEmpty(b.data.agreementNo)) {
                        tv_protocol_number.setText(b.data.agreementNo);
                    }
                    if (!TextUtils.isEmpty(b.data.merBrand)) {
                        tv_shop_brand.setText(b.data.merBrand);
                    }
                    if (!TextUtils.isEmpty(b.data.merDiscount)) {
                        tv_discount.setText(b.data.merDiscount);
                    }
                    if (!TextUtils.isEmpty(b.data.settleRate)) {
                        tv_rate.setText(b.data.settleRate);
                    }
                    // The period needs both parts. For settleType "A" and settleCycle "B" it reads
                    // "A+B"; if either part is empty, nothing is written.
                    if (!TextUtils.isEmpty(b.data.settleType) && !TextUtils.isEmpty(b.data.settleCycle)) {
                        tv_period.setText(b.data.settleType + "+" + b.data.settleCycle);
                    }
                    if (!TextUtils.isEmpty(b.data.holidayORTP)) {
                        // "Y" picks the merged holiday remittance label, and any other non-empty
                        // value picks the separate one; an empty value writes neither.
                        if ("Y".equals(b.data.holidayORTP)) {
                            tv_type.setText("节假日合并汇款");
                        } else {
                            tv_type.setText("节假日分开汇款");
                        }
                    }
                    pic0 = b.data.agreementImgUrl;
                    pic1 = b.data.brandLogoUrl;
                    pic2 = b.data.extraMaterial1;
                    pic3 = b.data.extraMaterial2;
                    // Each picture is passed to ImageUtil.glideView with its own drawable
                    // resource. A null or empty URL loads nothing and is normalised to "".
                    if (!TextUtils.isEmpty(pic0)) {
                        ImageUtil.glideView(pic0, R.drawable.img_card_face, iv_protocol);
                    } else {
                        pic0 = "";
                    }
                    if (!TextUtils.isEmpty(pic1)) {
                        ImageUtil.glideView(pic1, R.drawable.img_card_national, iv_brand);
                    } else {
                        pic1 = "";
                    }
                    if (!TextUtils.isEmpty(pic2)) {
                        ImageUtil.glideView(pic2, R.drawable.img_account_book, iv_further_information1);
                    } else {
                        pic2 = "";
                    }
                    if (!TextUtils.isEmpty(pic3)) {
                        ImageUtil.glideView(pic3, R.drawable.img_account_book, iv_further_information2);
                    } else {
                        pic3 = "";
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failure only hides the loader and shows a short poor-connection toast. No
                // retry is made, and the views keep their layout text.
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
        return R.layout.activity_pre_card_info;
    }
}
