/*
 * Shows a paged, searchable list for one store, fetched from the QUERY_CASHIER_LIST endpoint, and
 * opens bind screens for a chosen row through a bottom dialog. Paging state (page, mIsRefresh,
 * mLength) is shared by getList's callbacks and by every handler that starts a request. Search,
 * pull-to-refresh, initData and any returning screen all set mIsRefresh to true and page to 0
 * before calling getList. Load-more advances page by 20 only after a full page. Responses then
 * either replace or extend mDataList, which the adapter receives whole.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.KuanTaiBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.KuanTaiAdapter;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.MyBottomDialog;
import com.garrador.paythreelevel.view.SearchView;
import com.garrador.paythreelevel.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KuanTaiManageActivity extends BaseActivity {
    SmartRefreshLayout smartRefresh_layout;
    ListView lv_kuanTai;
    TitleBar kuanTitleBar;
    SearchView search_kuanTai;
    LinearLayout ll_gone_clerk;
    /**
     * Rows accumulated across loaded pages; showDilaog reads it by list position, so it must stay
     * in step with what the adapter shows.
     */
    public List<KuanTaiBean.DataBean> mDataList;
    KuanTaiAdapter kuanTaiAdapter;
    /**
     * A row offset sent as "start", not a page number: 0, 20, 40 and so on. It grows by 20 per
     * load-more and drops back by 20 when that load-more fails.
     */
    private int page = 0;
    private String query = "";//查询的门店名
    /**
     * True when the next response should replace mDataList instead of appending to it; only
     * onLoadMore sets it to false.
     */
    private boolean mIsRefresh = true;
    /**
     * Row count of the latest successful response; onLoadMore treats exactly 20 as a full page
     * with possibly more to fetch.
     */
    private int mLength;
    private MyBottomDialog mDialog;
    /**
     * Kept in a field because the dialog callback's own position parameter shadows the method
     * argument.
     */
    private int listPosition;
    private String storeId,storeName;
    private String mid,merId;



    public KuanTaiManageActivity() {
    }


    @Override
    protected void initView() {
        super.initView();
        // storeId scopes every list request; the other extras are only passed on to the adapter
        // and the bind screens.
        storeId = getIntent().getStringExtra("storeId");
        mid = getIntent().getStringExtra("mid");
        merId = getIntent().getStringExtra("merId");
        storeName = getIntent().getStringExtra("storeName");



        mDataList = new ArrayList<>();
        kuanTaiAdapter = new KuanTaiAdapter(this);
        lv_kuanTai.setAdapter(kuanTaiAdapter);
        kuanTaiAdapter.setStoreName(storeName,mid,merId);
        // The title bar's right action opens the add screen with request code 4; its return
        // reloads the list through onActivityResult.
        kuanTitleBar.setRightTextClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void rightClick() {
                Intent intent = new Intent(KuanTaiManageActivity.this, AddNewKuanTaiActivity.class);
                intent.putExtra("storeId",storeId);
                startActivityForResult(intent,4);
            }
        });
        search_kuanTai.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String et) {
                // A search restarts at offset 0 with the new name filter and turns load-more back
                // on, since an earlier short page may have disabled it.
                query=et;
                mIsRefresh = true;
                page = 0;
                smartRefresh_layout.setEnableLoadMore(true);
                getList(true);
            }
        });
        handleList();

    }

    @Override
    protected void initData() {
        super.initData();
        mIsRefresh = true;
        page = 0;
        getList(true);
    }


    /**
     * Posts storeId, the name filter, a fixed limit of 20 and the current offset. The response is
     * merged according to mIsRefresh as it stands when the callback runs.
     */
    public void getList(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        String requestPath = Url.getDNS() + Url.QUERY_CASHIER_LIST;
        JSONObject requestData = new JSONObject();
        JSONObject map = new JSONObject();
        try {
            map.put("storeId", storeId);
            map.put("storeName", query);
            map.put("limit", 20);
            map.put("start", page);
            requestData.put("body", map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(requestPath, requestData, new OkHttpCallback(new Subscriber<KuanTaiBean>() {

            @Override
            public Class<?> getType() {
                return KuanTaiBean.class;
            }

            @Override
            public void onError(Throwable e) {
                // Both finish calls run whichever gesture started the request, so no spinner is
                // left running on either path.
                hideLoading();
                smartRefresh_layout.finishRefresh();
                smartRefresh_layout.finishLoadMore();
                // Undoes the advance from onLoadMore so the next attempt asks for the same rows
                // again. For example, a failed request at start 40 leaves page at 20, and the next
                // load-more retries 40.
                if (!mIsRefresh) {
                    page -= 20;
                }
                ToastUtil.showShortToast("网络链接不佳");
            }

            @Override
            public void onCompleted(KuanTaiBean bean) {
                hideLoading();
                smartRefresh_layout.finishRefresh();
                smartRefresh_layout.finishLoadMore();
                // A null bean leaves the list and visibility unchanged; the spinners were already
                // stopped above.
                if (null == bean) {
                    return;
                }

                List<KuanTaiBean.DataBean> data = bean.data;
                if (mIsRefresh) {
                    mDataList.clear();
                }
                if (data != null && data.size() > 0) {
                    mDataList.addAll(data);
                    // The adapter receives the whole accumulated list, not only the new page.
                    kuanTaiAdapter.addAllList(mDataList);
                }
                // A missing data list counts as 0 rows, which makes the next load-more disable
                // itself.
                mLength = data == null ? 0 : data.size();
                // When no rows have been loaded at all, the ll_gone_clerk view replaces the
                // refresh layout; the first non-empty load swaps them back.
                if (mDataList.size() == 0) {
                    ll_gone_clerk.setVisibility(View.VISIBLE);
                    smartRefresh_layout.setVisibility(View.GONE);
                } else {
                    ll_gone_clerk.setVisibility(View.GONE);
                    smartRefresh_layout.setVisibility(View.VISIBLE);
                }

            }
        }));

    }

    /**
     * Opens a bottom dialog titled with the tapped row's name and offering four bind actions, in
     * the order the switch below relies on.
     */
    public void showDilaog(final int position) {
        this.listPosition = position;
        List<String> list = new ArrayList<>();
        list.add("绑定收款码");
        list.add("绑定收款设备");
        list.add("绑定收银插件");
        list.add("绑定云喇叭");
        if (mDialog == null) {
            mDialog = new MyBottomDialog(this);
        }
        mDialog.showThisDialog(mDataList.get(position).getStoreName(),list, new MyBottomDialog.OnDialogItemListener() {
            @Override
            public void itemListener(int position) {
                // Indices follow the list above. Indices 0 and 1 both open BindQRCodeActivity,
                // told apart only by type "1" or "2"; 2 and 3 open the plugin and speaker screens.
                // Each screen gets "store / row" as its name and the row's own storeId.
                switch (position){
                    case 0:
                        Intent intent = new Intent(KuanTaiManageActivity.this, BindQRCodeActivity.class);
                        intent.putExtra("type","1");
                        intent.putExtra("storeName",storeName + " / " + mDataList.get(listPosition).getStoreName());
                        intent.putExtra("storeId",mDataList.get(listPosition).getStoreId());
                        intent.putExtra("mid",mid);
                        intent.putExtra("merId",merId);
                        startActivityForResult(intent,1);
                        break;
                    case 1:
                        Intent intent1 = new Intent(KuanTaiManageActivity.this, BindQRCodeActivity.class);
                        intent1.putExtra("type","2");
                        intent1.putExtra("storeName",storeName + " / " + mDataList.get(listPosition).getStoreName());
                        intent1.putExtra("storeId",mDataList.get(listPosition).getStoreId());
                        intent1.putExtra("mid",mid);
                        intent1.putExtra("merId",merId);
                        startActivityForResult(intent1,1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(KuanTaiManageActivity.this, BindChajianActivity.class);
                        intent2.putExtra("storeName",storeName + " / " + mDataList.get(listPosition).getStoreName());
                        intent2.putExtra("storeId",mDataList.get(listPosition).getStoreId());
                        intent2.putExtra("merId",merId);
                        startActivityForResult(intent2,2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(KuanTaiManageActivity.this, BindYunLaBaActivity.class);
                        intent3.putExtra("storeName",storeName + " / " + mDataList.get(listPosition).getStoreName());
                        intent3.putExtra("storeId",mDataList.get(listPosition).getStoreId());
                        intent3.putExtra("merId",merId);
                        startActivityForResult(intent3,3);
                        break;
                }
                // Dismissed after the launch, so the dialog is closed whichever screen opens.
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }
        });
    }

    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A full page of 20 suggests more rows exist. A shorter page turns load-more off
                // until the next pull-to-refresh or search turns it back on.
                if (mLength == 20) {
                    // Appending mode: the response for the new offset is added after the rows
                    // already shown.
                    mIsRefresh = false;
                    page += 20;
                    getList(false);
                } else {
                    // finishLoadMore is needed here because no request will run to end the
                    // load-more spinner.
                    smartRefresh_layout.setEnableLoadMore(false);
                    smartRefresh_layout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefresh = true;
                page=0;
                smartRefresh_layout.setEnableLoadMore(true);
                // No loading dialog, because the pull-to-refresh header already shows progress.
                getList(false);
            }
        });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from offset 0 after any returning screen (add with code 4, binds with 1 to 3),
        // without checking the request or result code, so a cancelled screen also reloads.
        mIsRefresh = true;
        page = 0;
        smartRefresh_layout.setEnableLoadMore(true);
        getList(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kuan_tai_manage;
    }
}
