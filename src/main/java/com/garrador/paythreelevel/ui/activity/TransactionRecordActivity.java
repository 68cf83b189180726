/*
 * Lists transaction records in an expandable list, with total amount and count above it. initView
 * sets the default date strings covering the last seven days. Each onResume shows a loading
 * indicator and passes the two dates to presenter.getBillList. showInfo handles TRANSACTIONRECORD
 * results by filling the totals and a new adapter, or by showing the no-data text. The filter
 * button opens ScreeningActivity for request 101; Android delivers that result before onResume, so
 * the new dates are in place before the reload.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.HyglBillingDABean;
import com.garrador.paythreelevel.presenter.TransactionRecordPresenter;
import com.garrador.paythreelevel.ui.adapter.LMFMemberBillingDetailAP;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *  交易流水列表
 */
public class TransactionRecordActivity extends BasicActivity<TransactionRecordPresenter> {
    @Bind(R.id.el_billing_da)
    ExpandableListView mExpandableListView;
    @Bind(R.id.tv_summay)
    TextView tv_summay;//总金额
    @Bind(R.id.tv_num)
    TextView tv_num;//总笔数
    @Bind(R.id.bt_scree)
    Button bt_scree;//筛选按钮
    @Bind(R.id.tv_billing_record_nodata)
    TextView tv_nodata;//无交易记录数据

    @Bind(R.id.tv_account)
    TextView tv_account;//近七日交易或总计

    private int page = 0; //页数
    private LinearLayout ll_branch_name;
    private LinearLayout ib_back;
    private int flag = 0;
    private String mid;
    private int payType = 8;
    private String timeStart;//起始时间
    private String timeEnd;//终止时间
    private String merchantID;//商户编号
    private String count;//交易总数
    private LMFMemberBillingDetailAP mLMFMemberBillingDetailAP;
    private String str;
    private String msg;

    @Override
    protected TransactionRecordPresenter getPresenter() {
        return new TransactionRecordPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lmf_billing_da;
    }

    @Override
    public void initView() {
        super.initView();
        tv_account.setText("近七日交易");
        // Setting DAY_OF_MONTH to today minus 6 moves back six days: on the 10th it becomes the
        // 4th. On the 3rd the value -3 is rolled back into the previous month by the lenient
        // Calendar.
        Calendar mCalendar= Calendar.getInstance();//获取当前日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) - 6);
        Date nowTime=mCalendar.getTime();
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // dataStart gets today and dataEnd the date six days earlier, both as yyyy-MM-dd. They go
        // to getBillList in that order.
        dataStart = formatter.format(curDate);
        dataEnd = formatter.format(nowTime);

    }
    private String dataStart;
    private String dataEnd;


    HyglBillingDABean bean = null;

    @Override
    public void showInfo(Map map, RequestIndex index) {
        super.showInfo(map, index);
        // The indicator is hidden for every result index, even ones this method otherwise ignores.
        hideLoading();

        if (RequestIndex.TRANSACTIONRECORD == index) {
            HyglBillingDABean bean = (HyglBillingDABean) map.get("bean");
            // The null checks leave the previous total count and amount text in place when a
            // response lacks them.
            count = bean.getTotalCount();
            if (count != null) {
                tv_num.setText(count + "笔");
            }
            if (bean.getTotalAmt() != null) {
                tv_summay.setText("￥" + bean.getTotalAmt());
            }
            String status = bean.getStatus();
            // Only status "0" fills the list. Any other status shows the no-data text and empties
            // the current adapter, but leaves the list view's visibility as it was.
            if ("0".equals(status)) {
                List<HyglBillingDABean.MemberDataBean> dataBeanXes = bean.getData();
                LogUtil.d(dataBeanXes.size()+"====大小");
                if (dataBeanXes.size() == 0) {
                    mExpandableListView.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the no-data text's space in the layout.
                    tv_nodata.setVisibility(View.INVISIBLE);
                    mExpandableListView.setVisibility(View.VISIBLE);
                    // A new adapter is built for every successful response and replaces the
                    // previous one.
                    mLMFMemberBillingDetailAP = new LMFMemberBillingDetailAP(this, dataBeanXes);
                    mExpandableListView.setAdapter(mLMFMemberBillingDetailAP);
                    // Every group is expanded after the adapter is set, so child rows appear
                    // without a tap.
                    for (int i = 0; i < mLMFMemberBillingDetailAP.getGroupCount(); i++) {
                        mExpandableListView.expandGroup(i);//默认展开所有子菜单
                    }
                }
            } else {
                tv_nodata.setVisibility(View.VISIBLE);
                if (mLMFMemberBillingDetailAP != null) {
                    mLMFMemberBillingDetailAP.clearData();
                }
            }
        }
    }
    @OnClick(R.id.bt_scree)
    public void  scree() {
        Intent intent = new Intent(this, ScreeningActivity.class);
        // The request code 101 must match the check in onActivityResult, or the filter result is
        // ignored.
        startActivityForResult(intent,101);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed filter keeps the current dates, and onResume reloads with them.
        if(requestCode == 101&&resultCode == RESULT_OK){
            dataStart = data.getStringExtra("dataStart");
            dataEnd = data.getStringExtra("dataEnd");
            checBox = data.getStringExtra("checBox");
            accountFlag = data.getStringExtra("accountFlag");
            // Only "1" changes the label, to the total label. Nothing in this class sets the
            // seven-day label back, so it stays on total after that.
            if("1".equals(accountFlag)){
                tv_account.setText("总 计");
            }

        }
    }
    private String checBox;
    private String accountFlag;

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();

        // Runs on the first start and on every return, so a filter result applied in
        // onActivityResult is used here.
        presenter.getBillList(dataStart, dataEnd);
    }
    @OnClick(R.id.ib_back)
    public void close() {
        finish();
    }




}
