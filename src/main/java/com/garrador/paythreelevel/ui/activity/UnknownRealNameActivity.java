/*
 * Lists entries that are not yet real-name verified. initView sets the title and creates the
 * adapter. initData calls presenter.queryNotRealName(). showInfo reads a status and a list from
 * the result map: with status "0" it fills the adapter or shows the no-data text, and any other
 * status changes nothing on screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.UnknownRealNameBean;
import com.garrador.paythreelevel.presenter.UnknownRealNamePresenter;
import com.garrador.paythreelevel.ui.adapter.UnknownRealNameAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 未实名页面
 */

public class UnknownRealNameActivity extends BasicActivity<UnknownRealNamePresenter> {
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;// 标题栏
    @Bind(R.id.no_real_name_listview)
    ListView listView;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    List<UnknownRealNameBean.DataBean> list;
    UnknownRealNameAdapter unknownRealNameAdapter;


    @Override
    protected UnknownRealNamePresenter getPresenter() {
        return new UnknownRealNamePresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.unknown_real_name_activity;
    }

    @Override
    public void initView() {
        super.initView();
        tv_titlebar.setText("未实名");
        // showInfo uses this adapter with no null check, so it must exist before any query result
        // arrives.
        unknownRealNameAdapter = new UnknownRealNameAdapter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.queryNotRealName();
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        String status = (String) map.get("status");
        if ("0".equals(status)) {
            // The value is cast to a raw ArrayList; a value of any other type throws
            // ClassCastException.
            list = (ArrayList) map.get("list");
            if (list != null && list.size() > 0) {
                tv_nodata.setVisibility(View.GONE);
                unknownRealNameAdapter.setDataList(list);
                // The adapter is attached only the first time; later responses put data into the
                // same instance.
                if (listView.getAdapter() == null) {
                    listView.setAdapter(unknownRealNameAdapter);
                }
            } else {
                // A null or empty list shows the no-data text and empties the adapter, so old rows
                // do not stay on screen.
                tv_nodata.setVisibility(View.VISIBLE);
                unknownRealNameAdapter.clearAdapter();
                unknownRealNameAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }

}
