/*
 * Shows a pageable list of business-circle stores for the salesperson whose salesId is stored in
 * SPUtils, filtered by one of four approval-status tabs and an optional store-name search. Tab
 * clicks, searches, pull gestures, a returning joinCircle intent and the first load all go through
 * getCircleData. It posts a JSON body built from the shared paging and filter fields, then either
 * replaces or appends to mDataList. mStart, mCount and mRequestSeq carry state between requests:
 * the page offset, the size of the last non-empty page, and a counter that lets only the newest
 * response update the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.SearchView;
import com.garrador.paythreelevel.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**商圈*/
public class BusinessCircleActivity extends BaseActivity {
    TitleBar titleBar;

    //search_view
    SearchView search;

    //全部
    TextView tvCircleManageAll;
    View lineCircleManageAll;
    RelativeLayout rlCircleManageAll;

    //驳回
    TextView tvCircleManageRefuse;
    View lineCircleManageRefuse;
    RelativeLayout rlCircleManageRefuse;

    //通过
    TextView tvCircleManagePass;
    View lineCircleManagePass;
    RelativeLayout rlCircleManagePass;

    //审核中
    TextView tvCircleManageReview;
    View lineCircleManageReview;
    RelativeLayout rlCircleManageReview;

    //没有数据
    LinearLayout llCircleNoData;

    ListView listViewCircle;
    SmartRefreshLayout srlCircle;

