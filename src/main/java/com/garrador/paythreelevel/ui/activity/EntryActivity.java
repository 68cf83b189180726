/*
 * Shows a fixed list of two entries and opens the entry management page for the tapped one,
 * passing its type code as the "type" extra. setDataList fills the list locally before the adapter
 * is attached.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.ActrivityListBean;
import com.garrador.paythreelevel.ui.adapter.ActivityListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：入驻入口页面
 */

public class EntryActivity extends BaseActivity {

    ListView lv_activity_entry;

    /**
     * Shared by the adapter and the click handler, which reads the type by position, so list order
     * must match what the adapter shows.
     */
    List<ActrivityListBean> list;
    LinearLayout ll_no_code_layout;

    private ActivityListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_entry;
    }

    @Override
    protected void initView() {
        super.initView();

        list = new ArrayList<>();
        mAdapter = new ActivityListAdapter(this, list);

        setDataList();
        lv_activity_entry.setAdapter(mAdapter);
        lv_activity_entry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EntryActivity.this, EntryManageActivity.class);
                intent.putExtra("type",list.get(position).type);
                startActivity(intent);
            }
        });

    }

    /**
     * Appends two entries with type codes "1" and "2". The list is not cleared here, so a second
     * call would add them again.
     */
    public void setDataList() {
        ActrivityListBean activityListBean = new ActrivityListBean();
        activityListBean.activityName = "蓝海";
        activityListBean.type = "1";
        list.add(activityListBean);

        ActrivityListBean activityListBean1 = new ActrivityListBean();
        activityListBean1.activityName = "绿洲";
        activityListBean1.type = "2";
        list.add(activityListBean1);
    }
}
