/*
 * Shows the agent's team: header totals passed in through intent extras, a count of friends
 * without real-name verification, and a paged team list with pull-to-refresh and load-more.
 * initData reads the agent id, asks the presenter for the unverified count and the first page,
 * then connects the swipe container. showInfo handles the unverified-count result under its own
 * request index and treats any other index as a page of team data. The page field is the next page
 * to request: it goes up after each non-empty page and is reset to 0 on refresh.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.MyTeamBean;
import com.garrador.paythreelevel.bean.MyTeamItemBean;
import com.garrador.paythreelevel.presenter.MyteamPresenter;
import com.garrador.paythreelevel.ui.adapter.MyTeamAdapter;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 我的团队
 */

public class MyteamActivity extends BasicActivity<MyteamPresenter> implements View.OnClickListener {

    private LinearLayout ll_titlebar_back;
    private TextView tv_titlebar, tv_right, tv_hl_today, tv_wdtd_td, tv_wdtd_md;
    private RelativeLayout rl_unknown_real_name;
    private String mid, count, money, mercount;
    /**
     * The page index starts at 0. Pages are requested 10 items at a time.
     */
    private int page = 0;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.tv_not_real)
    TextView tv_not_real;

    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.myswipe)
    MySwipe mySwipe;
    private MyTeamAdapter adapter;

    @Override
    protected MyteamPresenter getPresenter() {
        return new MyteamPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_myteam;
    }

    @Override
    public void initView() {
        super.initView();
        ll_titlebar_back = findViewById(R.id.ll_titlebar_back);
        ll_titlebar_back.setOnClickListener(this);
        rl_unknown_real_name = findViewById(R.id.rl_unknown_real_name);
        rl_unknown_real_name.setOnClickListener(this);
        tv_titlebar = findViewById(R.id.tv_titlebar);
        tv_hl_today = findViewById(R.id.tv_hl_today);
        tv_wdtd_td = findViewById(R.id.tv_wdtd_td);
        tv_wdtd_md = findViewById(R.id.tv_wdtd_md);
        tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("邀请");
        tv_right.setOnClickListener(this);
        tv_titlebar.setText("我的团队");
        // Each extra falls back to text without a number, or "0" for the amount, when it is
        // missing or empty.
        Intent intent = getIntent();
        count = intent.getStringExtra("count");
        money = intent.getStringExtra("money");
        mercount = intent.getStringExtra("mercount");
        if (!TextUtils.isEmpty(count)) {
            tv_wdtd_td.setText("共" + count + " 支团队");
        } else {
            tv_wdtd_td.setText(" 支团队");
        }
        if (!TextUtils.isEmpty(mercount)) {
            tv_wdtd_md.setText(mercount + " 家门店");
        } else {
            tv_wdtd_md.setText(" 家门店");
        }
        if (!TextUtils.isEmpty(money)) {
            tv_hl_today.setText(money);
        } else {
            tv_hl_today.setText("0");
        }
    }

    @Override
    public void initData() {
        super.initData();
        mid = SharedUtil.getInstance(this).getString("agent_id");
        presenter.queryNotRealName();
        getData(0);
        // The first page is requested before the swipe listeners are attached, so the first load
        // does not depend on a swipe gesture.
        handleList();
    }

    private void handleList() {
        mySwipe.setChildView(listView);
        mySwipe.addFooterView();
        // MyLoad is an inner class of MySwipe and is created from this instance. requireNonNull
        // throws at once if binding left mySwipe null.
        mySwipe.setOnLoadListener(Objects.requireNonNull(mySwipe).new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                // The field page already points to the page after the last one that loaded.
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
                // Resetting to 0 makes the response replace the list instead of adding to it.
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
            case R.id.rl_unknown_real_name:
                Intent intent1 = new Intent(this, UnknownRealNameActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void showInfo(Map map, RequestIndex requestIndex) {
        super.showInfo(map, requestIndex);
        hideLoading();
        if (RequestIndex.NOTREALNAME == requestIndex) {
            String count = (String) map.get("count");
            // A count of "0" hides the whole banner. Any other value is shown in the message.
            if ("0".equals(count)) {
                rl_unknown_real_name.setVisibility(View.GONE);
            } else {
                tv_not_real.setText("您有" + count + "位好友未实名");
            }
        } else {
            MyTeamBean myTeamBean = (MyTeamBean) map.get("bean");
            boolean hasNextPage = myTeamBean.isHasNextPage();
            // Both the load-more and refresh indicators are stopped for every team response,
            // whether or not it holds data.
            mySwipe.setLoading(false);
            mySwipe.setRefreshing(false);
            if (myTeamBean.getData() != null) {
                List<MyTeamItemBean> list = (List) myTeamBean.getData();
                if (list != null && list.size() > 0) {
                    if (adapter == null) {
                        adapter = new MyTeamAdapter(this);
                    }
                    // Page 0 replaces the list and hides the no-data text. Later pages are added
                    // to the end.
                    if (page == 0) {
                        tv_nodata.setVisibility(View.GONE);
                        adapter.setDataList(list);
                    } else {
                        adapter.addDataList(list);
                    }
                    if (listView.getAdapter() == null) {
                        listView.setAdapter(adapter);
                    }
                    // After the first page loads, page becomes 1, so the next load-more asks for
                    // page 1.
                    page++;
                    if (!hasNextPage) {
                        // When the server reports no next page, the swipe container is told that
                        // all data has loaded.
                        mySwipe.loadAllData();
                    }
                } else if (page == 0) {
                    if (adapter != null && list != null) {
                        adapter.setDataList(list);
                    }
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                tv_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The parameter hides the field of the same name. The loading indicator started here is hidden
     * in showInfo.
     */
    private void getData(int page) {
        showLoading();
        presenter.getTeamList(mid, page, 10);
    }
}
