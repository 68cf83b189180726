/*
 * Shows the audit result screen from the layout returned by getLayoutId. Its three views are
 * filled by the generated binder, and initView adds nothing beyond the base setup.
 */
package com.garrador.paythreelevel.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;

/**
 * 审核结果页面
 */
@SuppressWarnings("ALL")
public class AuditResultActivity extends BaseActivity {

    ImageView iv_audit_status;
    TextView tv_audit_status;
    TextView tv_audit_result;

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit_result;
    }
}
