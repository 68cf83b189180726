/*
 * Shows the agent's orders in four tabs (all, waiting, completed, refund), each with its own swipe
 * container, list view, adapter, page counter and last-page list. initData reads the agent id and
 * the starting tab, fetches page 0 for that tab, then wires pull-to-refresh and load-more on all
 * four containers. Results come back through showInfo, keyed by a RequestIndex, where each tab's
 * branch replaces or appends adapter rows and advances its page counter. Tab taps reset that tab's
 * counter and refetch. A receipt-update result marks matching rows with status "3" in the all or
 * waiting tab. All four tabs share one empty-state text view.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.data.utils.Constants;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.SharedUtil;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.MyOrderBean;
import com.garrador.paythreelevel.bean.MyOrderItemBean;
import com.garrador.paythreelevel.bean.OrderSubmitBean;
import com.garrador.paythreelevel.presenter.MyOrderPresenter;
import com.garrador.paythreelevel.ui.adapter.MyOrderAllAdapter;
import com.garrador.paythreelevel.ui.adapter.MyOrderHaveAdapter;
import com.garrador.paythreelevel.ui.adapter.MyOrderRefundAdapter;
import com.garrador.paythreelevel.ui.adapter.MyOrderWaitAdapter;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Binds MyOrderPresenter as the presenter and acts as the click listener for the back button and
 * the four tab headers.
 */
public class MyOrderActivity extends BasicActivity<MyOrderPresenter> implements View.OnClickListener {

    /**
     * Zero-based index of the next page to request for each tab. It is reset to 0 by
     * pull-to-refresh or a tab tap, and raised by one only after a non-empty page arrives.
     */
    private int pageAll = 0;
    private int pageWait = 0;
    private int pageHave = 0;
    private int pageRefund = 0;

    private LinearLayout ll_titlebar_back;
    private LinearLayout lin_all;
    private LinearLayout lin_wait;
    private LinearLayout lin_have;
    private LinearLayout lin_refund;
    private TextView tv_titlebar;
    private TextView tv_nodata;
    private TextView tv_all;
    private TextView tv_wait;
    private TextView tv_have;
    private TextView tv_refund;
    private View view_all;
    private View view_wait;
    private View view_have;
    private View view_refund;
    private ListView listview_all;
    private MySwipe myswipe_all;
    private ListView listview_wait;
    private MySwipe myswipe_wait;
    private ListView listview_have;
    private MySwipe myswipe_have;
    private ListView listview_refund;
    private MySwipe myswipe_refund;

    /**
     * Created either in initData for the starting tab or on the first tap of a tab; showInfo also
     * creates one if rows arrive while it is still null.
     */
    private MyOrderAllAdapter adapterAll;
    private MyOrderWaitAdapter adapterWait;
    private MyOrderHaveAdapter adapterHave;
    private MyOrderRefundAdapter adapterRefund;

    /**
     * Each holds only the rows of the last page received for its tab. The adapter keeps the
     * accumulated rows.
     */
    private List<MyOrderItemBean> listAll = new ArrayList<>();
    private List<MyOrderItemBean> listWait = new ArrayList<>();
    private List<MyOrderItemBean> listHave = new ArrayList<>();
    private List<MyOrderItemBean> listRefund = new ArrayList<>();
    /**
     * The code of the tab currently shown, Constants.ALL to Constants.REFUND, set from the intent
     * and on each tab tap.
     */
    private int status;
    /**
     * Agent id read from shared storage, sent as the first argument of every order fetch.
     */
    private String mid;

