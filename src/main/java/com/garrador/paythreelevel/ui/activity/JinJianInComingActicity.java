package com.garrador.paythreelevel.ui.activity;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;

/**
 * 进件入列表
 */
public class JinJianInComingActicity extends BaseActivity {
    /**
     * Shows only its layout; there is no data loading here.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_jin_jian_in_coming_acticity;
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
