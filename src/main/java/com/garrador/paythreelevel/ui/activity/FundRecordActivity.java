/*
 * Shows a paged list of fund records that can be filtered by type. initData asks the presenter for
 * page 0 with an empty type filter and wires the swipe container. Its pull-to-refresh resets to
 * page 0, and its load-more asks for the next page while nextPage allows. Responses are delivered
 * to showInfo, which replaces or appends rows depending on the current page. Tapping the title bar
 * toggles a popup of three record types; picking one sets the type code, resets to page 0 and
 * fetches again. The fields page, type, nextPage, flag and isClick are the state these callbacks
 * share.
 */
package com.garrador.paythreelevel.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.FundRecordBean;
import com.garrador.paythreelevel.bean.FundRecordModel;
import com.garrador.paythreelevel.presenter.FundRecordPresenter;
import com.garrador.paythreelevel.ui.adapter.FundRecordAdapter;
import com.garrador.paythreelevel.ui.adapter.RecordAdapter;
import com.garrador.paythreelevel.ui.view.swipe.MySwipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FundRecordActivity extends BasicActivity<FundRecordPresenter> implements View.OnClickListener {

    @Bind(R.id.fund_record_myswipe)
    MySwipe mySwipe;
    @Bind(R.id.fund_record_listview)
    ListView fundList;

    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;
    @Bind(R.id.rel_titlebar)
    RelativeLayout rel_titlebar;
    @Bind(R.id.ll_titlebar)
    LinearLayout ll_titlebar;
    @Bind(R.id.img_add)
    Button img_add;
    @Bind(R.id.img_donw)
    Button img_donw;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    ListView lsvMore;

    FundRecordAdapter fundRecordAdapter;
    RecordAdapter recordAdapter;
    FundRecordModel fundRecordModel;
    public List<FundRecordModel> listModel;
    List<FundRecordBean.DataBean> list;

    /**
     * The order matters: the popup lists these entries in this order. The item handler maps them
     * to type codes by their text: the first entry to "", the second to "1" and anything else to
     * "0".
     */
    private String[] fundRecordTypeArr = {"全部", "支出", "收入"};
    private PopupWindow window;
    private View popupView;
    /**
     * The filter sent with each request; it is empty when the first entry is chosen.
     */
    private String type = "";
    /**
     * 0 while the type popup is closed and 1 while it is open; onClick reads it to decide between
     * opening and dismissing the popup.
     */
    private int flag = 0;
    /**
     * The zero-based page of the last request. showInfo uses page 0 to replace the rows and any
     * higher page to append them.
     */
    int page = 0;
    /**
     * Taken from the last response; false stops load-more from requesting further pages.
     */
    boolean nextPage;

    @Override
    protected FundRecordPresenter getPresenter() {
        return new FundRecordPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fund_record_activity;
    }

    @Override
    public void initView() {
        super.initView();
        tv_titlebar.setText("资金记录");
        img_add.setVisibility(View.VISIBLE);
        ll_titlebar.setOnClickListener(this);
        fundRecordAdapter = new FundRecordAdapter(this);
        listModel = new ArrayList<>();
        // One model per type label, built once. Because of that, the selection flags set in the
        // popup persist each time the popup is opened again.
        for (int i = 0; i < fundRecordTypeArr.length; i++) {
            fundRecordModel = new FundRecordModel();
            fundRecordModel.setFundRecordMsg(fundRecordTypeArr[i]);
            listModel.add(fundRecordModel);
        }


    }

    @Override
    public void initData() {
        super.initData();
        presenter.getFundRecordInfo(page, type);
        handleList();
    }

    private void handleList() {
        mySwipe.setChildView(fundList);
        mySwipe.addFooterView();
        mySwipe.setOnLoadListener(mySwipe.new MyLoad(this) {
            @Override
            public void onLoad() {
                super.onLoad();
                // When the last response said there is no next page, the footer switches to its
                // all-loaded state instead of sending a request. Otherwise, for example after page
                // 0 came back with nextPage true, page becomes 1 and that page is requested with
                // the same filter.
                if (!nextPage) {
                    mySwipe.loadAllData();
                } else {
                    page = page + 1;
                    presenter.getFundRecordInfo(page, type);
                }
            }

            @Override
            public void onLoadEnd() {
                mySwipe.clearFootAnimation();
                super.onLoadEnd();
            }
        });

        mySwipe.startOnRefresh(new MySwipe.MyOnRefresh() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 0, so showInfo replaces the rows instead of
                // appending them.
                page = 0;
                presenter.getFundRecordInfo(page, type);
            }
        });


    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        // The loading and refreshing indicators are both stopped before the status is checked, so
        // they end even when the request failed.
        hideLoading();
        mySwipe.setLoading(false);
        mySwipe.setRefreshing(false);
        String status = (String) map.get("status");
        // nextPage and list are read before the status check, so nextPage is updated even by a
        // failed response.
        nextPage = (boolean) map.get("nextPage");
        list = (ArrayList) map.get("list");

        // "0" is the only status treated as success.
        if ("0".equals(status)) {
            if (list != null && list.size() > 0) {
                mySwipe.setVisibility(View.VISIBLE);
                fundList.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);

                // Page 0 (first load, refresh or a new filter) replaces the rows; later pages are
                // appended.
                if (page == 0) {
                    fundRecordAdapter.setDataList(list);
                } else {
                    fundRecordAdapter.addDataList(list);
                }
                // The adapter is attached only once; later responses update its data in place.
                if (fundList.getAdapter() == null) {
                    fundList.setAdapter(fundRecordAdapter);
                }
                if (!nextPage) {
                    mySwipe.loadAllData();
                }


            } else if (page == 0) {
                // An empty first page means there are no records for this filter, so the list is
                // hidden and the empty-state text is shown.
                mySwipe.setVisibility(View.GONE);
                fundList.setVisibility(View.GONE);
                tv_nodata.setVisibility(View.VISIBLE);

            } else {
                // An empty later page is treated as the end of the data.
                mySwipe.loadAllData();
            }

        } else if (page > 0) {
            // A failed load-more asks for the same page again next time.
            page--;
        }
    }


    /**
     * Builds a new popup each time and shows it below the title bar. The item list reuses
     * listModel, so earlier selections stay marked.
     */
    private void initPopWindow() {
        popupView = getLayoutInflater().inflate(R.layout.branch_popuw, null);
        lsvMore = (ListView) popupView.findViewById(R.id.list);


        recordAdapter = new RecordAdapter(this, listModel);
        // isClick stays 0 until the user picks an entry, so before that the first entry is shown
        // as selected by default.
        if (isClick == 0) {
            listModel.get(0).setChoiceFlag(true);
        }
        lsvMore.setAdapter(recordAdapter);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(rel_titlebar, 0, 20);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // A dismissal by touching outside also resets flag and the arrow icons, so the
                // next tap on the title bar opens a new popup.
                flag = 0;
                img_add.setVisibility(View.VISIBLE);
                img_donw.setVisibility(View.GONE);
                window.dismiss();


            }
        });
        lsvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                flag = 0;
                // Marks only the tapped entry as chosen and clears the rest. For example, tapping
                // position 2 leaves only the third entry flagged.
                for (int k = 0; k < listModel.size(); k++) {
                    if (k == position) {
                        isClick = 1;
                        listModel.get(k).setChoiceFlag(true);
                    } else {
                        listModel.get(k).setChoiceFlag(false);
                    }
                    listModel.set(k, listModel.get(k));

                }
                recordAdapter.notifyDataSetChanged();

                // The type code is chosen by the entry's text, not by its position.
                if ("全部".equals(listModel.get(position).getFundRecordMsg())) {
                    type = "";
                } else if ("支出".equals(listModel.get(position).getFundRecordMsg())) {
                    type = "1";
                } else {
                    type = "0";
                }
                // A new filter restarts at page 0, so showInfo replaces the old rows instead of
                // appending to them.
                page = 0;
                presenter.getFundRecordInfo(page, type);
                window.dismiss();
                img_add.setVisibility(View.VISIBLE);
                img_donw.setVisibility(View.GONE);

            }
        });

    }


    /**
     * 0 until the first selection in the popup, then 1 from then on.
     */
    int isClick = 0;

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_titlebar:
                // flag only becomes 1 on this path, right before initPopWindow assigns window. So
                // the dismiss branch has a popup to close.
                if (flag == 0) {
                    flag = 1;
                    img_add.setVisibility(View.GONE);
                    img_donw.setVisibility(View.VISIBLE);
                    initPopWindow();
                } else {
                    flag = 0;
                    window.dismiss();
                    img_add.setVisibility(View.VISIBLE);
                    img_donw.setVisibility(View.GONE);

                }
                break;

        }
    }
}
