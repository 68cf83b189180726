/*
 * Paged list with pull-to-refresh and load-more. MySwipe wraps the ListView; its refresh callback
 * resets page to 0, and its load callback requests the current page. showInfo merges each result
 * into DemoAdapter: page 0 replaces the data, later pages append it. page advances only when a
 * response brings rows. When hasData is false, or a later page comes back empty, MySwipe is told
 * all data is loaded.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.DemoBean;
import com.garrador.paythreelevel.presenter.DemoPresenter;
import com.garrador.paythreelevel.ui.adapter.DemoAdapter;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 配置列表应用Demo
 */

public class DemoListActivity extends BasicActivity<DemoPresenter> {

    @Bind(R.id.lv_comment_data)
    ListView listView;

    @Bind(R.id.myswipe)
    MySwipe mySwipe;

    @Bind(R.id.tv_nodata)
    TextView tv_nodata;

    private DemoAdapter adapter;
    /**
     * Next page to request; 0 means both the first page and a reset.
     */
    private int page = 0;

    @Override
    protected DemoPresenter getPresenter() {
        return new DemoPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_demo_list;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        getData(0);
        handleList();
    }

    private void handleList() {
        mySwipe.setChildView(listView);
        // The footer holds the load-more layout and must exist before loading starts.
        mySwipe.addFooterView();//加载更多的布局
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(DemoListActivity.this) {
            @Override
            public void onLoad() {
                super.onLoad();
                getData(page);
            }
            @Override
            public void onLoadEnd() {
                mySwipe.clearFootAnimation();
                super.onLoadEnd();
            }
        });
        mySwipe.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next showInfo replace the list instead of appending.
                page=0;
                getData(page);
            }
        });
    }

    /**
     * The parameter shadows the page field, so writes to the field go through this.page in
     * showInfo.
     */
    private void getData(int page) {
        //跟请求接口相关
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        if (map != null) {
            // Both flags are cleared on any non-null response, whichever gesture started the
            // request.
            mySwipe.setLoading(false);
            mySwipe.setRefreshing(false);
            List<DemoBean> list = (ArrayList<DemoBean>) map.get("list");
            // The cast unboxes a Boolean, so every response map is expected to carry hasData.
            boolean hasData = (boolean) map.get("hasData");//是否还有更多数据
            if (list != null && list.size() > 0) {
                // The adapter is created once and reused, and it is attached to the ListView only
                // the first time.
                if (adapter == null) {
                    adapter = new DemoAdapter(this);
                }
                if (page == 0) {
                    adapter.setDataList(list);
                } else {
                    adapter.addDataList(list);
                }
                if (listView.getAdapter() == null) {
                    listView.setAdapter(adapter);
                }
                tv_nodata.setVisibility(View.GONE);
                // Example: the first page returns rows, so page becomes 1, and the next load asks
                // for page 1.
                this.page++;
                if (!hasData) {//如果后台返回参数说明已经没有更多数据了的话，调用该方法，否则不需要
                    mySwipe.loadAllData();
                }
            } else if (page == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
            } else {
                mySwipe.loadAllData();
            }
        }
    }
}
