/*
 * Customer service screen. Tapping the service image asks the host BaseActivity for the phone-call
 * permission and dials a fixed number once it is granted. Tapping the help row opens a web page at
 * the server address plus HELP_URL. kefuClick is wired to a parent view and opens the Unicorn
 * service activity using the title and the consult source built in initView, so initView must run
 * before kefuClick is used.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseFragment;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.ui.activity.WebViewActivity;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.TitleBar;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.List;

/**
 * 客服中心
 */
public class ServiceCenterFragment extends BaseFragment implements View.OnClickListener {
    TitleBar mTitleBar;
    ImageView img_kefu_work_bench_fragment;
    LinearLayout ll_help;
    private ConsultSource mSource;
    private String mKefuTitle="在线客服";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_center;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleBarBackVisible(false);
        img_kefu_work_bench_fragment.setOnClickListener(this);
        ll_help.setOnClickListener(this);
        // The consult source is built with three empty strings, and its FAQ group id is set right
        // after.
        mSource = new ConsultSource("","","");
        mSource.faqGroupId = 1220006L;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_kefu_work_bench_fragment:
                // The cast requires the host activity to be a BaseActivity, otherwise it throws
                // ClassCastException.
                BaseActivity baseActivity = (BaseActivity) getActivity();
                // Request code 11 tags this permission request; the call is placed only from
                // onSucceed, after the permission is granted.
                baseActivity.checkMyPermission(Manifest.permission.CALL_PHONE, new String[]{"电话"}, 11, baseActivity.new MyPermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantedPermissions) {
                        super.onSucceed(requestCode, grantedPermissions);
                        Utils.callPhone(getActivity(),"4000000000");
                    }
                });
                break;
            case R.id.ll_help:
                WebViewActivity.start(getActivity(), "帮助", Url.getDNS()+Url.HELP_URL);
                break;
        }
    }

    /**
     * 客服
     */
    public void kefuClick() {
        Unicorn.openServiceActivity(getActivity(), mKefuTitle, mSource);
    }

}
