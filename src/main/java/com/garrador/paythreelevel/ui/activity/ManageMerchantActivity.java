/*
 * Shows a searchable, paged list of merchants for the stored sales id. initView installs the
 * search, item-click and refresh/load-more listeners and then starts the first fetch. Every fetch
 * goes through netVisit, which posts the query text, the start offset and a page size of 20. The
 * listeners set mStart and mIsRefresh before each call, and the callback reads them to either
 * replace or append to mDataList. The callback also records mLength, which decides whether the
 * next load-more is allowed.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.JinJianBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.JinJianListAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageMerchantActivity extends BaseActivity {
    /**
     * Holds the "from" intent extra, or an empty string when the extra is absent; the click
     * handler compares it with "circle" to choose the next screen.
     */
    private String from;

    ListView mLv;
    LinearLayout mNullParent;

    /**
     * Search text sent with every request; it starts empty and each search replaces it.
     */
    private String query = "";
    /**
     * Offset of the first row requested. Load-more advances it by 20, a refresh or search resets
     * it to 0, and a failed load-more rolls it back by 20.
     */
    private int mStart = 0;

    /**
     * When true, the next response replaces the list; when false, the response is appended to it.
     */
    private boolean mIsRefresh = true;

    private List<JinJianBean.DataBean> mDataList = new ArrayList<>();
    private JinJianListAdapter mAdapter;
    /**
     * Size of the last page received; load-more continues only when this equals 20.
     */
    private int mLength;

    SearchView search_view;

    SmartRefreshLayout smartRefresh_layout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_merchant;
    }

    @Override
    protected void initView() {
        super.initView();

        search_view.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String query) {
                // Store the query before fetching because netVisit reads the field, and restart at
                // the first page so the results replace the old list.
                ManageMerchantActivity.this.query = query;
                mIsRefresh = true;
                mStart = 0;
                netVisit(true);
            }
        });

        // 进件管理适配器
        mAdapter = new JinJianListAdapter(this, true);
        mLv.setAdapter(mAdapter);

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (from.equals("circle")){
                    startActivity(new Intent(ManageMerchantActivity.this, BisinessCircleStoreListActivity.class).putExtra("merId",mDataList.get(position).merId));
                }else {
                    // 进入商家门店页
                    ManageShopActivity.start(ManageMerchantActivity.this, mDataList.get(position).merId,mDataList.get(position).mid, mDataList.get(position).shopName);
                }
            }
        });

        handleList();
        netVisit(true);
    }

    @Override
    protected void initData() {
        super.initData();
        from=getIntent().getStringExtra("from");
        if (from==null){
            from="";
        }
    }

    public void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.i("xjz", "上拉加载更多");
                // Example: the first page returned 20 rows, so mStart goes from 0 to 20 and rows
                // 20 to 39 are requested. If it returned 13 rows, load-more is switched off until
                // a refresh turns it back on.
                if (mLength == 20) {
                    mIsRefresh = false;
                    mStart = mStart + 20;
                    netVisit(false);
                } else {
                    Log.i("xjz", "没到20条，不能加载");
                    smartRefresh_layout.setEnableLoadMore(false);
                    smartRefresh_layout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i("xjz", "下拉刷新");
                mStart = 0;
                mIsRefresh = true;
                // Passing false skips the loading dialog; the refresh header handles this gesture.
                netVisit(false);
            }
        });
    }

    private void netVisit(boolean isShowLoading) {
        String model = Url.QUERY_MERS;

        StringBuffer stringBuffer = new StringBuffer(Url.getDNS());
        stringBuffer.append(model);
        String url = stringBuffer.toString();

        JSONObject jsonObject = new JSONObject();
        try {
            // limit is fixed at "20" to match the page-size check in onLoadMore. A JSONException
            // is only printed, and the request is still sent with the keys already put.
            jsonObject.put("saleId", SPUtils.getString("salesId"));
            jsonObject.put("approveStatus", "");
            jsonObject.put("query", query);
            jsonObject.put("limit", "20");
            jsonObject.put("start", String.valueOf(mStart));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isShowLoading) {
            showLoading();
        }

        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<JinJianBean>() {
            @Override
            public void onCompleted(JinJianBean obj) {
                hideLoading();
                // A null result returns before the refresh and load-more states are finished and
                // before the list is changed.
                if (obj == null) {
                    return;
                }
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();

                List<JinJianBean.DataBean> list = obj.data;
                // A refresh or search replaces the list, so the old rows are dropped first.
                if (mIsRefresh) {
                    mDataList.clear();
                }

                if (list != null && list.size() > 0) {
                    mDataList.addAll(list);
                    // The adapter receives the whole accumulated list, not only the new page.
                    mAdapter.addData(mDataList);
                }
                // Example: a page of 20 rows gives 20; a null or empty page gives 0, so the next
                // load-more stops.
                mLength = list == null ? 0 : list.size();
                if (mIsRefresh) {
                    // Turns load-more back on after a refresh, since onLoadMore may have disabled
                    // it on a short page.
                    smartRefresh_layout.setEnableLoadMore(true);
                }


                //判断集合是否为空
                if (mDataList.size()==0) {
                    // With no rows in the list, the list area is hidden and the empty view is
                    // shown instead.
                    smartRefresh_layout.setVisibility(View.GONE);
                    mNullParent.setVisibility(View.VISIBLE);
                }else {
                    smartRefresh_layout.setVisibility(View.VISIBLE);
                    mNullParent.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                if (!mIsRefresh) {
                    // Undoes the advance made in onLoadMore. Example: mStart 40 fails and drops
                    // back to 20, so the next load-more requests 40 again.
                    mStart = mStart - 20;
                }
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                ToastUtil.showShortToast("网络链接不佳");
            }

            @Override
            public Class<?> getType() {
                // Supplies JinJianBean as the type of the object delivered to onCompleted.
                return JinJianBean.class;
            }
        }), false);
    }
}
