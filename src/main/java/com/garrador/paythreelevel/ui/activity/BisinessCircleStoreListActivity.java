/*
 * Shows the stores under one merchant in a paged list, with search, pull-to-refresh and load-more,
 * and lets the user open the business-circle screen for a store. initView attaches the adapter
 * over mDataList, and initData reads merId from the intent, wires the listeners and requests the
 * first page. Search, refresh and load-more all go through getStoreData. They share the paging
 * state mStart, mCount and mShowLoading, and its isClear flag decides whether a response replaces
 * the rows or is appended to them.
 */
package com.garrador.paythreelevel.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.CommonAdapter;
import com.garrador.paythreelevel.ui.adapter.ViewHolder;
import com.garrador.paythreelevel.data.BusinessCircleStoreBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：商圈商户列表
 */
public class BisinessCircleStoreListActivity extends BaseActivity {

    SearchView searchView;
    LinearLayout noData;
    ListView listViewStore;
    SmartRefreshLayout srlStore;
    //变量
    private CommonAdapter mAdapter;
    private List<BusinessCircleStoreBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Offset of the page to request. It is set to 0 on every clearing load, raised by mLimit on
     * load-more, and lowered again when a load-more request fails.
     */
    private int mStart = 0;
    private int mLimit = 20; //固定
    /**
     * Only the first load and searches set this to true. Refresh and load-more set it to false so
     * that only the refresh layout's own indicator shows, and it stays false until the next
     * search.
     */
    private boolean mShowLoading = true;
    /**
     * Size of the last page received; it is reset to 0 when a page comes back empty or with a
     * non-"0" status.
     */
    private int mCount;
    /**
     * Merchant id from the intent, sent with every request and passed on when a store is opened.
     */
    private String merId;
    /**
     * Search filter sent as storeName. A blank search sets it back to an empty string. The local
     * storeName in convert hides this field.
     */
    private String storeName = "";

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new CommonAdapter<BusinessCircleStoreBean.DataBean>(
                BisinessCircleStoreListActivity.this, mDataList, R.layout.layout_jinjian_list) {

            @Override
            public void convert(ViewHolder holder, BusinessCircleStoreBean.DataBean bean, int pos) {
                TextView storeName = holder.findView(R.id.tv_store_name);
                TextView status = holder.findView(R.id.tv_status);
                ImageView jinjian = holder.findView(R.id.iv_jinjian);

                storeName.setText(bean.storeName);
                // Status "0" gets a grey label and a hidden icon. Status "1" shows the area name,
                // "2" shows a red label, and any other value shows the join label.
                if (bean.approveStatus.equals("0")) {
                    //审核中
                    status.setText("审核中");
                    status.setTextColor(mContext.getResources().getColor(R.color.text_B6BDD0));
                    jinjian.setVisibility(View.INVISIBLE);
                } else if (bean.approveStatus.equals("1")) {
                    status.setText(bean.areaName);
                    status.setTextColor(mContext.getResources().getColor(R.color.text_252E44));
                    jinjian.setVisibility(View.VISIBLE);
                } else if (bean.approveStatus.equals("2")) {
                    //驳回
                    status.setText("驳回");
                    status.setTextColor(mContext.getResources().getColor(R.color.red_point));
                    jinjian.setVisibility(View.VISIBLE);
                } else {
                    //未申请
                    status.setText("加入商圈");
                    status.setTextColor(mContext.getResources().getColor(R.color.text_252E44));
                    jinjian.setVisibility(View.VISIBLE);
                }
            }
        };
        listViewStore.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        initIntent();

        initListenter();

