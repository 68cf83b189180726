/*
 * Shows a paged list of the agent's direct merchants, fetched ten rows at a time through the
 * presenter, with pull-to-refresh and load-more driven by the swipe container. The page counter
 * and the next-page flag are shared between the swipe callbacks and the two showInfo callbacks.
 * Loading a page bumps the counter before the request, and a failure rolls it back. Page 0
 * replaces the adapter's rows and later pages append to them. Tapping a row opens its detail
 * screen, and the title bar's right-hand button opens the invite screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.DirectDealerBean;
import com.garrador.paythreelevel.bean.DirectDealerItemBean;
import com.garrador.paythreelevel.presenter.DirectDealerPresenter;
import com.garrador.paythreelevel.ui.adapter.DirectDealerAdapter;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

import java.util.List;
import java.util.Map;

public class DirectDealerActivity extends BasicActivity<DirectDealerPresenter>implements View.OnClickListener   {
    private LinearLayout ll_titlebar_back;
    private TextView tv_titlebar;
    @Bind(R.id.listview)
    ListView listView;
    private DirectDealerAdapter adapter;
    private List<DirectDealerItemBean> list;
    private TextView tv_right;
    @Bind(R.id.myswipe)
    MySwipe mySwipe;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Zero-based page index. It is raised by load-more before the request, reset to 0 by refresh,
     * and lowered again when a non-first page fails.
     */
    private int page = 0;
    /**
     * Copied from each response's next-page flag. When false, load-more shows the all-loaded state
     * instead of asking for another page.
     */
    boolean hasData;
    private String mid;
    private TextView tv_hl_month;
    private TextView tv_hl_today;
    /**
     * Total count and money figure passed in by the caller as intent extras, shown in the header.
     */
    private String count;
    private String money;

    @Override
    protected DirectDealerPresenter getPresenter() {
        return new DirectDealerPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_directdealer;
    }

    @Override
    public void initView() {
        super.initView();
        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);
        ll_titlebar_back.setOnClickListener(this);
        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        tv_hl_month = (TextView) findViewById(R.id.tv_hl_month);
        tv_hl_today = (TextView) findViewById(R.id.tv_hl_today);
        tv_titlebar.setText("直营商户");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("邀请");
        tv_right.setOnClickListener(this);
        Intent intent = getIntent();
       count = intent.getStringExtra("count");
        money = intent.getStringExtra("money");
        // A missing or empty count still fills the header label, just without a number.
        if (!TextUtils.isEmpty(count)) {
            tv_hl_month.setText("共 "+count+" 家直营");
        }else{
            tv_hl_month.setText("共 家直营");

        }
        if (!TextUtils.isEmpty(money)) {
            tv_hl_today.setText(money);
        }
// Taps open the detail screen for the matching row.
listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the last row is the load-more footer
        if(position<listView.getCount()-1){
            Intent intent = new Intent(DirectDealerActivity.this, DierctDealerDetailActivity.class);
            // Each extra is read from the adapter's data at the tapped position, so the list and
            // the adapter's data must stay in the same order.
            intent.putExtra("jhMid", adapter.getDataList().get(position).getJhMid());
            intent.putExtra("merId", adapter.getDataList().get(position).getMerId());
            intent.putExtra("merName", adapter.getDataList().get(position).getMerName());
            LogUtil.d(adapter.getDataList().get(position).getQuickChannel()+"====quickChannel");
            intent.putExtra("quickChannel", adapter.getDataList().get(position).getQuickChannel());
            startActivity(intent);
        }
    }
});
    }

    @Override
    public void initData() {
        super.initData();
        // The agent id must be loaded before the first request, because every page request sends
        // it.
        mid = SharedUtil.getInstance(this).getString("agent_id");
        showLoading();
        getData(0);
        // The swipe listeners are attached after the first request is already on its way.
        handleList();
    }

    private void handleList() {
        mySwipe.setChildView(listView);
        mySwipe.addFooterView();
        // The load listener extends the container's own MyLoad, so both overrides call super to
        // keep its handling.
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                if (!hasData) {
                    mySwipe.loadAllData();
                } else {
                    // The counter moves forward before the request. If that page fails,
                    // showInfo(Map) moves it back, so the next load asks for the same page again.
                    page++;
                    getData(page);
                }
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
                // Resetting to 0 makes the success callback replace the rows instead of appending
                // to them.
                page = 0;
                getData(page);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_titlebar_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, RecruitingActivity.class);
                startActivity(intent);
                break;

        }
    }
    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        hideLoading();
        String msg = (String) map.get("errorMsg");
        mySwipe.setLoading(false);
        mySwipe.setRefreshing(false);
        if (page == 0) {
            ToastUtil.showMessage(this, msg);
            tv_nodata.setVisibility(View.VISIBLE);
        } else {
            page--;
            tv_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInfo(Map map, RequestIndex index) {
        super.showInfo(map, index);
        hideLoading();
        DirectDealerBean result = (DirectDealerBean) map.get("bean");
       // The next-page flag is updated before the null check, so even a response without data
       // controls whether more pages are requested.
       hasData = result.isHasNextPage();
        if (result.getData() != null) {
            mySwipe.setLoading(false);
            mySwipe.setRefreshing(false);
            list = result.getData();
            if (list != null && list.size() > 0) {
                tv_nodata.setVisibility(View.GONE);
                // The adapter is created once and kept. Later pages and refreshes reuse the same
                // instance.
                if (adapter == null) {
                    adapter = new DirectDealerAdapter(this);
                }
                if (page == 0) {
                    adapter.setDataList(list);
                } else {
                    adapter.addDataList(list);
                }
                // The adapter is attached to the list only the first time any data arrives.
                if (listView.getAdapter() == null) {
                    listView.setAdapter(adapter);
                }
                // When this was the last page, the footer switches to its all-loaded state
                // straight away.
                if (!hasData) {
                    mySwipe.loadAllData();
                }
            } else {
                // An empty later page leaves the rows already loaded in place and keeps the empty
                // view hidden.
                if (page == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mySwipe.setLoading(false);
            mySwipe.setRefreshing(false);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    private void getData(int page) {
        // Requests the given page with a page size of 10. The parameter hides the field, so the
        // field is not changed here.
        presenter.getDirectMerList(mid, page, 10);
    }
}