    /**
     * Renders mDataList, the same list object that getCircleData clears and appends to.
     */
    private CommonAdapter mAdapter;
    /**
     * Row offset of the page being requested. It is reset to 0 by every clearing load and raised
     * by mLimit on load-more, so after two full pages it is 40 when mLimit is 20.
     */
    private int mStart = 0;
    private int mLimit = 20;
    /**
     * Size of the last page that returned rows. It is not updated when a page comes back empty or
     * fails.
     */
    private int mCount;
    /**
     * Chooses whether getCircleData shows the blocking loading indicator. Tab clicks and searches
     * set it true; pull-to-refresh and load-more set it false because the refresh layout shows its
     * own progress.
     */
    private boolean mShowLoading = true;
    /**
     * Incremented once per request. Each callback compares it with the value captured when its
     * request started, so an older response that returns late is ignored.
     */
    private int mRequestSeq;
    private String storeName = "";
    private String mSalesId;
    private String mApproveStatus = "3";  //审核状态 3全部、0待审核、1审核通过、2审核不通过
    private List<BusinessCircleStoreBean.DataBean> mDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_circle;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only a from extra equal to joinCircle triggers anything. It reloads the first page with
        // the current tab and search text kept.
        super.onNewIntent(intent);
        String from = intent.getStringExtra("from");
        if (from != null) {
            if (from.equals("joinCircle")) {    //加入商圈资料提交审核
                ToastUtil.showShortToast("商圈资料提交审核，请关注审核进度");
                getCircleData(true);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Each row's status text depends on approveStatus. "0" shows the pending label in grey
        // with the arrow hidden, "1" shows the area name, and any other value is shown as rejected
        // in red.
        mAdapter = new CommonAdapter<BusinessCircleStoreBean.DataBean>(BusinessCircleActivity.this, mDataList, R.layout.layout_jinjian_list) {
            @Override
            public void convert(ViewHolder holder, BusinessCircleStoreBean.DataBean item, int position) {
                TextView tvStoreName = (TextView) holder.findView(R.id.tv_store_name);
                TextView tvStatus = (TextView) holder.findView(R.id.tv_status);
                ImageView ivJinjian = (ImageView) holder.findView(R.id.iv_jinjian);
                tvStoreName.setText(item.storeName);
                if (item.approveStatus.equals("0")) {   //0待审核、1审核通过、2审核不通过
                    tvStatus.setText("审核中");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_B6BDD0));
                    ivJinjian.setVisibility(View.INVISIBLE);
                } else if (item.approveStatus.equals("1")) {
                    tvStatus.setText(item.areaName);
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_252E44));
                    ivJinjian.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("驳回");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_point));
                    ivJinjian.setVisibility(View.VISIBLE);
                }
            }
        };
        listViewCircle.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Listeners are attached before the first load, so a pull gesture or search during that
        // load is already handled.
        initListenter();
        getCircleData(true);
    }

    private void initListenter() {
        search.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String s) {
                // A null or empty query becomes "", so the request sends an empty storeName filter
                // rather than leaving the key out.
                if (TextUtils.isEmpty(s)) {
                    storeName = "";
                } else {
                    storeName = s;
                }
                mShowLoading = true;
                getCircleData(true);
            }
        });

        titleBar.setRightTextClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void rightClick() {
                // The right title-bar action opens ManageMerchantActivity with from set to circle.
                Intent intent = new Intent(BusinessCircleActivity.this, ManageMerchantActivity.class);
                intent.putExtra("from", "circle");
                startActivity(intent);
            }
        });

        listViewCircle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Pending rows (status "0") do nothing on tap. Other rows open the detail screen
                // with their name, id, status and approveContext, and null for the two remaining
                // arguments.
                String status = mDataList.get(position).approveStatus;
                if (!status.equals("0")) {
                    BusinessCircleInfoActivity.start(BusinessCircleActivity.this, mDataList.get(position).storeName,
                            mDataList.get(position).id, null, null, status, mDataList.get(position).approveContext);
                }
            }
        });

        srlCircle.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A full page (mCount equal to mLimit) is the only sign that more rows may exist.
                // A short or empty page turns load-more off until the next refresh, tab switch or
                // search turns it back on.
                if (mCount == mLimit) {
                    // With mLimit 20, a full first page moves mStart from 0 to 20.
                    // getCircleData(false) then appends that page instead of replacing the list.
                    mStart += mLimit;
                    mShowLoading = false;
                    getCircleData(false);
                } else {
                    srlCircle.finishLoadMore();
                    srlCircle.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mStart = 0;
                // Pull-to-refresh relies on the refresh header for progress, so the loading dialog
                // is suppressed.
                mShowLoading = false;
                getCircleData(true);
            }
        });
    }

    /**
     * This method is public because the view binder calls it for all four tab containers. The tab
     * index passed to handleTabs differs from the status code sent to the server: all is 0/"3",
     * refuse 1/"2", pass 2/"1", review 3/"0".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_circle_manage_all:  //全部
                handleTabs(0);
                mApproveStatus = "3";
                mShowLoading = true;
                getCircleData(true);
                break;
            case R.id.rl_circle_manage_refuse:  //驳回
                handleTabs(1);
                mApproveStatus = "2";
                mShowLoading = true;
                getCircleData(true);
                break;
            case R.id.rl_circle_manage_pass:  //通过
                handleTabs(2);
                mApproveStatus = "1";
                mShowLoading = true;
                getCircleData(true);
                break;
            case R.id.rl_circle_manage_review:  //审核
                handleTabs(3);
                mApproveStatus = "0";
                mShowLoading = true;
                getCircleData(true);
                break;
        }
    }

    /**
     * Resets all four tabs to the unselected style, then highlights the one for type. A type
     * outside 0 to 3 leaves every tab unselected.
     */
    private void handleTabs(int type) {
        setDefaultStyle(tvCircleManageAll, lineCircleManageAll);
        setDefaultStyle(tvCircleManageRefuse, lineCircleManageRefuse);
        setDefaultStyle(tvCircleManagePass, lineCircleManagePass);
        setDefaultStyle(tvCircleManageReview, lineCircleManageReview);
        switch (type) {
            case 0:
                tvCircleManageAll.setTextColor(getResources().getColor(R.color.main_color));
                lineCircleManageAll.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvCircleManageRefuse.setTextColor(getResources().getColor(R.color.main_color));
                lineCircleManageRefuse.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCircleManagePass.setTextColor(getResources().getColor(R.color.main_color));
                lineCircleManagePass.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvCircleManageReview.setTextColor(getResources().getColor(R.color.main_color));
                lineCircleManageReview.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setDefaultStyle(final TextView textView, final View view) {
        textView.setTextColor(getResources().getColor(R.color.text_252E44));
        view.setVisibility(View.GONE);
    }

    /**
     * 获取数据
     */
    private void getCircleData(final boolean isClear) {
        // A clearing load restarts at offset 0 and re-enables load-more, which onLoadMore switches
        // off after a short page.
        if (isClear) {
            mStart = 0;
            srlCircle.setEnableLoadMore(true);
        }
        // The sequence number is taken before the request is sent, so a tab switch during a slow
        // load makes the earlier response stale.
        final int requestSeq = ++mRequestSeq;
        if (mShowLoading) {
            showLoading();
        }
        // salesId is read again on every request, so a value changed elsewhere is used on the next
        // page.
        mSalesId = SPUtils.getString("salesId");
        String url = Url.getDNS() + Url.BUSINESS_CIRCLE_STORE;
        JSONObject bodyObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // start and limit are sent as strings, and the filters sit under a body key in the
            // outer object.
            object.put("start", String.valueOf(mStart));
            object.put("limit", String.valueOf(mLimit));
            object.put("storeName", storeName);
            object.put("saleId", mSalesId);
            object.put("approveStatus", mApproveStatus);
            bodyObject.put("body", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, bodyObject, new OkHttpCallback(new Subscriber<BusinessCircleStoreBean>() {
            @Override
            public void onCompleted(BusinessCircleStoreBean bean) {
                // Stale responses return here without touching the loading indicator or the list;
                // the newer request's callback handles those.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                hideLoading();
                // Both finish calls run because this callback does not know whether a refresh or a
                // load-more started the request.
                srlCircle.finishLoadMore();
                srlCircle.finishRefresh();

                // The old rows are cleared only when the response arrives, so they stay visible
                // during the load. The list is also cleared when status is not "0".
                if (isClear) {
                    mDataList.clear();
                    mAdapter.updateList(mDataList);
                }
                List<BusinessCircleStoreBean.DataBean> data = bean.data;
                // Rows are added only when status is "0" and the page is non-empty. Any other
                // outcome leaves mCount at its previous value.
                if ("0".equals(bean.status)) {
                    if (data != null && data.size() > 0) {
                        mDataList.addAll(bean.data);
                        mCount = data.size();
                        mAdapter.updateList(mDataList);
                    }
                }
                // The empty-state view follows the whole list, not just the last page, so an empty
                // load-more page keeps the rows already shown.
                if (mDataList.size() == 0) {
                    llCircleNoData.setVisibility(View.VISIBLE);
                } else {
                    llCircleNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // Load-more raised mStart before sending, so a failed load-more moves it back, for
                // example from 20 to 0, and the next attempt asks for the same page. A clearing
                // load already has mStart at 0.
                if (!isClear) {
                    mStart -= mLimit;
                }
                hideLoading();
                srlCircle.finishLoadMore();
                srlCircle.finishRefresh();
                // On failure the existing rows stay visible, and the empty-state view appears only
                // if there were none.
                if (Utils.isEmptyList(mDataList)) {
                    llCircleNoData.setVisibility(View.VISIBLE);
                }
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                // Gives the callback BusinessCircleStoreBean as the type this subscriber's
                // onCompleted receives.
                return BusinessCircleStoreBean.class;
            }
        }));
    }


}
