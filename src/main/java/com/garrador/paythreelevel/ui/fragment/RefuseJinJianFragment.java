/*
 * Shows a paged, searchable list fetched from the QUERY_MERS endpoint with approveStatus "K",
 * twenty rows per request. initView builds the list and adapter and registers the pull-to-refresh
 * and load-more listeners, initData loads offset 0 with a loading indicator, and getQueryContent
 * restarts from offset 0 with new search text. Every load goes through queryMers, whose reply
 * either replaces or extends mDataList and switches between the list and the empty-state views.
 * The page, length, isRefresh and content fields are shared by the listeners and the reply
 * callback, so a reply is handled in whatever mode the latest trigger set.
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
 * - @description: 进件拒绝
 */
public class RefuseJinJianFragment extends BaseFragment {

    ListView mLv;
    TextView mTvNull;
    ImageView iv_no_jinjian;
    private JinJianListAdapter adapter;
    SmartRefreshLayout smartRefresh_layout;
    /**
     * When true, the next non-empty reply replaces mDataList; when false it is appended.
     */
    private boolean isRefresh = true;
    private List<JinJianBean.DataBean> mDataList;
    /**
     * Start offset of the latest page request, moving in steps of 20: 0, 20, 40 and so on.
     */
    private int page = 0;
    /**
     * Size of the last non-empty page received; load more asks for another page only while this
     * equals 20.
     */
    private int length;
    private boolean isFirst = true;

    private String content="";
    /**
     * Incremented for each request; a reply is applied only if the number it captured still
     * matches, so a slower earlier reply cannot overwrite a newer one.
     */
    private int requestSeq;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refuse_jin_jian;
    }

    @Override
    protected void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        adapter=new JinJianListAdapter(getActivity());
        mLv.setAdapter(adapter);
        handleList();
    }
    /**
     * Starts a new search in replace mode from offset 0 and re-enables load more, which a short
     * page may have switched off, then requests with the loading indicator.
     */
    public void getQueryContent(String strQuery){
        content=strQuery;
        isRefresh=true;
        page=0;
        smartRefresh_layout.setEnableLoadMore(true);
        queryMers(page,true);
    }
    @Override
    protected void initData() {
        super.initData();
        isFirst=true;
        queryMers(0, isFirst);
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
                // A full page suggests more rows. After pages of 20 and then 13, length is 13, so
                // load more is switched off instead of requesting offset 40.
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
                // Pull-to-refresh reloads from offset 0 in replace mode; isFirst is false, so no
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
        // The loading indicator is shown only when isVis is true and the fragment is attached to
        // an activity.
        if(isVis&&getActivity()!=null)showLoading();
        String dns = Url.getDNS();
        String url = dns + Url.QUERY_MERS;
        final int seq = ++requestSeq;
        JSONObject jsonObject = new JSONObject();
        try {
            // Body fields are the saved salesId preference, the fixed status "K", the current
            // search text, the page size and the start offset, all sent as strings.
            jsonObject.put("saleId", SPUtils.getString("salesId"));
            jsonObject.put("approveStatus", "K");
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
                // A reply to a superseded request is dropped entirely; the newer request's reply
                // ends the loading and refresh state.
                if (seq != requestSeq) return;
                if(getActivity()!=null)hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // A count of "0" shows the empty-state text and image; any other value, null
                // included, shows the list.
                if ("0".equals(o.count)) {
                    mTvNull.setVisibility(View.VISIBLE);
                    iv_no_jinjian.setVisibility(View.VISIBLE);
                    smartRefresh_layout.setVisibility(View.GONE);
                } else {
                    mTvNull.setVisibility(View.GONE);
                    iv_no_jinjian.setVisibility(View.GONE);
                    smartRefresh_layout.setVisibility(View.VISIBLE);
                }
                List<JinJianBean.DataBean> dataList = o.data;
                // An empty or missing data list leaves mDataList and length unchanged, so earlier
                // rows stay on screen.
                if (dataList != null && dataList.size() > 0) {
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(dataList);
                    // The adapter is handed the whole accumulated list, not just the new page.
                    adapter.addData(mDataList);
                    length = dataList.size();
                }

            }
            @Override
            public void onError(Throwable e) {
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // A failed load more steps page back by 20 so the next attempt asks for the same
                // offset: a failure at 40 returns page to 20, and the next load more requests 40
                // again.
                if (!isRefresh && RefuseJinJianFragment.this.page >= 20) {
                    RefuseJinJianFragment.this.page -= 20;
                }
                ToastUtil.showShortToast("网络链接不佳");
            }
        }), false);
    }
}
