/*
 * Lets the user search the branches of one bank, passed in as the "paymentLine" extra, and returns
 * the picked branch name to the caller. A search submit, each edit, and pull-to-refresh reset
 * paging to offset 0 and call getBranchBank, while load-more advances the offset by 20.
 * getBranchBank posts the query, bank number, offset and a limit of 20, and its callback merges
 * the page into mDataList, which feeds the adapter. mStart, mIsRefresh, length and mRequestSeq are
 * shared between the triggers and the callback, so each trigger sets them before calling
 * getBranchBank.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.BranchBankBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.BankBranchAdapter;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankBranchActivity extends BaseActivity {

    SearchView search_branch_bank;
    ListView lv_branck_bank;
    private BankBranchAdapter mAdapter;
    private String mSearchContent = "";
    private boolean mIsRefresh = true;
    /**
     * Rows of every page loaded since the last reset; item clicks index into it by list position.
     */
    private List<BranchBankBean.BankInfo> mDataList = new ArrayList<>();
    /**
     * Offset of the page asked for last: 0, 20, 40 and so on.
     */
    private int mStart;
    /**
     * Counts requests; each callback compares its own number with it and drops the answer if a
     * newer request has started since.
     */
    private int mRequestSeq;
    /**
     * Size of the last page. It decides whether load-more asks for another page.
     */
    private int length = 0;
    TextView tv_consume_record_nodata;
    SmartRefreshLayout smartRefresh_layout;
    private String mBankNum;

    @Override
    protected void initView() {
        super.initView();
        // Bank number sent as bankNo with every query.
        mBankNum = getIntent().getStringExtra("paymentLine");
        search_branch_bank.setTextVisible(false);
        search_branch_bank.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String content) {
                mSearchContent = content;
                // a new search starts again from the first page
                mStart = 0;
                mIsRefresh = true;
                smartRefresh_layout.setEnableLoadMore(true);
                getBranchBank(false);
            }
        });
        // Each edit runs the same reset as a submit, so typing fires one request per change; the
        // request counter makes sure only the answer to the latest edit is shown.
        search_branch_bank.setEditWatcher(new SearchView.onEditWatcherListener() {
            @Override
            public void onWatcher(String content) {
                mSearchContent = content;
                mStart = 0;
                mIsRefresh = true;
                smartRefresh_layout.setEnableLoadMore(true);
                getBranchBank(false);
            }
        });

        handleList();

        mAdapter = new BankBranchAdapter(this);
        lv_branck_bank.setAdapter(mAdapter);
        lv_branck_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a click when no rows are loaded; position matches mDataList
                // because the adapter was filled from that list.
                if (mDataList != null && mDataList.size() > 0) {
                    String name = mDataList.get(position).name;
                    Intent intent = new Intent();
                    intent.putExtra("bankName", name);
                    // The calling screen receives RESULT_OK with the branch name under "bankName".
                    setResult(RESULT_OK, intent);
                    finish();

                }
            }
        });


    }

    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // a full page of 20 means more may follow
                if (length == 20) {
                    mIsRefresh = false;
                    // Example: after a first page of 20 rows, mStart goes from 0 to 20; a second
                    // full page moves it to 40 on the next load-more.
                    mStart = mStart + 20;
                    getBranchBank(false);
                } else {
                    // A short page means the end was reached, so load-more is turned off until the
                    // next pull-to-refresh or search turns it back on.
                    smartRefresh_layout.finishLoadMore();
                    smartRefresh_layout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mStart = 0;
                mIsRefresh = true;
                smartRefresh_layout.setEnableLoadMore(true);
                getBranchBank(false);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Only the first load calls showLoading; later requests rely on the refresh layout's own
        // indicators.
        getBranchBank(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_branch;
    }

    public void getBranchBank(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        String url = Url.getDNS() + Url.QUERY_BRANCH_BANK;
        JSONObject object = new JSONObject();
        try {
            object.put("query", mSearchContent);
            object.put("bankNo", mBankNum);
            // Offset and page size go as strings; limit must stay 20 to match the checks in
            // onLoadMore and onError.
            object.put("start", mStart + "");
            object.put("limit", "20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The number is taken before posting and kept in requestSeq so the callback can test it
        // against the field later.
        final int requestSeq = ++mRequestSeq;
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<BranchBankBean>() {
            @Override
            public void onCompleted(BranchBankBean branchBankBean) {
                // An older request's answer arriving after a newer one began returns here, so it
                // never touches the rows or the loading state the newer request now owns.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // A refresh replaces the rows and a load-more appends to them; mIsRefresh still
                // belongs to this request at answer time because older answers were dropped above.
                if (mIsRefresh) {
                    mDataList.clear();
                }
                if (branchBankBean.data != null && branchBankBean.data.size() > 0) {
                    // length records the size of this page; an empty answer sets it to 0.
                    length = branchBankBean.data.size();
                    mDataList.addAll(branchBankBean.data);
                    // The adapter receives the whole accumulated list, not just this page.
                    mAdapter.addAllList(mDataList);
                    tv_consume_record_nodata.setVisibility(View.GONE);
                    smartRefresh_layout.setVisibility(View.VISIBLE);
                } else {
                    // An empty answer ends paging; the list is hidden only when it holds no rows.
                    length = 0;
                    if (mDataList.isEmpty()) {
                        tv_consume_record_nodata.setVisibility(View.VISIBLE);
                        smartRefresh_layout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // A failed load-more moves the offset back, e.g. from 40 to 20, so the next
                // load-more asks for the same page again; a failed refresh leaves it at 0.
                if (!mIsRefresh) {
                    mStart = mStart - 20;
                }
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // A failure only shows a toast; rows already shown stay in place.
                ToastUtil.showShortToast("网络连接不佳");
                Log.i("xjz", e + "");
            }

            @Override
            public Class<?> getType() {
                return BranchBankBean.class;
            }
        }), false);
    }
}