    @Override
    protected MyOrderPresenter getPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_myorder;
    }

    /**
     * Looks up every view this class touches and registers the five click targets. initData and
     * the handlers below dereference these fields, so this must run before them.
     */
    @Override
    public void initView() {
        super.initView();
        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);
        lin_all = (LinearLayout) findViewById(R.id.lin_all);
        lin_wait = (LinearLayout) findViewById(R.id.lin_wait);
        lin_have = (LinearLayout) findViewById(R.id.lin_have);
        lin_refund = (LinearLayout) findViewById(R.id.lin_refund);

        ll_titlebar_back.setOnClickListener(this);
        lin_all.setOnClickListener(this);
        lin_wait.setOnClickListener(this);
        lin_have.setOnClickListener(this);
        lin_refund.setOnClickListener(this);

        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_wait = (TextView) findViewById(R.id.tv_wait);
        tv_have = (TextView) findViewById(R.id.tv_have);
        tv_refund = (TextView) findViewById(R.id.tv_refund);

        view_all = findViewById(R.id.view_all);
        view_wait = findViewById(R.id.view_wait);
        view_have = findViewById(R.id.view_have);
        view_refund = findViewById(R.id.view_refund);

        listview_all = (ListView) findViewById(R.id.listview_all);
        myswipe_all = (MySwipe) findViewById(R.id.myswipe_all);
        listview_wait = (ListView) findViewById(R.id.listview_wait);
        myswipe_wait = (MySwipe) findViewById(R.id.myswipe_wait);
        listview_have = (ListView) findViewById(R.id.listview_have);
        myswipe_have = (MySwipe) findViewById(R.id.myswipe_have);
        listview_refund = (ListView) findViewById(R.id.listview_refund);
        myswipe_refund = (MySwipe) findViewById(R.id.myswipe_refund);

        tv_titlebar.setText("我的订单");
    }

    /**
     * Only the starting tab gets an adapter and a first fetch here. The other three are filled
     * lazily by onClick. The swipe wiring at the end covers all four tabs, so pulling or scrolling
     * works on any tab later shown.
     */
    @Override
    public void initData() {
        super.initData();
        // A missing "status" extra falls back to ALL. Only ALL, WAIT, HAVE and REFUND select a tab.
        // Any other value leaves every list hidden, creates no adapter and fetches nothing.
        status = getIntent().getIntExtra("status", Constants.ALL);
        showTextView(status);

        // Read before the first fetch below because every getData method sends it.
        mid = SharedUtil.getInstance(this).getString("agent_id");
        if (Constants.ALL == status) {
            adapterAll = new MyOrderAllAdapter(this);
            adapterAll.setCallback(new BtnCallBackAll());
            getDataAll(pageAll);
        } else if (Constants.WAIT == status) {
            adapterWait = new MyOrderWaitAdapter(this);
            adapterWait.setCallback(new BtnCallBackWait());
            getDataWait(pageWait);
        } else if (Constants.HAVE == status) {
            adapterHave = new MyOrderHaveAdapter(this);
            adapterHave.setCallback(new BtnCallBackHave());
            getDataHave(pageHave);
        } else if (Constants.REFUND == status) {
            adapterRefund = new MyOrderRefundAdapter(this);
            // The refund tab reuses the completed tab's handler: button 0 opens the shop, button 1
            // opens the order detail.
            adapterRefund.setCallback(new BtnCallBackHave());
            getDataRefund(pageRefund);
        }

        showListView(status);

        handleListAll();
        handleListWait();
        handleListHave();
        handleListRefund();
    }

    /**
     * Attaches the all-tab list to its swipe container and adds the footer used while loading
     * more. It then installs a load-more listener and a refresh listener that share pageAll.
     */
    private void handleListAll() {
        myswipe_all.setChildView(listview_all);
        myswipe_all.addFooterView();
        // MyLoad is an inner class of MySwipe, so it is created on the container instance.
        // requireNonNull throws NullPointerException right here if the layout had no such view.
        myswipe_all.setOnLoadListener(Objects.requireNonNull(myswipe_all).new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                // pageAll already points at the next page, because showInfo raised it after the
                // last non-empty response. For example, after pages 0 and 1 have loaded it is 2.
                getDataAll(pageAll);
            }

            @Override
            public void onLoadEnd() {
                // Stops the footer animation before the base end-of-load handling runs.
                myswipe_all.clearFootAnimation();
                super.onLoadEnd();
            }
        });

        myswipe_all.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the next response replace the adapter rows instead of
                // appending to them.
                pageAll = 0;
                getDataAll(pageAll);
            }
        });
    }

    /**
     * Same wiring as handleListAll for the waiting tab, driven by pageWait.
     */
    private void handleListWait() {
        myswipe_wait.setChildView(listview_wait);
        myswipe_wait.addFooterView();
        myswipe_wait.setOnLoadListener(Objects.requireNonNull(myswipe_wait).new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                getDataWait(pageWait);
            }

            @Override
            public void onLoadEnd() {
                myswipe_wait.clearFootAnimation();
                super.onLoadEnd();
            }
        });

        myswipe_wait.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                pageWait = 0;
                getDataWait(pageWait);
            }
        });
    }

    /**
     * Same wiring as handleListAll for the completed tab, driven by pageHave.
     */
    private void handleListHave() {
        myswipe_have.setChildView(listview_have);
        myswipe_have.addFooterView();
        myswipe_have.setOnLoadListener(Objects.requireNonNull(myswipe_have).new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                getDataHave(pageHave);
            }

            @Override
            public void onLoadEnd() {
                myswipe_have.clearFootAnimation();
                super.onLoadEnd();
            }
        });

        myswipe_have.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                pageHave = 0;
                getDataHave(pageHave);
            }
        });
    }

    /**
     * Same wiring as handleListAll for the refund tab, driven by pageRefund.
     */
    private void handleListRefund() {
        myswipe_refund.setChildView(listview_refund);
        myswipe_refund.addFooterView();
        myswipe_refund.setOnLoadListener(Objects.requireNonNull(myswipe_refund).new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                getDataRefund(pageRefund);
            }

            @Override
            public void onLoadEnd() {
                myswipe_refund.clearFootAnimation();
                super.onLoadEnd();
            }
        });

        myswipe_refund.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                pageRefund = 0;
                getDataRefund(pageRefund);
            }
        });
    }

    /**
     * Failure callback without an index. It stops only the all-tab indicators, whichever tab is
     * shown, and does not change pageAll.
     */
    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        String message = (String) map.get("errorMsg");

        myswipe_all.setLoading(false);
        myswipe_all.setRefreshing(false);
        // A failed first page toasts the error text. A failed later page is silent, so the rows
        // already shown stay.
        if (pageAll == 0) {
            ToastUtil.showMessage(this, message);
        }
    }

    /**
     * Dispatches a result by request index. The four list branches each stop their tab's
     * indicators, then fill or extend that tab's adapter. The receipt branch updates rows in the
     * current tab.
     */
    @Override
    public void showInfo(Map map, RequestIndex index) {
        super.showInfo(map, index);
        String message = "";

        switch (index) {
            case ORDERMESSAGESINFO_ALL:
                MyOrderBean bean = (MyOrderBean) map.get("bean");

                // False means the server has no page after this one. It is acted on only after a
                // non-empty page is added.
                boolean hasData = bean.isHasNextPage();
                if (bean.getData() != null) {
                    myswipe_all.setLoading(false);
                    myswipe_all.setRefreshing(false);
                    // listAll is replaced by the latest page only, while the adapter keeps the
                    // accumulated rows, which the UPDATERECEIPTTYPE branch below scans.
                    listAll = bean.getData();
                    if (listAll != null && listAll.size() > 0) {
                        tv_nodata.setVisibility(View.GONE);

                        if (adapterAll == null) {
                            adapterAll = new MyOrderAllAdapter(this);
                        }
                        // Page 0 replaces the adapter rows; later pages append. For example, a
                        // first response of 10 rows sets 10 rows and a second of 4 makes 14 in the
                        // list.
                        if (pageAll == 0) {
                            adapterAll.setDataList(listAll);
                        } else {
                            adapterAll.addDataList(listAll);
                        }
                        // The adapter is attached the first time rows exist, so the list view
                        // stays without an adapter until then.
                        if (listview_all.getAdapter() == null)
                            listview_all.setAdapter(adapterAll);

                        // Raised only here, after rows were added. An empty or failed response
                        // leaves the counter, so the next load-more asks for the same page again.
                        pageAll++;
                        if (!hasData) {
                            // Marks the container as fully loaded once the last page has been
                            // added.
                            myswipe_all.loadAllData();
                        }
                    } else {
                        // An empty later page leaves the existing rows and the empty-state text
                        // unchanged.
                        if (pageAll == 0)
                            tv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    // In this branch the "all" indicators stop; the empty-state text is shown only
                    // for the first page.
                    myswipe_all.setLoading(false);
                    myswipe_all.setRefreshing(false);
                    if (pageAll == 0)
                        tv_nodata.setVisibility(View.VISIBLE);
                }
                break;
            // The waiting, completed and refund branches also require the bean's status to be "0"
            // before reading rows. The all branch above has no such check.
            case ORDERMESSAGESINFO_WAIT:

                MyOrderBean beanWait = (MyOrderBean) map.get("bean");

                boolean hasDataWait = beanWait.isHasNextPage();

                String status = beanWait.getStatus();
                if ("0".equals(status)) {
                    if (beanWait.getData() != null) {
                        myswipe_wait.setLoading(false);
                        myswipe_wait.setRefreshing(false);

                        listWait = beanWait.getData();
                        if (listWait != null && listWait.size() > 0) {
                            tv_nodata.setVisibility(View.GONE);
                            if (adapterWait == null) {
                                adapterWait = new MyOrderWaitAdapter(this);
                            }
                            if (pageWait == 0) {
                                adapterWait.setDataList(listWait);
                            } else {
                                adapterWait.addDataList(listWait);
                            }
                            if (listview_wait.getAdapter() == null)
                                listview_wait.setAdapter(adapterWait);

                            pageWait++;
                            if (!hasDataWait) {
                                myswipe_wait.loadAllData();
                            }
                        } else {
                            if (pageWait == 0)
                                tv_nodata.setVisibility(View.VISIBLE);
                        }

                    } else {
                        myswipe_wait.setLoading(false);
                        myswipe_wait.setRefreshing(false);
                        if (pageWait == 0)
                            tv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-"0" status on the first page shows the empty text and toasts the
                    // bean's message. On a later page it hides the empty text and keeps the rows
                    // already shown.
                    myswipe_wait.setLoading(false);
                    myswipe_wait.setRefreshing(false);
                    if (pageWait == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        message = beanWait.getMsg();
                        ToastUtil.showMessage(this, message);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                    }
                }
                break;
            // Same flow as the waiting branch, for the completed tab and pageHave.
            case ORDERMESSAGESINFO_HAVE:

                MyOrderBean beanHave = (MyOrderBean) map.get("bean");

                boolean hasDataHave = beanHave.isHasNextPage();

                String statusH = beanHave.getStatus();
                if ("0".equals(statusH)) {
                    if (beanHave.getData() != null) {
                        myswipe_have.setLoading(false);
                        myswipe_have.setRefreshing(false);

                        listHave = beanHave.getData();
                        if (listHave != null && listHave.size() > 0) {
                            tv_nodata.setVisibility(View.GONE);

                            if (adapterHave == null) {
                                adapterHave = new MyOrderHaveAdapter(this);
                            }
                            if (pageHave == 0) {
                                adapterHave.setDataList(listHave);
                            } else {
                                adapterHave.addDataList(listHave);
                            }
                            if (listview_have.getAdapter() == null)
                                listview_have.setAdapter(adapterHave);

                            pageHave++;
                            if (!hasDataHave) {
                                myswipe_have.loadAllData();
                            }
                        } else {
                            if (pageHave == 0)
                                tv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        myswipe_have.setLoading(false);
                        myswipe_have.setRefreshing(false);
                        if (pageHave == 0)
                            tv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    myswipe_have.setLoading(false);
                    myswipe_have.setRefreshing(false);
                    if (pageHave == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        message = beanHave.getMsg();
                        ToastUtil.showMessage(this, message);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                    }
                }
                break;
            // Same flow as the waiting branch, for the refund tab and pageRefund.
            case ORDERMESSAGESINFO_REFUND:
                MyOrderBean beanRefund = (MyOrderBean) map.get("bean");

                boolean hasDataRefund = beanRefund.isHasNextPage();

                String statusR = beanRefund.getStatus();
                if ("0".equals(statusR)) {
                    if (beanRefund.getData() != null) {
                        myswipe_refund.setLoading(false);
                        myswipe_refund.setRefreshing(false);

                        listRefund = beanRefund.getData();
                        if (listRefund != null && listRefund.size() > 0) {
                            tv_nodata.setVisibility(View.GONE);
                            if (adapterRefund == null) {
                                adapterRefund = new MyOrderRefundAdapter(this);
                            }
                            if (pageRefund == 0) {
                                adapterRefund.setDataList(listRefund);
                            } else {
                                adapterRefund.addDataList(listRefund);
                            }
                            if (listview_refund.getAdapter() == null)
                                listview_refund.setAdapter(adapterRefund);

                            pageRefund++;
                            if (!hasDataRefund) {
                                myswipe_refund.loadAllData();
                            }
                        } else {
                            if (pageRefund == 0)
                                tv_nodata.setVisibility(View.VISIBLE);
                        }

                    } else {
                        myswipe_refund.setLoading(false);
                        myswipe_refund.setRefreshing(false);
                        if (pageRefund == 0)
                            tv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    myswipe_refund.setLoading(false);
                    myswipe_refund.setRefreshing(false);
                    if (pageRefund == 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                        message = beanRefund.getMsg();
                        ToastUtil.showMessage(this, message);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                    }
                }
                break;

            // Result of updateReceiptType, sent from the row handlers when a row's status is "2".
            // The message is toasted whatever the outcome, and only the all and waiting tabs are
            // updated.
            case UPDATERECEIPTTYPE:
                OrderSubmitBean beanSubmit = (OrderSubmitBean) map.get("bean");
                message = beanSubmit.getMsg();
                ToastUtil.showMessage(this, message);

                String orderNo = beanSubmit.getOrderNo();

                // The local String status declared in the waiting case stays in scope for the rest
                // of the switch block, so the int field must be reached through this.
                if (Constants.ALL == this.status) {
                    if (adapterAll != null) {
                        for (MyOrderItemBean bean1 : adapterAll.getDataList()) {
                            if (orderNo.equals(bean1.getOrderNo())) {
                                // Every accumulated row with the returned order number becomes
                                // "3". The row handlers then open the shop on that row's button 0
                                // instead of requesting the update again.
                                bean1.setStatus("3");
                            }
                        }

                        if (adapterAll != null) {
                            // Needed because the rows were changed in place, so the adapter cannot
                            // know they changed otherwise.
                            adapterAll.notifyDataSetChanged();
                        }
                    }
                } else if (Constants.WAIT == this.status) {
                    if (adapterWait != null) {
                        for (MyOrderItemBean bean1 : adapterWait.getDataList()) {
                            if (orderNo.equals(bean1.getOrderNo())) {
                                bean1.setStatus("3");
                            }
                        }

                        if (adapterWait != null) {
                            adapterWait.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each tab tap highlights the tab, swaps the visible list, and refetches page 0, even when
     * that tab is already shown. The existing rows are replaced when the response arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_all:
                showTextView(Constants.ALL);
                status = Constants.ALL;
                showListView(status);
                // Cleared at once because the empty text is shared by all tabs; the response sets
                // it again for this tab.
                tv_nodata.setVisibility(View.GONE);
                if (adapterAll == null) {
                    adapterAll = new MyOrderAllAdapter(this);
                    // The callback is set only when the adapter is created here, so a second tap
                    // keeps the first one.
                    adapterAll.setCallback(new BtnCallBackAll());
                }
                // Forces a replace rather than an append, so a tab revisited after scrolling
                // starts again from its first page.
                pageAll = 0;
                getDataAll(pageAll);
                break;
            case R.id.lin_wait:
                showTextView(Constants.WAIT);
                status = Constants.WAIT;
                showListView(status);
                tv_nodata.setVisibility(View.GONE);
                if (adapterWait == null) {
                    adapterWait = new MyOrderWaitAdapter(this);
                    adapterWait.setCallback(new BtnCallBackWait());
                }
                pageWait = 0;
                getDataWait(pageWait);
                break;
            case R.id.lin_have:
                showTextView(Constants.HAVE);
                status = Constants.HAVE;
                showListView(status);
                tv_nodata.setVisibility(View.GONE);
                if (adapterHave == null) {
                    adapterHave = new MyOrderHaveAdapter(this);
                    adapterHave.setCallback(new BtnCallBackHave());
                }
                pageHave = 0;
                getDataHave(pageHave);
                break;
            case R.id.lin_refund:
                showTextView(Constants.REFUND);
                status = Constants.REFUND;
                showListView(status);
                tv_nodata.setVisibility(View.GONE);
                if (adapterRefund == null) {
                    adapterRefund = new MyOrderRefundAdapter(this);
                    adapterRefund.setCallback(new BtnCallBackHave());
                }
                pageRefund = 0;
                getDataRefund(pageRefund);
                break;
            case R.id.ll_titlebar_back:
                // Closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The last argument is the same code as the tab. The pages are zero-based.
     */
    private void getDataAll(int page) {
        presenter.getOrderMessagesInfoAll(mid, page, Constants.PAGESIZE, Constants.ALL);
    }

    private void getDataWait(int page) {
        presenter.getOrderMessagesInfoWait(mid, page, Constants.PAGESIZE, Constants.WAIT);
    }

    private void getDataHave(int page) {
        presenter.getOrderMessagesInfoHave(mid, page, Constants.PAGESIZE, Constants.HAVE);
    }

    private void getDataRefund(int page) {
        presenter.getOrderMessagesInfoRefund(mid, page, Constants.PAGESIZE, Constants.REFUND);
    }

    /**
     * Shows the container and list of the chosen tab and hides the other three with GONE. A code
     * outside the four tab constants changes nothing.
     */
    private void showListView(int type) {
        switch (type) {
            case Constants.ALL:
                myswipe_all.setVisibility(View.VISIBLE);
                myswipe_wait.setVisibility(View.GONE);
                myswipe_have.setVisibility(View.GONE);
                myswipe_refund.setVisibility(View.GONE);
                listview_all.setVisibility(View.VISIBLE);
                listview_wait.setVisibility(View.GONE);
                listview_have.setVisibility(View.GONE);
                listview_refund.setVisibility(View.GONE);
                break;
            case Constants.WAIT:
                myswipe_all.setVisibility(View.GONE);
                myswipe_wait.setVisibility(View.VISIBLE);
                myswipe_have.setVisibility(View.GONE);
                listview_all.setVisibility(View.GONE);
                myswipe_refund.setVisibility(View.GONE);
                listview_wait.setVisibility(View.VISIBLE);
                listview_have.setVisibility(View.GONE);
                listview_refund.setVisibility(View.GONE);
                break;
            case Constants.HAVE:
                myswipe_all.setVisibility(View.GONE);
                myswipe_wait.setVisibility(View.GONE);
                myswipe_have.setVisibility(View.VISIBLE);
                myswipe_refund.setVisibility(View.GONE);
                listview_all.setVisibility(View.GONE);
                listview_wait.setVisibility(View.GONE);
                listview_have.setVisibility(View.VISIBLE);
                listview_refund.setVisibility(View.GONE);
                break;
            case Constants.REFUND:
                myswipe_all.setVisibility(View.GONE);
                myswipe_wait.setVisibility(View.GONE);
                myswipe_have.setVisibility(View.GONE);
                myswipe_refund.setVisibility(View.VISIBLE);
                listview_all.setVisibility(View.GONE);
                listview_wait.setVisibility(View.GONE);
                listview_have.setVisibility(View.GONE);
                listview_refund.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the chosen tab header with brown, fake-bold text and its underline, and resets
     * the other three to the plain colour, normal weight and a hidden underline. Unknown codes
     * change nothing.
     */
    private void showTextView(int type) {
        switch (type) {
            case Constants.ALL:
                tv_all.setTextColor(getResources().getColor(R.color.txt_brown));
                tv_wait.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_have.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_refund.setTextColor(getResources().getColor(R.color.txt_black6));

                TextPaint tpA = tv_all.getPaint();
                tpA.setFakeBoldText(true);
                TextPaint tpW = tv_wait.getPaint();
                tpW.setFakeBoldText(false);
                TextPaint tpH = tv_have.getPaint();
                tpH.setFakeBoldText(false);
                TextPaint tpR = tv_refund.getPaint();
                tpR.setFakeBoldText(false);

                // INVISIBLE rather than GONE keeps each underline's space in the layout.
                view_all.setVisibility(View.VISIBLE);
                view_wait.setVisibility(View.INVISIBLE);
                view_have.setVisibility(View.INVISIBLE);
                view_refund.setVisibility(View.INVISIBLE);
                break;
            case Constants.WAIT:
                tv_all.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_wait.setTextColor(getResources().getColor(R.color.txt_brown));
                tv_have.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_refund.setTextColor(getResources().getColor(R.color.txt_black6));

                TextPaint tpAw = tv_all.getPaint();
                tpAw.setFakeBoldText(false);
                TextPaint tpWw = tv_wait.getPaint();
                tpWw.setFakeBoldText(true);
                TextPaint tpHw = tv_have.getPaint();
                tpHw.setFakeBoldText(false);
                TextPaint tpRw = tv_refund.getPaint();
                tpRw.setFakeBoldText(false);

                view_all.setVisibility(View.INVISIBLE);
                view_wait.setVisibility(View.VISIBLE);
                view_have.setVisibility(View.INVISIBLE);
                view_refund.setVisibility(View.INVISIBLE);
                break;
            case Constants.HAVE:
                tv_all.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_wait.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_have.setTextColor(getResources().getColor(R.color.txt_brown));
                tv_refund.setTextColor(getResources().getColor(R.color.txt_black6));

                TextPaint tpAh = tv_all.getPaint();
                tpAh.setFakeBoldText(false);
                TextPaint tpWh = tv_wait.getPaint();
                tpWh.setFakeBoldText(false);
                TextPaint tpHh = tv_have.getPaint();
                tpHh.setFakeBoldText(true);
                TextPaint tpRh = tv_refund.getPaint();
                tpRh.setFakeBoldText(false);

                view_all.setVisibility(View.INVISIBLE);
                view_wait.setVisibility(View.INVISIBLE);
                view_have.setVisibility(View.VISIBLE);
                view_refund.setVisibility(View.INVISIBLE);
                break;
            case Constants.REFUND:
                tv_all.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_wait.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_have.setTextColor(getResources().getColor(R.color.txt_black6));
                tv_refund.setTextColor(getResources().getColor(R.color.txt_brown));

                TextPaint tpAr = tv_all.getPaint();
                tpAr.setFakeBoldText(false);
                TextPaint tpWr = tv_wait.getPaint();
                tpWr.setFakeBoldText(false);
                TextPaint tpHr = tv_have.getPaint();
                tpHr.setFakeBoldText(false);
                TextPaint tpRr = tv_refund.getPaint();
                tpRr.setFakeBoldText(true);

                view_all.setVisibility(View.INVISIBLE);
                view_wait.setVisibility(View.INVISIBLE);
                view_have.setVisibility(View.INVISIBLE);
                view_refund.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Handles button clicks on items of the order lists.
     */
    class BtnCallBackHave implements BaseListAdapter.BaseListCallBack {
        /**
         * Button 0 opens the shop screen whatever the row's status. Button 1 opens the order
         * detail with the row's order number and status.
         */
        @Override
        public void onViewClicked(int viewType, int position, Object item) {
            if (item instanceof MyOrderItemBean) {
                MyOrderItemBean aBean = (MyOrderItemBean) item;
                if (viewType == 0) {
                    Intent intent = new Intent(MyOrderActivity.this, ShopActivity.class);
                    startActivity(intent);
                }
                // Both values are passed as strings, matching the row bean's fields.
                if (1 == viewType) {
                    Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderNo", aBean.getOrderNo());
                    intent.putExtra("status", aBean.getStatus());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Handles button clicks on items of the order lists.
     */
    class BtnCallBackWait implements BaseListAdapter.BaseListCallBack {
        /**
         * Used by the waiting tab. Button 0 acts on the row's status code, and button 1 opens the
         * order detail like the other handlers.
         */
        @Override
        public void onViewClicked(int viewType, int position, Object item) {
            if (item instanceof MyOrderItemBean) {
                MyOrderItemBean aBean = (MyOrderItemBean) item;
                if (viewType == 0) {
                    // Status "0" or "1" makes button 0 do nothing. Status "2" requests the receipt
                    // update, whose result is handled in showInfo. Status "3" opens the shop. Any
                    // other code does nothing.
                    if ("0".equals(aBean.getStatus()) || "1".equals(aBean.getStatus())) {
                    } else if ("2".equals(aBean.getStatus())) {
                        // Sends the row's order number, transaction amount and distribution type.
                        // The row is changed later only if showInfo receives an update result
                        // naming this order.
                        presenter.updateReceiptType(aBean.getOrderNo(), aBean.getTransAmount(), aBean.getDistType());
                    } else if ("3".equals(aBean.getStatus())) {
                        Intent intent = new Intent(MyOrderActivity.this, ShopActivity.class);
                        startActivity(intent);
                    }
                }
                if (1 == viewType) {
                    Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderNo", aBean.getOrderNo());
                    intent.putExtra("status", aBean.getStatus());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Handles button clicks on items of the order lists.
     */
    class BtnCallBackAll implements BaseListAdapter.BaseListCallBack {
        /**
         * Used by the all tab, with the same status handling as BtnCallBackWait, so a "2" row here
         * also requests the receipt update.
         */
        @Override
        public void onViewClicked(int viewType, int position, Object item) {
            if (item instanceof MyOrderItemBean) {
                MyOrderItemBean aBean = (MyOrderItemBean) item;
                if (viewType == 0) {
                    if ("0".equals(aBean.getStatus()) || "1".equals(aBean.getStatus())) {
                    } else if ("2".equals(aBean.getStatus())) {
                        // The resulting update marks matching rows "3" only while the all or
                        // waiting tab is the current one.
                        presenter.updateReceiptType(aBean.getOrderNo(), aBean.getTransAmount(), aBean.getDistType());
                    } else if ("3".equals(aBean.getStatus())) {
                        Intent intent = new Intent(MyOrderActivity.this, ShopActivity.class);
                        startActivity(intent);
                    }
                }
                if (1 == viewType) {
                    Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderNo", aBean.getOrderNo());
                    intent.putExtra("status", aBean.getStatus());
                    startActivity(intent);
                }
            }
        }
    }

}
