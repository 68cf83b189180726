/*
 * Sample activity pairing a DemoPresenter with a DemoAdapter. initView creates the adapter and
 * registers DemoCallBack, which the adapter calls with the clicked view id, the row position and
 * the row object.
 */
package com.garrador.paythreelevel.ui.activity;

import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.DemoBean;
import com.garrador.paythreelevel.presenter.DemoPresenter;
import com.garrador.paythreelevel.ui.adapter.DemoAdapter;

import java.util.Map;

/**
 * 应用Demo
 */

public class DemoActivity extends BasicActivity<DemoPresenter> {

    private DemoAdapter mAdapter;

    @Override
    protected DemoPresenter getPresenter() {
        return new DemoPresenter(this);
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter = new DemoAdapter(this);
        mAdapter.setCallback(new DemoCallBack());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
    }

    class DemoCallBack implements BaseListAdapter.BaseListCallBack {
        @Override
        public void onViewClicked(int viewId, int position, Object object) {
            // The instanceof test skips null and non-DemoBean objects, so the cast never throws.
            if (object instanceof DemoBean) {
                DemoBean bean = (DemoBean) object;
            }
        }
    }
}
