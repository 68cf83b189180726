/*
 * Shows a paged list of card registration status records for the salesperson id in SPUtils,
 * fetched 20 per page from Url.QUERY_REGISTER_STATUS through OKClient's postEncrpy call. Paging
 * uses page numbers starting at 1, not row offsets. initData sends page 1 with the loading dialog
 * and only then hooks the refresh and load-more listeners. Refresh and getQueryContent go back to
 * page 1 and replace the rows, while load-more asks for the next page and appends. querySatatus
 * builds each request, and its callback updates mDataList, the last page size and the empty-state
 * views.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseFragment;
import com.garrador.paythreelevel.data.QueryRegisterStatusBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpEncropyCallback;
import com.garrador.paythreelevel.ui.adapter.PreCardAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PreCardAllFragment extends BaseFragment{
    ListView mLv;
    TextView tv_no_data;
    ImageView iv_no_data;
    SmartRefreshLayout smartRefresh_layout;

    PreCardAdapter adapter;

    private List<QueryRegisterStatusBean.DataBean> mDataList;
    /**
     * Decides whether a request shows the loading dialog; the listeners set it false.
     */
    private boolean isFirst = true;
    /**
     * True while the next successful response should replace mDataList; only load-more sets it
     * false.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent as page, starting at 1; load-more increments it by one.
     */
    private int page = 1;
    /**
     * Row count of the last non-empty page; load-more only requests another page while it equals
     * 20.
     */
    private int length;
    /**
     * Merchant name filter sent as merName on every request until getQueryContent replaces it.
     */
    String content = "";

    @Override
    protected void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        adapter = new PreCardAdapter(getActivity());
        mLv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        super.initData();
        isFirst = true;
        querySatatus(1,isFirst);
        // The refresh and load-more listeners are attached only here, after the first request has
        // already been sent.
        handleList();
    }

    /**
     * Stores a new merName filter and reloads page 1 with the loading dialog, replacing the
     * current rows.
     */
    public void getQueryContent(String s){
        content = s;
        isRefresh = true;
        page = 1;
        smartRefresh_layout.setEnableLoadMore(true);
        querySatatus(page,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_card_all;
    }

    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isFirst = false;
                Log.i("length", "length数目:    " + length);
                // A page shorter than 20 disables load-more until the next pull-to-refresh or
                // search.
                if (length==20){
                    Log.i("length", "上拉加载了:    ");
                    // Example: after page 1 returned 20 rows, this requests page 2.
                    page ++;
                    querySatatus(page,isFirst);
                }else {
                    Log.i("length", "上拉禁止了:    "+length);
                    smartRefresh_layout.finishLoadMore();
                    smartRefresh_layout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.i("length", "下拉了:    ");
                page = 1;
                isRefresh = true;
                isFirst = false;
                // Turns paging back on in case a short page had disabled it.
                smartRefresh_layout.setEnableLoadMore(true);
                querySatatus(1,isFirst);
            }
        });
    }

    /**
     * page shadows the field of the same name and is what gets sent; b chooses whether the loading
     * dialog is shown.
     */
    public  void querySatatus(int page,boolean b){

        if(b&&null!=getActivity())
        showLoading();

        String url = Url.getEncry() + Url.QUERY_REGISTER_STATUS;
        JSONObject json = new JSONObject();
        try {
            json.put("merName", content);
            json.put("sale",SPUtils.getString("salesId"));
            json.put("generalCardStatus","");
            // page and size go out as numbers, unlike the string limit and start sent by the
            // merchant list fragments.
            json.put("page",page);
            json.put("size",20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OKClient.getInstance().postEncrpy(url, json, new OkHttpEncropyCallback(new Subscriber<QueryRegisterStatusBean>() {
            @Override
            public void onCompleted(QueryRegisterStatusBean queryRegisterStatusBean) {

                if (null!=getActivity())
                    hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();


                String count = queryRegisterStatusBean.count;

                List<QueryRegisterStatusBean.DataBean> data = queryRegisterStatusBean.data;
                if (null!=data&&data.size()>0){
                    // A refresh or search clears the old rows first; load-more appends to them.
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(data);
                    // The adapter is given the whole accumulated list on each response.
                    adapter.addData(mDataList);
                    length = data.size();
                }

                // A null or empty count shows the no-data views and hides the list, just as a
                // count of "0" does.
                if (TextUtils.isEmpty(count)||"0".equals(count)){

                    tv_no_data.setVisibility(View.VISIBLE);
                    iv_no_data.setVisibility(View.VISIBLE);
                    smartRefresh_layout.setVisibility(View.GONE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                    iv_no_data.setVisibility(View.GONE);
                    smartRefresh_layout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Throwable e) {
                // hideLoading runs only while the fragment is attached to an activity.
                if (null!=getActivity())
                    hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // Undoes the increment made by onLoadMore so the same page is asked for again on
                // the next load-more; e.g. a failed page 3 leaves page at 2. Page 1 is never
                // decremented.
                if (!isRefresh && PreCardAllFragment.this.page > 1) {
                    PreCardAllFragment.this.page--;
                }
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return QueryRegisterStatusBean.class;
            }
        }));


    }


}
