/*
 * Lists merchant records with approveStatus "Y" for the salesperson id kept in SPUtils, loading 20
 * rows per request from Url.QUERY_MERS. initView builds the adapter and hooks the refresh layout.
 * initData then resets to offset 0 in replace mode and sends the first request with the loading
 * dialog. Pull-to-refresh and a search start over at offset 0, and load-more moves the offset by
 * 20 and appends. All three go through queryMers, whose callback drops stale responses, merges
 * rows into mDataList and switches the empty-state views from the server count.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseFragment;
import com.garrador.paythreelevel.data.JinJianBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.activity.JinJianManageActivity;
import com.garrador.paythreelevel.ui.adapter.JinJianListAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PassJinJianFragment extends BaseFragment{
    ListView mLv;
    TextView mTvNull;
    ImageView iv_no_jinjian;
    SmartRefreshLayout smartRefresh_layout;
    private List<JinJianBean.DataBean> mDataList;
    private JinJianListAdapter adapter;
    /**
     * True while the next successful response should replace the rows; load-more sets it false so
     * the next page is appended.
     */
    private boolean isRefresh = true;
    /**
     * Row offset sent as start, stepping by 20 per load-more.
     */
    private int page = 0;
    private boolean isFirst = true;
    /**
     * Row count of the last non-empty page; 20 means another page may exist, anything less ends
     * paging.
     */
    private int length;
    /**
     * Search text sent as query on every request until getQueryContent changes it.
     */
    private String content ="";
    /**
     * Bumped once per request so the callback can discard responses that a newer request has
     * overtaken.
     */
    private int requestSeq;
    JinJianManageActivity activity;

    @Override
    protected void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        adapter = new JinJianListAdapter(getActivity());
        mLv.setAdapter(adapter);
        activity = new JinJianManageActivity();
        handleList();
    }

    @Override
    protected void initData() {
        super.initData();
        isFirst = true;
        // Resetting isRefresh and page here makes the first response replace the list and makes
        // load-more count from 0, whatever values these fields held before initData.
        isRefresh = true;
        page = 0;
        queryMers(0,isFirst);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pass_jin_jian;
    }

    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isFirst = false;
                // A page shorter than 20 ends paging until pull-to-refresh or a search re-enables it.
                if (length==20){
                    // Example: a full first page moves page from 0 to 20, so the request asks for
                    // start "20".
                    page = page+20;
                    queryMers(page,isFirst);
                }else {
                    smartRefresh_layout.finishLoadMore();
                    smartRefresh_layout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                isRefresh = true;
                isFirst = false;
                // Turns paging back on in case a short page had disabled it.
                smartRefresh_layout.setEnableLoadMore(true);
                queryMers(0,isFirst);

            }
        });
    }

    /**
     * Stores the query and reloads from offset 0, replacing the current list.
     */
    public void getQueryContent(String s){

        content = s;
        page = 0;
        isRefresh = true;
        smartRefresh_layout.setEnableLoadMore(true);
        queryMers(page,true);
    }
    /**
     * The parameters shadow the page and isFirst fields: the body uses the passed values, while
     * the callbacks read the fields when the response arrives.
     */
    public  void  queryMers(int page,boolean isFirst){
        if (isFirst&&null!=getActivity())
            showLoading();

        String url = Url.getDNS() + Url.QUERY_MERS;
        // Captured so the callback can compare it with requestSeq and skip the response if a newer
        // request exists.
        final int seq = ++requestSeq;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saleId", SPUtils.getString("salesId"));
            // "Y" is the only request value that differs from the all-records list in
            // JinjianListFragment; saleId, query, limit and start are built the same way.
            jsonObject.put("approveStatus", "Y");
            jsonObject.put("query", content);
            jsonObject.put("limit", "20");
            jsonObject.put("start",String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<JinJianBean>() {
            @Override
            public void onCompleted(JinJianBean jinJianBean) {
                // A newer request has been sent since this one, so this response is discarded.
                if (seq != requestSeq) return;
                if (null!=getActivity())
                    hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                String count = jinJianBean.count;
                List<JinJianBean.DataBean> data = jinJianBean.data;

                if (null!=data&&data.size()>0){
                    // A refresh or search clears the old rows first; load-more keeps them and
                    // appends.
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(data);
                    // The adapter is handed the full accumulated list, not only the rows just
                    // received.
                    adapter.addData(mDataList);
                    length = data.size();
                }

                // Only the exact count text "0" shows the empty views and hides the list; any
                // other count, including a missing one, keeps the list visible.
                if ("0".equals(count)){
                    mTvNull.setVisibility(View.VISIBLE);
                    iv_no_jinjian.setVisibility(View.VISIBLE);
                    smartRefresh_layout.setVisibility(View.GONE);
                }else {
                    mTvNull.setVisibility(View.GONE);
                    iv_no_jinjian.setVisibility(View.GONE);
                    smartRefresh_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hides the loading dialog, finishes the refresh indicators and shows a toast.
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // Puts back the 20 added by onLoadMore, so a failed load-more is repeated with the
                // same offset next time; for example, a failed start 20 returns page to 0.
                if (!isRefresh && PassJinJianFragment.this.page >= 20) {
                    PassJinJianFragment.this.page -= 20;
                }
                ToastUtil.showShortToast("网络链接不佳");

            }

            @Override
            public Class<?> getType() {
                return JinJianBean.class;
            }
        }),false);

    }
}
