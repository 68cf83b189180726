/*
 * Shows a paged list of merchant records for the salesperson id kept in SPUtils, fetched 20 rows
 * at a time from Url.QUERY_MERS with an empty approveStatus. initView builds the list and adapter
 * and hooks the SmartRefreshLayout listeners. initData sends the first request at offset 0 with
 * the loading dialog. Pull-to-refresh and getQueryContent both go back to offset 0 and replace the
 * rows, while load-more moves the offset forward by 20 and appends. Every request goes through
 * queryMers, whose callback updates the shared list, the last page size and the empty-state views.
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

public class JinjianListFragment extends BaseFragment {

    ListView mLv;
    TextView mTvNull;
    ImageView iv_no_jinjian;
    SmartRefreshLayout smartRefresh_layout;
    private List<JinJianBean.DataBean> mDataList;
    private JinJianListAdapter adapter;

    /**
     * When true, the next successful response replaces mDataList instead of appending to it; only
     * load-more sets it false.
     */
    private boolean isRefresh = true;
    /**
     * Row offset sent as start, moving in steps of 20: 0, 20, 40 and so on.
     */
    private int page = 0;
    /**
     * Decides whether a request shows the loading dialog; the first load passes true and the
     * refresh and load-more listeners pass false.
     */
    private boolean isFirst = true;
    /**
     * Size of the last non-empty page; load-more only fetches again while it equals 20. A response
     * with no rows leaves it unchanged.
     */
    private int length;
    /**
     * Search text sent as the query field of every request, kept across refreshes and load-more
     * until getQueryContent replaces it.
     */
    String content = "";
    /**
     * Incremented once per request; a response whose captured number no longer matches this is
     * dropped, so only the newest request updates the list.
     */
    private int requestSeq;

    @Override
    protected void initView() {
        super.initView();
        mDataList = new ArrayList<>();
        adapter = new JinJianListAdapter(getActivity());
        mLv.setAdapter(adapter);
        handleList();
    }

    @Override
    protected void initData() {
        super.initData();
        isFirst = true;
        queryMers(0,isFirst);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jinjina_list_layout;
    }


    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isFirst = false;
                // A page shorter than 20 means the server has no more rows, so loading more is
                // switched off until the next pull-to-refresh or search turns it back on.
                if (length==20){
                    // Example: after a first page of 20 rows, page goes from 0 to 20 and the next
                    // request asks for start "20".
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
                // Turns paging back on in case an earlier short page switched it off.
                smartRefresh_layout.setEnableLoadMore(true);
                queryMers(page,isFirst);

            }
        });
    }

    /**
     * Stores a new search text and reloads from offset 0 with the loading dialog, so the current
     * rows are replaced by the filtered ones.
     */
    public void getQueryContent(String s){

        content = s;
        isRefresh = true;
        page = 0;
        smartRefresh_layout.setEnableLoadMore(true);
        queryMers(page,true);
    }

    /**
     * The page and isFirst parameters shadow the fields of the same names: the request uses the
     * passed offset, while the callback reads the fields as they are when the response arrives.
     */
    public  void  queryMers(int page,boolean isFirst){
        if (isFirst&&null!=getActivity())
        showLoading();

        String url = Url.getDNS() + Url.QUERY_MERS;
        // Captured per call so the callback can tell whether a newer request was started after
        // this one.
        final int seq = ++requestSeq;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("saleId", SPUtils.getString("salesId"));
            jsonObject.put("approveStatus", "");
            jsonObject.put("query", content);
            // limit and start are both sent as strings; start is the offset passed in, not
            // necessarily the field.
            jsonObject.put("limit", "20");
            jsonObject.put("start",String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<JinJianBean>() {
            @Override
            public void onCompleted(JinJianBean jinJianBean) {
                // A later refresh, search or load-more has already been sent, so this older
                // response is ignored.
                if (seq != requestSeq) return;
                if (null!=getActivity())
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                String count = jinJianBean.count;
                List<JinJianBean.DataBean> data = jinJianBean.data;

                if (null!=data&&data.size()>0){
                    // On a refresh or search the old rows are cleared first; on load-more the new
                    // page is added after them.
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(data);
                    // The adapter receives the whole accumulated list each time, not just the new
                    // page.
                    adapter.addData(mDataList);

                    length = data.size();
                }

                // The empty state follows the server's count string rather than the data list;
                // only the exact text "0" hides the list.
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
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // Undoes the offset advanced by onLoadMore so the next load-more asks for the same
                // rows again. For example, a failed request for start 40 leaves page at 20. This
                // reads the field, not the shadowing parameter.
                if (!isRefresh && JinjianListFragment.this.page >= 20) {
                    JinjianListFragment.this.page -= 20;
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
