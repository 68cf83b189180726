/*
 * Shows a rejected or revoked status for the item given by jhMid, then loads that item's details
 * so the user can go on to change it. start packs jhMid, reason and approveStatus into the intent;
 * initView reads them, sets the status text and reason, and calls netVisit. netVisit fills
 * mPersonBean and dataBean from the response, and buttonClick uses them to open one of three
 * activities. Until that request succeeds, the button does nothing.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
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
 * 进件管理，驳回或者已撤销页面
 */

public class RenZhengRefuseActivity extends BaseActivity {
    TextView mTvReason;

    TextView tv_status;

    ImageView mImgBoHui;

    // 判断是否可以跳进中间，是否正常取值
    private boolean mYouCanGo = true;

    private String mJhMid;

    private String mReason;

    private String approveStatus;

    public static void start(Context context, String jhMid, String mReason, String approveStatus) {
        Intent intent = new Intent(context, RenZhengRefuseActivity.class);
        intent.putExtra("jhMid", jhMid);
        intent.putExtra("reason", mReason);
        intent.putExtra("approveStatus", approveStatus);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        mImgBoHui.setImageResource(R.drawable.img_bohui_renzheng);
        Intent intent = getIntent();
        mJhMid = intent.getStringExtra("jhMid");
        mReason = intent.getStringExtra("reason");
        approveStatus = intent.getStringExtra("approveStatus");
        // Only the exact string "7" picks the first status text; any other value, including null,
        // gets the second.
        if ("7".equals(approveStatus)){
            tv_status.setText("审核被驳回");
        } else {
            tv_status.setText("审核被撤销");
        }
        mTvReason.setText(mReason);
        netVisit();
    }

    private void netVisit() {
        if (TextUtils.isEmpty(mJhMid)) {
            mYouCanGo = false;
            return;
        }

        // The URL is the DNS base, then the RENZHENG_REFUSE path, then jhMid, then ".do". Both
        // callbacks call hideLoading, so the spinner clears on success and on error.
        String url = Url.getDNS() + Url.RENZHENG_REFUSE + mJhMid + ".do";
        showLoading();
        OKClient.getInstance().get(url, new OkHttpCallback(new Subscriber<PersonBean>() {
            @Override
            public void onCompleted(PersonBean bean) {
                hideLoading();
                // Both fields are set only here, so buttonClick sees null and returns early until
                // this response arrives.
                mPersonBean = bean;
                dataBean = mPersonBean.data;

            }


            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return PersonBean.class;
            }
        }));

    }

    public void buttonClick() {
        if (mPersonBean == null) return;
        if (mPersonBean.data == null) return;
        if (mYouCanGo) {
            // areaType "4", "5" and "6" open RealNameCompanyActivity, RealNamePersonActivity and
            // RealNameSmallShopActivity, each with the same dataBean and reason extras. Any other
            // value makes the tap do nothing.
            if ("4".equals(mPersonBean.data.areaType)) {
                Intent intent = new Intent(RenZhengRefuseActivity.this, RealNameCompanyActivity.class);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("reason", mReason);
                startActivity(intent);
            } else if ("5".equals(mPersonBean.data.areaType)) {
                Intent intent = new Intent(RenZhengRefuseActivity.this, RealNamePersonActivity.class);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("reason", mReason);
                startActivity(intent);
            } else if ("6".equals(mPersonBean.data.areaType)) {
                Intent intent = new Intent(RenZhengRefuseActivity.this, RealNameSmallShopActivity.class);
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("reason", mReason);
                startActivity(intent);
            } 
        }
    }

    private PersonBean mPersonBean;

    private PersonBean.DataBean dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jin_jian_refuse;
    }
}
