/*
 * Shows a paged list of push notices for the stored sales id, fetched 20 rows at a time inside a
 * pull-to-refresh layout, with a placeholder text when nothing can be shown. initView wires the
 * adapter, row taps, the refresh and load-more listener and a broadcast receiver, while initData
 * loads page 0 with the loading indicator. The fields page, mIsRefresh and mLength are shared by
 * the listener, the receiver, readMsg and getData's response handler: a refresh resets page to 0
 * and replaces the rows, and a load-more increments page and appends. Tapping a row shows its
 * message in a reused dialog and posts a read marker, and a successful marker reloads from page 0.
 */
package com.garrador.paythreelevel.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.data.MoreNoticeBean;
import com.garrador.paythreelevel.data.PersonBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.MoreNoticeAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreNoticeActivity extends BaseActivity {

    SmartRefreshLayout smartRefresh_layout;
    /**
     * Zero-based page index sent to the server; it is moved back by one when a load-more returns
     * no rows or fails.
     */
    int page;
    /**
     * Holds the rows of the last response only; getData overwrites it with bean.data, while the
     * adapter's mNotice keeps the accumulated rows.
     */
    List<MoreNoticeBean.DataBean> list;
    private MoreNoticeAdapter moreNoticeAdapter;
    ListView notice_listview;

    TextView tv_nodata;


    /**
     * True when the next response should replace the adapter's rows, false when it should append
     * them; it also decides whether an empty or failed response rolls page back.
     */
    private boolean mIsRefresh = true;
    /**
     * Row count of the last non-empty page. It starts at 0, so a load-more before any full page
     * arrives turns load-more off.
     */
    private int mLength;

    @Override
    protected void initView() {
        super.initView();

        list = new ArrayList<>();
        // The receiver is registered here and unregistered in onDestroy, so each screen instance
        // registers exactly once.
        messageReceiver = new MessageReceiver();

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("message_key");

        registerReceiver(messageReceiver, intentFilter);

        moreNoticeAdapter = new MoreNoticeAdapter(this);
        notice_listview.setAdapter(moreNoticeAdapter);

        //点击条目
        notice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example: with 20 rows and no header or footer views, getCount returns 20, so a
                // tap on position 19 returns here without a dialog or read marker.
                if (position >= notice_listview.getCount() - 1) {
                    return;
                }

                // position indexes the adapter's mNotice directly, which matches ListView
                // positions only while the list has no header views.
                showRefuseDialog(position);


                // The read marker is posted after the dialog opens; its success reloads the list
                // from page 0.
                readMsg(moreNoticeAdapter.mNotice.get(position).msgId);
            }
        });


        handleList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Type 0 shows the loading indicator; the listener and readMsg pass 1, which skips it.
        getData(0);
    }

    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // A full page of 20 suggests more data. A shorter page finishes the spinner and
                // turns load-more off until the next refresh or reload turns it back on.
                if (mLength == 20) {

                    // Setting mIsRefresh to false before getData makes the response append, and
                    // makes an empty or failed reply undo the increment below.
                    mIsRefresh = false;
                    page++;
                    getData(1);

                } else {

                    smartRefresh_layout.finishLoadMore();
                    smartRefresh_layout.setEnableLoadMore(false);

                }


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets all three pieces of paging state before the request, since
                // getData reads them from the fields.
                mIsRefresh = true;
                smartRefresh_layout.setEnableLoadMore(true);
                page = 0;

                getData(1);
            }
        });


    }


    /**
     * Posts {"body":{"msgId":...}} to the read endpoint. Only status "0" counts as success and
     * reloads page 0 in refresh mode without the loading indicator; errors are ignored and the
     * list is left as shown.
     */
    private void readMsg(String msgId) {

        String url = Url.getDNS() + Url.MESSAGE_READ;
        JSONObject param = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("msgId", msgId);
            param.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, param, new OkHttpCallback<BaseBean>(new Subscriber<BaseBean>() {
            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }

            @Override
            public void onCompleted(BaseBean bean) {

                if (bean.status.equals("0")) {

                    //请求列表
                    mIsRefresh = true;
                    smartRefresh_layout.setEnableLoadMore(true);
                    page = 0;
                    getData(1);

                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }));

    }


    /**
     * Posts the sales id from SPUtils, the current page and a limit of 20, all as strings inside a
     * "body" object. type only decides whether the loading indicator is shown; page and mIsRefresh
     * come from the fields, so callers set them first.
     */
    public void getData(int type) {
        if (type == 0) {
            showLoading();
        }
        String url = Url.getDNS() + Url.SALE_MESSAGE_PUSH;
        JSONObject param = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            body.put("saleId", SPUtils.getString("salesId"));
            body.put("page", String.valueOf(page));
            // This limit must stay equal to the 20 checked in onLoadMore; with any other limit,
            // load-more would turn itself off after the first page.
            body.put("limit", String.valueOf(20));
            param.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, param, new OkHttpCallback<MoreNoticeBean>(new Subscriber<MoreNoticeBean>() {
            @Override
            public Class<?> getType() {
                return MoreNoticeBean.class;
            }

            @Override
            public void onCompleted(MoreNoticeBean bean) {
                // hideLoading runs on every reply, including requests of type 1 that never showed
                // the indicator.
                hideLoading();


                if ("0".equals(bean.status)) {
                    list = bean.data;

                    // An empty or null page on load-more keeps the shown rows and steps the page
                    // back. On a first load or refresh it hides the whole list and clears the
                    // adapter.
                    if (list == null || list.size() <= 0) {
                        if (!mIsRefresh) {
                            // Example: a load-more for page 2 gets no rows, so page returns to 1
                            // while mLength stays 20, and the next load-more asks for page 2
                            // again.
                            page--;
                            smartRefresh_layout.finishLoadMore();
                            return;
                        }
                        smartRefresh_layout.setVisibility(View.INVISIBLE);
                        tv_nodata.setVisibility(View.VISIBLE);
                        moreNoticeAdapter.clearData();
                        smartRefresh_layout.finishRefresh();
                        return;
                    }
                    tv_nodata.setVisibility(View.GONE);
                    smartRefresh_layout.setVisibility(View.VISIBLE);

                    if (mIsRefresh) {
                        // Refresh replaces the adapter's rows; load-more keeps them and appends
                        // below.
                        moreNoticeAdapter.mNotice.clear();
                    }

                    // Example: a page of 13 rows sets mLength to 13, so the next load-more turns
                    // load-more off instead of asking for page+1.
                    mLength = list.size();

                    moreNoticeAdapter.mNotice.addAll(list);
                    moreNoticeAdapter.notifyDataSetChanged();

                    smartRefresh_layout.finishRefresh();
                    // Both spinners are finished whichever one started the request.
                    smartRefresh_layout.finishLoadMore();

                } else {
                    // A non-"0" status hides the list but leaves the adapter data untouched, and
                    // finishes the spinners.
                    smartRefresh_layout.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                    smartRefresh_layout.finishRefresh();
                    smartRefresh_layout.finishLoadMore();
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络链接不佳");
                Log.i("xjz", "" + e);
                // Only a failed load-more undoes its page increment; a refresh already starts from
                // page 0.
                if (!mIsRefresh) {
                    page--;
                }
                smartRefresh_layout.finishRefresh();
                smartRefresh_layout.finishLoadMore();
            }

        }));
    }

    /**
     * The dialog and its child views are created on the first showRefuseDialog call and reused for
     * every later row tap.
     */
    private Dialog mDialog;
    private ImageView iv_close_window;
    private View view1;
    private TextView tv_cancel;
    private TextView tv_alter;
    private TextView tv_content;

    /**
     * On the first call it inflates the layout and hides the divider view and the cancel button;
     * on every call it shows the tapped notice's pushMessage and reassigns the three click
     * listeners, each of which only dismisses the dialog.
     */
    public void showRefuseDialog(int position) {
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.MyDialogs);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_refuse, null);
            mDialog.setContentView(view);


            iv_close_window = (ImageView) view.findViewById(R.id.iv_close_window);
            view1 = view.findViewById(R.id.view1);
            tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_alter = (TextView) view.findViewById(R.id.tv_alter);
            tv_content = (TextView) view.findViewById(R.id.tv_content);

            view1.setVisibility(View.GONE);

            tv_cancel.setVisibility(View.GONE);

        }

        // Html.fromHtml turns the message's HTML tags into styled text rather than showing them
        // literally.
        tv_content.setText(Html.fromHtml( moreNoticeAdapter.mNotice.get(position).pushMessage));

        iv_close_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();

            }
        });
        tv_alter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }


    /**
     * accType is set by getMerchantInfo from the merchant record and selects which entry screen
     * opens.
     */
    private String accType;
    private String content;
    @Override
    public int getLayoutId() {
        return R.layout.activity_more_notice;
    }
    MessageReceiver messageReceiver;
    /**
     * Keeps the last merchant record received; a reply with null data leaves any earlier record in
     * place.
     */
    PersonBean.DataBean dataBean;

    /**
     * GETs the merchant record from the endpoint followed by merId and ".do", then opens an entry
     * screen with extras type "3", the record and merId. Only status "0" with some record
     * available opens a screen.
     */
    public void getMerchantInfo(final String merId) {
        showLoading();
        String url = Url.getDNS() + Url.GET_MERCHANT_INFO + merId + ".do";
        OKClient.getInstance().get(url, new OkHttpCallback<PersonBean>(new Subscriber<PersonBean>() {
            @Override
            public Class<?> getType() {
                return PersonBean.class;
            }

            @Override
            public void onCompleted(PersonBean bean) {
                hideLoading();
                if ("0".equals(bean.status)) {
                    if (bean.data != null) {
                        dataBean = bean.data;
                    }
                    // With no record from this reply or an earlier one, nothing opens.
                    if (dataBean == null) {
                        return;
                    }
                    accType = dataBean.accType;
                    //等于1是企业商户
                    if ("1".equals(accType)) {
                        Intent intent = new Intent(MoreNoticeActivity.this, CompanyStoreEntryActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("dataBean", dataBean);
                        intent.putExtra("merId", merId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MoreNoticeActivity.this, PersonStoreEntryActivity.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("dataBean", dataBean);
                        intent.putExtra("merId", merId);
                        startActivity(intent);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure a toast is shown and the loading indicator hidden; no screen opens.
                ToastUtil.showShortToast("网络连接不佳");
                hideLoading();
            }
        }));
    }

    /**
     * Any "message_key" broadcast reloads from the first page in refresh mode, with the
     * loading indicator shown.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mIsRefresh = true;
            smartRefresh_layout.setEnableLoadMore(true);
            page = 0;
            getData(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(messageReceiver);
    }

}
