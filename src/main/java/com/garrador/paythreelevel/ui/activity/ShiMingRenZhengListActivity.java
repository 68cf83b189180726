/*
 * Shows a paged, filterable list of JinJianBean.DataBean rows for the id stored under salesId,
 * requesting 20 rows at a time. Every load goes through netVisit, which builds a JSON body from
 * the shared paging fields mStart and mLimit, the tab filter mApproveStatus and the search text
 * mInputValues. Tab clicks, searches, pull-to-refresh, the broadcast receiver and the first call
 * in initView restart at offset 0, while load-more advances the offset. Successful responses fill
 * mDataList, which the adapter displays and the item click handler indexes directly. A sequence
 * counter lets only the newest request's success change the screen.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.CommonAdapter;
import com.garrador.paythreelevel.ui.adapter.ViewHolder;
import com.garrador.paythreelevel.data.JinJianBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.SearchView;
import com.garrador.paythreelevel.view.SmartHScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are package-private and filled by the view binder. The private fields hold paging
 * and filter state shared by netVisit, its callbacks and the listeners.
 */
public class ShiMingRenZhengListActivity extends BaseActivity {
    TextView mTvQuanBu;
    View mLineQuanBu;
    TextView mTvYiTongGuo;
    View mLineYiTongGuo;
    TextView mTvBoHui;
    View mLineBoHui;
    TextView mTvDaiQueRen;
    View mLineDaiQueRen;
    TextView mTvDaiYanZheng;
    View mLineDaiYanZheng;
    TextView mTvDaiShouQuan;
    View mLineDaiShouQuan;
    TextView mTvShenHeZhong;
    View mLineShenHeZhong;
    TextView mTvDaiTiJiao;
    View mLineDaiTiJiao;
    TextView mTvYiDongJie;
    View mLineYiDongJie;
    TextView mTvYiChexiao;
    View mLineYiChexiao;
    ListView mLv;
    SmartRefreshLayout smartRefresh_layout;
    SearchView mSearchView;
    TextView mTvNull;
    ImageView mImgLeft;
    ImageView mImgRight;
    SmartHScrollView mHsv;
    /**
     * Offset of the page being requested; moves forward by mLimit per load-more and returns to 0
     * on every refresh.
     */
    private int mStart = 0;//开始位置
    private int mLimit = 20;//个数
    private boolean mIsRefresh = true;//是否刷新（true:刷新，false:加载更多）
    private String mApproveStatus = "";//审核状态（1：待提交，2：审核中，3：待确认，4：待验证，5：待授权，6：通过，7：驳回，8：已冻结，9：已撤销）
    private String mInputValues = "";//昵称或手机号
    private String mSalesId;//业务员工号
    private List<JinJianBean.DataBean> mDataList = new ArrayList<>();
    private CommonAdapter mAdapter;
    /**
     * Size of mDataList after the last successful response. onLoadMore compares it with mStart +
     * mLimit to decide whether the last page came back full.
     */
    private int mCount;
    /**
     * Decides whether netVisit shows the loading dialog. The pull gestures set it false and tab
     * clicks set it true. Searches and broadcasts reuse whatever value was left.
     */
    private boolean mShowLoading = true;
    /**
     * Incremented for each request and captured by that request's callback. A success whose
     * captured value no longer matches is ignored, so a slow earlier response cannot overwrite a
     * newer tab or search result.
     */
    private int mRequestSeq;
    /**
     * Registered in initView and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws.
     */
    RealNameReceiver realNameReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shimingrenzheng_layout;
    }

    /**
     * Plain launch with no extras, so the filter and paging state start from the field defaults.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShiMingRenZhengListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets up all listeners and the adapter before the closing netVisit call, so the first
     * response finds them in place.
     */
    @Override
    protected void initView() {
        super.initView();
        realNameReceiver = new RealNameReceiver();
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action reloads from offset 0 and keeps the current tab and
        // search text.
        filter.addAction("shi_ming_key");
        registerReceiver(realNameReceiver, filter);
        mHsv.setSmartScrollListener(new SmartHScrollView.SmartScrollListener() {
            @Override
            public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt) {
                // l is the horizontal scroll offset, and the largest offset is the content width
                // minus the visible width. With content 1000 and view 400 the largest offset is
                // 600, so l above 590 hides the right arrow and l below 10 hides the left one. In
                // between, both arrows are shown again.
                if (l < 10) {
                    mImgLeft.setVisibility(View.GONE);
                } else if (l > mHsv.getChildAt(0).getMeasuredWidth() - mHsv.getWidth() - 10) {
                    mImgRight.setVisibility(View.GONE);
                } else {
                    mImgLeft.setVisibility(View.VISIBLE);
                    mImgRight.setVisibility(View.VISIBLE);
                }
            }
        });
        // Read once here and sent with every request as saleId.
        mSalesId = SPUtils.getString("salesId");
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String inputValues) {
                // TextUtils.isEmpty also catches null, so mInputValues is never null in the
                // request body. Either way the search restarts at offset 0 with the current tab.
                if (TextUtils.isEmpty(inputValues)) {
                    mInputValues = "";
                } else {
                    mInputValues = inputValues;
                }
                netVisit(true);
            }
        });
        // Only installs the pull listeners. They read the paging fields when a gesture fires, not
        // now.
        handleList();
        mAdapter = new CommonAdapter<JinJianBean.DataBean>(this, mDataList, R.layout.layout_renzheng_list) {
            @Override
            public void convert(ViewHolder holder, JinJianBean.DataBean bean, int position) {
                TextView tvName = (TextView) holder.findView(R.id.tv_name_renzheng_list);
                TextView tvPhone = (TextView) holder.findView(R.id.phone_num_renzheng_list);
                TextView tvStatus = (TextView) holder.findView(R.id.tv_status_renzheng_list);
                ImageView imgJianTou = (ImageView) holder.findView(R.id.img_jiantou_renzheng_list);

                String name;
                String phone;
                // shopName holds a name and a phone separated by a space, so "abc 123" gives name
                // "abc" and phone "123". With no space the phone is blank, and any third token is
                // dropped.
                String[] strArr = bean.shopName.split(" ");
                name = strArr[0] == null ? "" : strArr[0];
                phone = strArr.length < 2 || strArr[1] == null ? "" : strArr[1];
                tvName.setText(name);
                tvPhone.setText(phone);
                // Only rejected (7) and revoked (9) rows show the highlight colour and the arrow,
                // which matches the rows that react to clicks below. An empty status reads as
                // under review, and an unknown code shows no status text.
                if ("7".equals(bean.approveStatus)) {
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.yellow_ffa025));
                    tvStatus.setText("驳回");
                    imgJianTou.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_B6BDD0));
                    imgJianTou.setVisibility(View.INVISIBLE);
                    if (TextUtils.isEmpty(bean.approveStatus)) {
                        tvStatus.setText("审核中");
                    } else {
                        // Code "7" never reaches this switch because the branch above handles it.
                        // Case "9" overrides the grey colour and hidden arrow set just before.
                        switch (bean.approveStatus) {
                            case "1":
                                tvStatus.setText("待提交");
                                break;
                            case "2":
                                tvStatus.setText("审核中");
                                break;
                            case "3":
                                tvStatus.setText("待确认");
                                break;
                            case "4":
                                tvStatus.setText("待验证");
                                break;
                            case "5":
                                tvStatus.setText("待授权");
                                break;
                            case "6":
                                tvStatus.setText("已通过");
                                break;

                            case "8":
                                tvStatus.setText("已冻结");
                                break;
                            case "9":
                                tvStatus.setTextColor(mContext.getResources().getColor(R.color.yellow_ffa025));
                                tvStatus.setText("已撤销");
                                imgJianTou.setVisibility(View.VISIBLE);
                                break;
                            default:
                                tvStatus.setText("");
                                break;
                        }
                    }
                }
            }
        };
        // The adapter was built on mDataList, so a click position maps straight to the bean in
        // that list.
        mLv.setAdapter(mAdapter);
        // Only rows with status 7 or 9 open the detail screen, passing jhMid, processcontext and
        // the status.
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            JinJianBean.DataBean dataBean = mDataList.get(position);
            if (dataBean != null) {
                if ("7".equals(dataBean.approveStatus) || "9".equals(dataBean.approveStatus)) {//被驳回或已撤销，跳转到详情界面
                    RenZhengRefuseActivity.start(this, dataBean.jhMid, dataBean.processcontext, dataBean.approveStatus);
                }
            }
        });
        // This first call runs with mShowLoading still true, so the loading dialog appears.
        netVisit(true);//进入界面进行网络请求

    }

    /**
     * Installs one listener for both pull gestures. Each gesture sets mShowLoading false and calls
     * netVisit(false), leaving netVisit to use the paging fields it prepared.
     */
    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A page counts as full when the list grew by exactly mLimit. With mStart 0 and
                // mLimit 20, a first load of 20 rows gives 20 == 0 + 20, so the next request
                // starts at 20. If that page brings 15 rows, mCount 35 differs from 40 and
                // load-more is turned off.
                if (mCount == mStart + mLimit) {
                    mStart += mLimit;
                    mIsRefresh = false;
                    mShowLoading = false;
                    netVisit(false);
                } else {//没有更多数据了
                    // Load-more stays disabled until onRefresh re-enables it.
                    smartRefresh_layout.finishLoadMore();
                    smartRefresh_layout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging here because netVisit(false) does not. Load-more is re-enabled in
                // case the last page turned it off.
                mIsRefresh = true;
                mStart = 0;
                smartRefresh_layout.setEnableLoadMore(true);
                mShowLoading = false;
                netVisit(false);
            }
        });
    }

    /**
     * bo true forces offset 0 and refresh mode, so the response replaces the list. false keeps
     * whatever mStart and mIsRefresh the caller set, which only the pull listeners do.
     */
    private void netVisit(boolean bo) {
        //如果是刷新，则起始位置重置为0
        if (bo) {
            mStart = 0;
            mIsRefresh = true;
        }
        if (mShowLoading) {
            showLoading();
        }
        // The number is taken for every call, so even a repeat with the same filter supersedes the
        // request before it.
        final int requestSeq = ++mRequestSeq;
        String url = Url.getDNS() + Url.SHIMINGRENZHENG_LIST;
        JSONObject dataJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();
        try {
            // start and limit are sent as strings, for example "20" and "20" for the second page,
            // and the fields sit under a body key.
            bodyJson.put("start", mStart + "");
            bodyJson.put("limit", mLimit + "");
            bodyJson.put("inputValue", mInputValues);
            bodyJson.put("saleId", mSalesId);//业务员工号
            bodyJson.put("approveStatus", mApproveStatus);
            dataJson.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient
                .getInstance()
                .post(url, dataJson, new OkHttpCallback(new Subscriber<JinJianBean>() {

                    @Override
                    public void onCompleted(JinJianBean bean) {
                        // A stale success returns before touching the indicators, leaving them to
                        // the newer request's own callback.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        hideLoading();
                        smartRefresh_layout.finishLoadMore();
                        smartRefresh_layout.finishRefresh();
                        // Any status other than "0" only stops the indicators. The list, empty
                        // view and adapter stay as they were.
                        if ("0".equals(bean.status)) {
                            // Only the newest request's response is applied, so mIsRefresh still
                            // matches the mode that request was sent with.
                            if (mIsRefresh) {//如果是刷新,则清空数据源
                                mDataList.clear();
                            }
                            // In load-more mode rows are appended: 20 existing rows plus 20 new
                            // gives mCount 40, which the next onLoadMore checks.
                            mDataList.addAll(bean.data);
                            mCount = mDataList.size();
                            if (mCount == 0) {
                                mTvNull.setVisibility(View.VISIBLE);//列表数据为空
                            } else {
                                mTvNull.setVisibility(View.GONE);
                            }
                            // The adapter is updated in both cases, so an empty result also
                            // clears the old rows.
                            mAdapter.updateList(mDataList);
                        }
                    }

                    // Keeps the rows already shown and reveals the empty-state text only when
                    // there are none, then shows a toast.
                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        smartRefresh_layout.finishLoadMore();
                        smartRefresh_layout.finishRefresh();
                        if (Utils.isEmptyList(mDataList)) {
                            mTvNull.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showShortToast("网络连接不佳");
                    }

                    // Names the class the response is parsed into, which has to match the
                    // Subscriber's type argument.
                    @Override
                    public Class<?> getType() {
                        return JinJianBean.class;
                    }
                }));

    }


    /**
     * Tapping the tab whose status is already active does nothing, so no duplicate request is
     * sent. An empty mApproveStatus means no status filter. handleTabs takes the tab's position,
     * not the status code: status "1" uses index 7 and status "2" uses index 6.
     */
    public void clickTab(RelativeLayout relativeLayout) {
        switch (relativeLayout.getId()) {
            case R.id.quanbu_parent_shiming_activity:
                if (!"".equals(mApproveStatus)) {
                    handleTabs(0);
                    mApproveStatus = "";
                    mShowLoading = true;
                    netVisit(true);
                }
                break;
            case R.id.yitongguo_parent_shiming_activity:
                if (!"6".equals(mApproveStatus)) {
                    handleTabs(1);
                    mApproveStatus = "6";
                    mShowLoading = true;
                    netVisit(true);
                }
                break;
            case R.id.bohui_parent_shiming_activity:
                if (!"7".equals(mApproveStatus)) {
                    handleTabs(2);
                    mApproveStatus = "7";
                    mShowLoading = true;
                    netVisit(true);
                }
                break;
            case R.id.daiqueren_parent_shiming_activity:
                if (!"3".equals(mApproveStatus)) {
                    handleTabs(3);
                    mApproveStatus = "3";
                    mShowLoading = true;
                    netVisit(true);
                }
                break;
            case R.id.daiyanzheng_parent_shiming_activity:
                if (!"4".equals(mApproveStatus)) {
                    handleTabs(4);
                    mApproveStatus = "4";
                    mShowLoading = true;
                    netVisit(true);
                }
                break;
            case R.id.daishouquan_parent_shiming_activity:
                if (!"5".equals(mApproveStatus)) {
                    handleTabs(5);
                    mApproveStatus = "5";
                    mShowLoading = true;
                    netVisit(true);
                }
                break;
            case R.id.shenhezhong_parent_shiming_activity:
                if (!"2".equals(mApproveStatus)) {
                    handleTabs(6);
                    mShowLoading = true;
                    mApproveStatus = "2";
                    netVisit(true);
                }
                break;
            case R.id.daitijiao_parent_shiming_activity:
                if (!"1".equals(mApproveStatus)) {
                    handleTabs(7);
                    mShowLoading = true;
                    mApproveStatus = "1";
                    netVisit(true);
                }
                break;
            case R.id.yidongjie_parent_shiming_activity:
                if (!"8".equals(mApproveStatus)) {
                    handleTabs(8);
                    mShowLoading = true;
                    mApproveStatus = "8";
                    netVisit(true);
                }
                break;
            case R.id.chexiao_parent_shiming_activity:
                if (!"9".equals(mApproveStatus)) {
                    handleTabs(9);
                    mShowLoading = true;
                    mApproveStatus = "9";
                    netVisit(true);
                }
                break;
        }

    }

    /**
     * Counterpart of the registerReceiver call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(realNameReceiver);
    }

    /**
     * Resets all ten tabs to the default colour with their underlines hidden, then highlights the
     * tab at index. An index outside 0 to 9 leaves every tab unselected.
     */
    private void handleTabs(int index) {
        mTvQuanBu.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineQuanBu.setVisibility(View.GONE);
        mTvYiTongGuo.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineYiTongGuo.setVisibility(View.GONE);
        mTvBoHui.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineBoHui.setVisibility(View.GONE);
        mTvDaiQueRen.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineDaiQueRen.setVisibility(View.GONE);
        mTvDaiYanZheng.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineDaiYanZheng.setVisibility(View.GONE);
        mTvDaiShouQuan.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineDaiShouQuan.setVisibility(View.GONE);
        mTvShenHeZhong.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineShenHeZhong.setVisibility(View.GONE);
        mTvDaiTiJiao.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineDaiTiJiao.setVisibility(View.GONE);
        mTvYiDongJie.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineYiDongJie.setVisibility(View.GONE);
        mTvYiChexiao.setTextColor(getResources().getColor(R.color.text_252E44));
        mLineYiChexiao.setVisibility(View.GONE);
        switch (index) {
            case 0:
                mTvQuanBu.setTextColor(getResources().getColor(R.color.main_color));
                mLineQuanBu.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvYiTongGuo.setTextColor(getResources().getColor(R.color.main_color));
                mLineYiTongGuo.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvBoHui.setTextColor(getResources().getColor(R.color.main_color));
                mLineBoHui.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvDaiQueRen.setTextColor(getResources().getColor(R.color.main_color));
                mLineDaiQueRen.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvDaiYanZheng.setTextColor(getResources().getColor(R.color.main_color));
                mLineDaiYanZheng.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTvDaiShouQuan.setTextColor(getResources().getColor(R.color.main_color));
                mLineDaiShouQuan.setVisibility(View.VISIBLE);
                break;
            case 6:
                mTvShenHeZhong.setTextColor(getResources().getColor(R.color.main_color));
                mLineShenHeZhong.setVisibility(View.VISIBLE);
                break;
            case 7:
                mTvDaiTiJiao.setTextColor(getResources().getColor(R.color.main_color));
                mLineDaiTiJiao.setVisibility(View.VISIBLE);
                break;
            case 8:
                mTvYiDongJie.setTextColor(getResources().getColor(R.color.main_color));
                mLineYiDongJie.setVisibility(View.VISIBLE);
                break;
            case 9:
                mTvYiChexiao.setTextColor(getResources().getColor(R.color.main_color));
                mLineYiChexiao.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * An inner class, so onReceive can call netVisit on the enclosing activity. The reload keeps
     * the current tab, search text and mShowLoading.
     */
    public class RealNameReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            netVisit(true);
        }
    }
}
