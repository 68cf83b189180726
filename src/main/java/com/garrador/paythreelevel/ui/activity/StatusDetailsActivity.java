/*
 * Paged list of terminal reward records whose kind comes from a "type" value in the launching
 * intent's bundle. initView reads the agent id from shared preferences, sets the adapter type and
 * title, requests page 0 and sets up pull-to-refresh and load-more on MySwipe. Data replies arrive
 * at showInfo(Map, RequestIndex), and the error message reply at showInfo(Map). The page field
 * tracks the last requested page: refresh resets it to 0, load-more increments it, and a failed
 * later page steps it back. hasData holds the server's has-next-page flag and decides whether
 * load-more requests anything.
 */
package com.garrador.paythreelevel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.StatusDetailsBean;
import com.garrador.paythreelevel.presenter.StatusDetailsPresenter;
import com.garrador.paythreelevel.ui.adapter.InactiveTerminalAdapter;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StatusDetailsActivity extends BasicActivity<StatusDetailsPresenter> implements View.OnClickListener {

    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.ll_titlebar_back)
    LinearLayout ll_titlebar_back;
    private TextView tv_titlebar;
    String merId;
    @Bind(R.id.myswipe)
    MySwipe mySwipe;
    InactiveTerminalAdapter adapter;
    //未激活终端
    List<StatusDetailsBean.RewardBean> list = new ArrayList<>();
    ListView lv_active_status;
    String type = "";
    /**
     * Last requested page; showInfo uses it to choose between replacing and appending rows.
     */
    private int page = 0;
    /**
     * Has-next-page flag from the latest reply; false makes load-more mark the list as fully
     * loaded instead of requesting.
     */
    boolean hasData;

    @Override
    protected StatusDetailsPresenter getPresenter() {
        return new StatusDetailsPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_status_details;
    }

    @Override
    public void initView() {
        super.initView();

        // The agent id stored under "agent_id" is sent as the first query argument on every
        // request.
        merId = SharedUtil.getInstance(this).getString("agent_id");
        // The bundle must be present. Only "0", "1" and "2" set the adapter type and a title; any
        // other value leaves both unset but still loads data.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getString("type");
        lv_active_status = (ListView) findViewById(R.id.lv_active_status);
        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        ll_titlebar_back.setOnClickListener(this);
        adapter = new InactiveTerminalAdapter(this);
        if ("0".equals(type)) {
            adapter.setType(type);
            tv_titlebar.setText("活动未激活明细");
        } else if ("1".equals(type)) {
            adapter.setType(type);
            tv_titlebar.setText("活动进行中明细");
        } else if ("2".equals(type)) {
            adapter.setType(type);
            tv_titlebar.setText("活动已结束明细");
        }
        getData(0);
        handleList();
    }
    /**
     * The parameter shadows the page field; every caller passes the field, so the request and
     * showInfo agree on the page. Page size is fixed at "20".
     */
    public void getData(int page){
        showLoading();
        presenter.queryRewardSnInfo(merId,""+page,"20",type);
    }
    /**
     * swipe
     */
    private void handleList(){
        // The list view is registered as the swipe's child so refresh and load-more follow its
        // scrolling, and a footer is added for the load-more indicator.
        mySwipe.setChildView(lv_active_status);
        mySwipe.addFooterView();
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this){
            @Override
            public void onLoad() {
                super.onLoad();
                // When the last reply said there is no next page, load-more only shows the
                // all-loaded footer and sends no request.
                if (!hasData){
                    mySwipe.loadAllData();
                }else {
                    // The page is incremented before the request; the error handler decrements it
                    // again if that page fails.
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
                // Refresh resets to page 0 so the next reply replaces the rows instead of
                // appending.
                page = 0;
                getData(page);
            }
        });
    }
    @Override
    public void showInfo(Map map, RequestIndex index) {
        super.showInfo(map, index);
        hideLoading();
        StatusDetailsBean bean = (StatusDetailsBean) map.get("bean");
        hasData = bean.isHasNextPage();
        if(bean.getData()!=null){
            mySwipe.setLoading(false);
            mySwipe.setRefreshing(false);
            // The field holds only the latest page's rows; the accumulated rows live in the
            // adapter.
            list = bean.getData();
            if(list!=null&&list.size()>0){
                tv_nodata.setVisibility(View.GONE);
                if(adapter==null){
                    adapter = new InactiveTerminalAdapter(this);
                }
                if(page==0){
                    adapter.setDataList(list);
                }else{
                    adapter.addDataList(list);
                }
                // The adapter is attached once; later pages only change its data.
                if(lv_active_status.getAdapter()==null){
                    lv_active_status.setAdapter(adapter);
                }
                if(!hasData){
                    mySwipe.loadAllData();
                }
            } else{
                // An empty later page keeps the rows already shown; only an empty first page shows
                // the no-data text.
                if(page==0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }
        }else{
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        hideLoading();
        String message = (String)map.get("errorMsg");
        mySwipe.setLoading(false);
        mySwipe.setRefreshing(false);
        if(page==0){
            ToastUtil.showMessage(this,message);
            tv_nodata.setVisibility(View.VISIBLE);
        }else{
            page--;
            tv_nodata.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_titlebar_back:
                finish();
                break;
            default:
                break;
        }
    }

}
