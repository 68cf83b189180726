/*
 * Lists the sales user's merchant entries of one type, in pages of 20, with search,
 * pull-to-refresh and load-more. The type comes from the launching intent. Each trigger sets the
 * shared state (search text, offset mStart and the isRefresh flag) and then calls getList. getList
 * posts one JSON request; its callback replaces or extends dataList and passes it to the adapter.
 * length keeps the size of the last page and decides whether load-more fetches again.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.EntryManageBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.EntryManageAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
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
 * 类描述：入驻管理页面
 */

public class EntryManageActivity extends BaseActivity {

    /**
     * Sent as limit; only a page of exactly this size allows the next load-more.
     */
    private static final int PAGESIZE = 20;

    ListView lv_entry_manage;

    private EntryManageAdapter adapter;

    /**
     * Offset sent as start. It is 0 after a search or refresh and rises by PAGESIZE per load-more:
     * 0, 20, 40.
     */
    private int mStart;
    SearchView search_entry;
    SmartRefreshLayout smartRefresh_layout;
    /**
     * True when the next successful response replaces dataList instead of appending to it.
     */
    boolean isRefresh;
    LinearLayout ll_no_code_layout;

    private String type;
    private List<EntryManageBean.DataBean> dataList = new ArrayList<>();
    private String merName = "";
    private int length = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_entry_manage;
    }

    @Override
    protected void initView() {
        super.initView();

        // Null if the launcher sets no "type" extra; it is sent as-is and copied onto every row.
        type = getIntent().getStringExtra("type");
        search_entry.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String content) {
                // A search restarts at offset 0 with the new name filter and turns load-more back
                // on.
                mStart = 0;
                merName = content;
                isRefresh = true;
                smartRefresh_layout.setEnableLoadMore(true);
                getList(true);
            }
        });

        handleList();

        adapter = new EntryManageAdapter(this);
        lv_entry_manage.setAdapter(adapter);
        dataList = new ArrayList<>();

        getList(true);
    }

    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A full last page leads to another request: with length 20, mStart goes from 20
                // to 40. A shorter page disables load-more until a refresh or search enables it
                // again.
                if (length == PAGESIZE) {
                    mStart += PAGESIZE;
                    getList(true);
                    isRefresh = false;
                } else {
                    smartRefresh_layout.finishLoadMore();
                    smartRefresh_layout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starts over from offset 0 and calls getList without the loading dialog.
                isRefresh = true;
                mStart = 0;
                smartRefresh_layout.setEnableLoadMore(true);
                getList(false);
            }
        });
    }

    public void getList(boolean isShowProgress) {
        String url = Url.getDNS() + Url.QUERY_MER_OASIS;
        if(isShowProgress){
            showLoading();
        }

        // The request is {body:{saleId, start, limit, type, merName}}; merName is "" until a
        // search.
        JSONObject group = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("saleId", SPUtils.getString("salesId"));
            body.put("start", mStart);
            body.put("limit", PAGESIZE);
            body.put("type",type);
            body.put("merName", merName);
            group.put("body",body);
        } catch (JSONException e){
            e.printStackTrace();
        }

        OKClient.getInstance().post(url, group, new OkHttpCallback(new Subscriber<EntryManageBean>() {
            @Override
            public void onCompleted(EntryManageBean entryManageBean) {
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // Only status "0" is treated as success. Any other status hides the list and shows
                // the empty layout, leaving dataList as it was.
                if ("0".equals(entryManageBean.status)) {
                    List<EntryManageBean.DataBean> dataBeans = entryManageBean.data;
                    if(isRefresh){
                        dataList.clear();
                    }
                    if(dataBeans != null){
                        // A null data list counts as an empty page, so paging stops.
                        length = dataBeans.size();
                        dataList.addAll(dataBeans);
                    } else {
                        length = 0;
                    }
                    if(Utils.isEmptyList(dataList)){
                        smartRefresh_layout.setVisibility(View.GONE);
                        ll_no_code_layout.setVisibility(View.VISIBLE);
                    }else {
                        // Every row, old and new, gets the page's type before the whole list goes
                        // to the adapter.
                        for (int i=0;i<dataList.size();i++){
                            dataList.get(i).type = type;
                        }
                        smartRefresh_layout.setVisibility(View.VISIBLE);
                        ll_no_code_layout.setVisibility(View.GONE);

                        adapter.addData(dataList);
                    }

                } else {
                    smartRefresh_layout.setVisibility(View.GONE);
                    ll_no_code_layout.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // A failed load-more moves mStart back one page, for example 40 to 20, so the next
                // attempt asks for the same offset. A refresh failure keeps 0. The empty layout is
                // shown, but the list's visibility is not changed.
                if (!isRefresh && mStart >= PAGESIZE) {
                    mStart -= PAGESIZE;
                }
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                ll_no_code_layout.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast("网络链接不佳");
            }

            @Override
            public Class<?> getType() {
                return EntryManageBean.class;
            }
        }));
    }
}