        getStoreData(true);
    }

    //获取意图封装的数据
    private void initIntent() {
        merId = getIntent().getStringExtra("merId");
    }

    //初始化监听
    private void initListenter() {
        listViewStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Any status other than "0", "1" or "2" is passed on as "3", so the next screen
                // always gets one of four codes.
                String status = mDataList.get(position).approveStatus;
                if (status.equals("0") || status.equals("1") || status.equals("2")) {
                    //审核中 审核通过 驳回
                    status = mDataList.get(position).approveStatus;
                } else {
                    //加入商圈
                    status = "3";
                }
                // Stores with status "0" do nothing on click. All other stores open the info
                // screen with their name, id, bcId, status and approveContext.
                if (!status.equals("0")) {
                    //审核中的商户不跳转
                    BusinessCircleInfoActivity.start(
                            BisinessCircleStoreListActivity.this, mDataList.get(position).storeName,
                            mDataList.get(position).id, merId, mDataList.get(position).bcId,
                            status, mDataList.get(position).approveContext);
                }
            }
        });

        searchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String content) {
                // An empty or null query sends an empty filter. Each search starts again from
                // offset 0 with the loading dialog and turns load-more back on, which may have
                // been turned off by a short page.
                if (TextUtils.isEmpty(content)) {
                    storeName = "";
                } else {
                    storeName = content;
                }
                mShowLoading = true;
                srlStore.setEnableLoadMore(true);
                getStoreData(true);
            }
        });

        //监听刷新事件
        srlStore.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A full page suggests more data; a short page ends paging by disabling load-more
                // until the next pull-to-refresh or search re-enables it.
                if (mCount == mLimit) {
                    // For example, after a first page of 20 rows, mCount is 20, which equals
                    // mLimit, so mStart moves from 0 to 20 and the next rows are appended. A page
                    // of 7 rows would stop paging here instead.
                    mStart += mLimit;
                    mShowLoading = false;
                    getStoreData(false);
                } else {
                    srlStore.finishLoadMore();
                    srlStore.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mStart = 0;
                mShowLoading = false;
                // Refresh turns load-more back on so that paging can resume after it ended on a
                // short page.
                srlStore.setEnableLoadMore(true);
                getStoreData(true);
            }
        });
    }

    //获取商圈商户列表
    private void getStoreData(final boolean isClear) {
        // A clearing load always requests from offset 0, whatever mStart held before.
        if (isClear) {
            mStart = 0;
        }
        if (mShowLoading) {
            showLoading();
        }
        // The body sent is {"body":{"start","limit","storeName","merId"}}, with start and limit
        // written as strings.
        String loginUrl = Url.getDNS() + Url.MERCHANT_STORE;
        JSONObject js = new JSONObject();
        JSONObject info = new JSONObject();
        try {
            info.put("start", String.valueOf(mStart));
            info.put("limit", String.valueOf(mLimit));
            info.put("storeName", storeName + "");
            info.put("merId", merId);
            js.put("body", info);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with whatever fields
            // were added.
            e.printStackTrace();
        }

        OKClient.getInstance().post(loginUrl, js, new OkHttpCallback(new Subscriber<BusinessCircleStoreBean>() {
            @Override
            public void onCompleted(final BusinessCircleStoreBean bean) {
                hideLoading();
                srlStore.finishLoadMore();
                srlStore.finishRefresh();
                if (isClear) {
                    //上拉加载 不清空集合
                    mDataList.clear();
                }
                List<BusinessCircleStoreBean.DataBean> dataList = bean.data;
                mCount = 0;
                // Rows are added only when the status is "0" and data is not empty. Otherwise
                // mCount stays 0, so a clearing load with a bad status leaves the list empty and
                // the next load-more ends paging.
                if ("0".equals(bean.status) && dataList != null && dataList.size() > 0) {
                    mDataList.addAll(bean.data);
                    mCount = dataList.size();
                }
                mAdapter.updateList(mDataList);
                // The empty view follows the whole list, not the last page, so an empty appended
                // page keeps the existing rows visible.
                if (mDataList.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the offset step taken in onLoadMore, so a retry asks for the same page.
                // For example, a failed request at 40 sets mStart back to 20, and the next
                // load-more raises it to 40 again. mCount keeps its last value, so load-more stays
                // possible.
                if (!isClear) {
                    mStart -= mLimit;
                }
                hideLoading();
                srlStore.finishLoadMore();
                srlStore.finishRefresh();
                // On failure the rows already shown are kept, and the empty view appears only if
                // there were none.
                if (Utils.isEmptyList(mDataList)) {
                    noData.setVisibility(View.VISIBLE);
                }
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BusinessCircleStoreBean.class;
            }
        }));
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen, which must contain the four ids bound by the view
        // binder.
        return R.layout.activity_business_circle_store_list;
    }
}
