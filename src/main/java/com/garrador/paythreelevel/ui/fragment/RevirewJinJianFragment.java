/*
 * Shows a paged, searchable list fetched from the QUERY_MERS endpoint with approveStatus "W",
 * twenty rows per request, and opens JinJianInComingActicity when a row is tapped. initView builds
 * the list, adapter and listeners, initData loads offset 0 with a loading indicator, and
 * getQueryContent restarts from offset 0 with new search text. Every load goes through queryMers;
 * its reply replaces or extends mDataList depending on isRefresh and then picks the list or the
 * empty-state views. The page, length, isRefresh and content fields are shared between the
 * listeners and the reply callback, so the latest trigger decides how a reply is applied.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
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
import com.garrador.paythreelevel.ui.activity.JinJianInComingActicity;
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

/**
 * - @description: 审批中进件
 */
public class RevirewJinJianFragment extends BaseFragment {
    ListView mLv;
    TextView mTvNull;
    ImageView iv_no_jinjian;
    private JinJianListAdapter adapter;
    SmartRefreshLayout smartRefresh_layout;
    /**
     * When true, the next non-empty reply replaces mDataList instead of being appended.
     */
    private boolean isRefresh = true;
    private List<JinJianBean.DataBean> mDataList;
    /**
     * Start offset of the latest page request, in steps of 20.
     */
    private int page = 0;
    /**
     * Size of the last non-empty page; another page is requested only while it equals 20.
     */
    private int length;
    private boolean isFirst = true;
    private String content="";
    /**
     * Sequence of the latest request; replies from earlier requests are ignored.
     */
    private int requestSeq;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_revirew_jin_jian;
    }

    @Override
    protected void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        adapter=new JinJianListAdapter(getActivity());
        mLv.setAdapter(adapter);
        handleList();
        // Any row opens the same screen; the intent carries no extras, so the tapped position is
        // not passed on.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), JinJianInComingActicity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        isFirst=true;
        queryMers(0, isFirst);
    }
    /**
     * Starts a new search from offset 0 in replace mode and re-enables load more, which may be off
     * after a short page, then requests with the loading indicator.
     */
    public void getQueryContent(String strQuery){
        content=strQuery;
        isRefresh=true;
        page=0;
        smartRefresh_layout.setEnableLoadMore(true);
        queryMers(page,true);
    }
    /**
     * 下拉刷新与上拉加载
     */
    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh=false;
                isFirst=false;
                // Only a full page leads to another request. With pages of 20, 20 and 7, length
                // ends at 7 and load more is switched off at offset 40.
                if (length == 20) {
                    page += 20;
                    queryMers(page,isFirst);
                } else {
                    smartRefresh_layout.finishLoadMore();
                    smartRefresh_layout.setEnableLoadMore(false);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads offset 0 in replace mode; isFirst is false, so no
                // loading dialog is shown.
                page=0;
                isRefresh = true;
                isFirst=false;
                smartRefresh_layout.setEnableLoadMore(true);
                queryMers(0, isFirst);
            }
        });
    }
    /**
     * 获取商户列表JSON串查询
     */
    public void queryMers(int page, boolean isVis) {
        // The loading indicator appears only when isVis is true and the fragment has an activity.
        if(isVis&&getActivity()!=null)showLoading();
        String dns = Url.getDNS();
        String url = dns + Url.QUERY_MERS;
        // Each call takes a new sequence number that its reply must still match before it is
        // applied.
        final int seq = ++requestSeq;
        JSONObject jsonObject = new JSONObject();
        try {
            // Body fields are the saved salesId preference, the fixed status "W", the current
            // search text, the page size and the start offset, all as strings.
            jsonObject.put("saleId", SPUtils.getString("salesId"));
            jsonObject.put("approveStatus", "W");
            jsonObject.put("query", content);
            jsonObject.put("limit", "20");
            jsonObject.put("start", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<JinJianBean>() {
            @Override
            public Class<?> getType() {
                return JinJianBean.class;
            }
            @Override
            public void onCompleted(JinJianBean o) {
                // Replies overtaken by a newer request are dropped before touching the loading
                // state, the list or the views.
                if (seq != requestSeq) return;
                if(getActivity()!=null)hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();

                String count = o.count;
                List<JinJianBean.DataBean> dataList = o.data;
                // An empty or missing page leaves mDataList and length unchanged, so the rows
                // already shown stay.
                if (dataList != null && dataList.size() > 0) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(dataList);
                    // The adapter receives the whole accumulated list, not only the new page.
                    adapter.addData(mDataList);
                    length = dataList.size();
                }
                // The empty-state decision uses the server count, not the list size: "0" shows the
                // empty text and image, and anything else, null included, shows the list.
                if ("0".equals(count)) {
                    mTvNull.setVisibility(View.VISIBLE);
                    iv_no_jinjian.setVisibility(View.VISIBLE);
                    smartRefresh_layout.setVisibility(View.GONE);
                } else {
                    mTvNull.setVisibility(View.GONE);
                    iv_no_jinjian.setVisibility(View.GONE);
                    smartRefresh_layout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(Throwable e) {
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // A failed load more moves page back by 20 so the same offset is retried: a
                // failure at 20 resets page to 0, and the next load more asks for 20 again.
                if (!isRefresh && RevirewJinJianFragment.this.page >= 20) {
                    RevirewJinJianFragment.this.page -= 20;
                }
                ToastUtil.showShortToast("网络链接不佳");
            }
        }), false);
    }
}
