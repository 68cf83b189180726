/*
 * Detail screen for one direct merchant. initView reads jhMid, merId, merName and quickChannel
 * from the launching Intent and sets a date range from the first of the current month to today.
 * Each onResume shows the loader and asks the presenter for that merchant's records over the
 * range. showInfo hides the loader. On status "0" it fills the totals and the expandable list,
 * with every group expanded; otherwise it shows the no-data text.
 */
package com.garrador.paythreelevel.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.LogUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.DierctDealerDetailBean;
import com.garrador.paythreelevel.presenter.DierctDealerDetailPresenter;
import com.garrador.paythreelevel.ui.adapter.DierctDealerDetailAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/*
直属商户详情界面
*/
public class DierctDealerDetailActivity extends BasicActivity<DierctDealerDetailPresenter> {
    /**
     * These are filled from Intent extras, which come back null when the launcher did not supply
     * them.
     */
    String jhMid;
    String merId;
    String merName;
    /**
     * Both dates use yyyy-MM-dd text and are set only in initView, so the range stays fixed for
     * the life of the activity.
     */
    String startData;
    String endData;
    String quickChannel;//是否快捷
    DierctDealerDetailAdapter dierctDealerDetailAdapter;
    List<DierctDealerDetailBean.MemberDataBean> list;
    @Bind(R.id.tv_hl_today)
    TextView tv_hl_today;
    @Bind(R.id.tv_hl_month)
    TextView tv_hl_month;
    @Bind(R.id.el_billing_da)
    ExpandableListView expandableListView;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.tv_titlebar)
    TextView tv_titlebar;

    @Override
    protected DierctDealerDetailPresenter getPresenter() {
        return new DierctDealerDetailPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_directdealer_detail;
    }

    @Override
    public void initView() {
        jhMid = getIntent().getStringExtra("jhMid");
        merId = getIntent().getStringExtra("merId");
        merName = getIntent().getStringExtra("merName");
        quickChannel = getIntent().getStringExtra("quickChannel");

        LogUtil.d(quickChannel + "====quickChannel");
        tv_titlebar.setText(merName);
        //获取当前月的第一天
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM");
        Date curDate1 = new Date(System.currentTimeMillis());//获取当前时间
        // "yyyy-MM" plus "-01" gives the first day of the current month in the same yyyy-MM-dd
        // form as endData.
        startData = formatter1.format(curDate1) + "-01";

        //获取今天的日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        endData = formatter.format(curDate);
    }

    @Override
    public void showInfo(Map map) {
        super.showInfo(map);
        // The loader is hidden before the null check, so it clears even when the map is null.
        hideLoading();
        if (map != null) {
            String status = (String) map.get("status");
            String s = (String) map.get("msg");
            if ("0".equals(status)) {
                tv_hl_today.setText((String) map.get("totalAmt"));
                tv_hl_month.setText("共" + (String) map.get("totalCount") + "笔");
                list = (ArrayList<DierctDealerDetailBean.MemberDataBean>) map.get("list");


                if (list != null && list.size() > 0) {
                    expandableListView.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.INVISIBLE);
                    // A new adapter is built for each successful response and replaces the
                    // previous one.
                    dierctDealerDetailAdapter = new DierctDealerDetailAdapter(this, list);
                    expandableListView.setAdapter(dierctDealerDetailAdapter);
                    // Expanding every group shows all child rows without tapping each header.
                    for (int i = 0; i < dierctDealerDetailAdapter.getGroupCount(); i++) {
                        expandableListView.expandGroup(i);
                    }
                } else {
                    // The list is GONE, so it takes no space. The no-data text is INVISIBLE in the
                    // other branch, so it keeps its space.
                    expandableListView.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                tv_nodata.setVisibility(View.VISIBLE);
                // An adapter exists only after an earlier success; clearing it empties the rows
                // that success left behind.
                if (dierctDealerDetailAdapter != null) {
                    dierctDealerDetailAdapter.clearData();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so each return sends a new request with the
        // same ids and range.
        showLoading();
        presenter.getDirectDetailMerList(jhMid, merId, startData, endData, quickChannel);
    }

    @OnClick(R.id.ll_titlebar_back)
    public void backUp() {
        finish();
    }
}
