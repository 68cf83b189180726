/*
 * Shows a sales user's transaction and merchant figures. initView hides the title bar's back
 * control, then starts five independent POST requests, each keyed by the stored salesId. It also
 * installs a pull-to-refresh listener that sends all five again. Each request puts its parameters
 * under a "body" key. Each success callback copies fields from the first element of the returned
 * data list into its own labels, and leaves them unchanged when the list is null or empty. Only
 * queryDayData's callbacks end the refresh animation.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseFragment;
import com.garrador.paythreelevel.data.MonthAmountBean;
import com.garrador.paythreelevel.data.MonthDataBean;
import com.garrador.paythreelevel.data.TransDataBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据中心
 */
public class DataCenterFragment extends BaseFragment {

    /**
     * Package-private so the generated binder can assign these before initView runs.
     */
    TitleBar mTitleBar;
    TextView tv_month_amount;
    TextView tv_month_count;
    TextView tv_last_month_amount;
    TextView tv_last_month_count;
    TextView tv_new_merchant;
    TextView tv_new_shop;
    TextView tv_merchant_count;
    TextView tv_store_count;
    TextView tv_yesterday_amount;
    TextView tv_yesterday_count;
    SmartRefreshLayout smartRefresh_layout;
    TextView tv_add_newMerchant;
    TextView tv_shop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_center;
    }

    @Override
    protected void initView() {
        super.initView();


        mTitleBar.setTitleBarBackVisible(false);

        //查询日数据
        queryDayData();
        //查询上月月数据
        queryLastMonthData();
        //查询当月月数据
        queryNowMonthData();
        //查询当月新增商户和门店数
        queryMonthStoreAmount();
        //查询商户和门店总数
        queryMonthZX();

        // The listener is installed after the first round of requests is started, so the initial
        // load does not depend on a refresh gesture.
        initRefresh();
    }

    private void initRefresh(){

        smartRefresh_layout.setEnableLoadMore(true);
        smartRefresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryDayData();
                queryLastMonthData();
                queryNowMonthData();
                queryMonthStoreAmount();
                queryMonthZX();
            }
        });

    }


    /**
     * 日数据
     */
    public void queryDayData() {


        String url = Url.getDNS() + Url.DATA_CENTER;
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("saleId", SPUtils.getString("salesId"));

            // The date string is whatever Utils.getYestesday returns; it is sent unchanged.
            body.put("queryDate", Utils.getYestesday());
            json.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OKClient.getInstance().post(url, json, new OkHttpCallback<TransDataBean>(new Subscriber<TransDataBean>() {
            @Override
            public void onCompleted(TransDataBean bean) {

                // Called before the status check, so the refresh animation stops on any parsed
                // response, not just a successful one. onError stops it as well.
                smartRefresh_layout.finishRefresh();
                String totalCount = bean.count;
                String status = bean.status;
                // Only status "0" updates the labels. Writing "0".equals(status) means a null
                // status simply skips the update.
                if ("0".equals(status)) {
                    List<TransDataBean.DataBean> dataBeans = bean.data;
                    if (dataBeans != null && dataBeans.size() > 0) {

                        // Only the first element is read; any further elements are ignored.
                        tv_yesterday_amount.setText(dataBeans.get(0).total_amount);
                        tv_yesterday_count.setText(dataBeans.get(0).total_count);
                        tv_shop.setText(dataBeans.get(0).hy_store);

                    }


                }

            }

            @Override
            public void onError(Throwable e) {
                smartRefresh_layout.finishRefresh();
                ToastUtil.showShortToast("网络连接不佳");

            }

            @Override
            public Class<?> getType() {
                return TransDataBean.class;
            }
        }));
    }

    /**
     * 当月交易金额数据
     */
    public void queryNowMonthData() {

        String url = Url.getDNS() + Url.DATA_CENTER_NEW_MONTH;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; in March the call returns 2 and month
        // becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        String endDate = "";
        // Pads single-digit months so there are always two month digits after the dash: month 3 is
        // written "-03", while month 11 stays "-11".
        if (month < 10) {
            endDate = year + "-0" + month;
        } else {
            endDate = year + "-" + month;
        }

        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("saleId", SPUtils.getString("salesId"));

            body.put("monthDate", endDate);
            json.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        OKClient.getInstance().post(url, json, new OkHttpCallback<MonthDataBean>(new Subscriber<MonthDataBean>() {
            @Override
            public void onCompleted(MonthDataBean bean) {
                // Unlike queryDayData, this callback ignores the status field and shows data
                // whenever the list is non-empty.
                List<MonthDataBean.DataBean> dataBeans = bean.data;

                if (dataBeans != null && dataBeans.size() > 0) {
                    tv_month_amount.setText(dataBeans.get(0).total_amount);
                    tv_month_count.setText(dataBeans.get(0).total_count);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast, so the labels keep the values from the last
                // successful response.
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return MonthDataBean.class;
            }
        }));
    }

    /**
     * 上月交易数据
     */
    public void queryLastMonthData() {

        String url = Url.getDNS() + Url.DATA_CENTER_LAST_MONTH;
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("saleId", SPUtils.getString("salesId"));

            // Last month's value comes from Utils.getLastMonth, not from the local Calendar
            // arithmetic used for the current month.
            body.put("monthDate", Utils.getLastMonth());
            json.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OKClient.getInstance().post(url, json, new OkHttpCallback<MonthDataBean>(new Subscriber<MonthDataBean>() {
            @Override
            public void onCompleted(MonthDataBean bean) {

                List<MonthDataBean.DataBean> dataBeans = bean.data;

                if (dataBeans != null) {
                    if (dataBeans.size() > 0) {


                        tv_last_month_amount.setText(dataBeans.get(0).total_amount);
                        tv_last_month_count.setText(dataBeans.get(0).total_count);
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");


            }

            @Override
            public Class<?> getType() {
                return MonthDataBean.class;
            }
        }));
    }

    /**
     * 当月新增商户和门店数量
     */
    public void queryMonthStoreAmount() {


        String url = Url.getDNS() + Url.QUERY_MONTH_STORE_AMOUNT;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Builds the same current-month string as queryNowMonthData, with the same zero-based
        // month correction and padding.
        int month = calendar.get(Calendar.MONTH) + 1;
        String endDate = "";
        if (month < 10) {
            endDate = year + "-0" + month;
        } else {
            endDate = year + "-" + month;
        }

        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("saleId", SPUtils.getString("salesId"));

            body.put("monthDate", endDate);
            json.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OKClient.getInstance().post(url, json, new OkHttpCallback<MonthAmountBean>(new Subscriber<MonthAmountBean>() {
            @Override
            public void onCompleted(MonthAmountBean bean) {

                // The first element's mer_count and store_count go to the new-this-month labels.
                List<MonthAmountBean.DataBean> dataBeans = bean.data;

                if (dataBeans != null) {
                    if (dataBeans.size() > 0) {

                        tv_new_merchant.setText(dataBeans.get(0).mer_count);
                        tv_new_shop.setText(dataBeans.get(0).store_count);


                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return MonthAmountBean.class;
            }
        }));
    }

    /**
     * 商户和门店总数（不限月份）
     */
    public void queryMonthZX() {

        // Posts to the same endpoint as queryMonthStoreAmount. Only the monthDate value sent and
        // the labels written differ.
        String url = Url.getDNS() + Url.QUERY_MONTH_STORE_AMOUNT;
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);

        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("saleId", SPUtils.getString("salesId"));

            // The empty monthDate is the only parameter that separates this request from the
            // monthly one.
            body.put("monthDate", "");
            json.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        OKClient.getInstance().post(url, json, new OkHttpCallback<MonthAmountBean>(new Subscriber<MonthAmountBean>() {
            @Override
            public void onCompleted(MonthAmountBean bean) {
                List<MonthAmountBean.DataBean> dataBeans = bean.data;

                if (dataBeans != null) {
                    if (dataBeans.size() > 0) {

                        // The same two fields as the monthly query, but written to the total
                        // labels.
                        tv_merchant_count.setText(dataBeans.get(0).mer_count);
                        tv_store_count.setText(dataBeans.get(0).store_count);


                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return MonthAmountBean.class;
            }
        }));

    }
}
