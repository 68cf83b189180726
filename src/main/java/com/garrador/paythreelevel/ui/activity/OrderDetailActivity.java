/*
 * Shows one goods order's details and lets the user send a receipt-type update for it. initView
 * binds every view by id, makes this activity the click listener, and reads status and orderNo
 * from the intent. initData requests the order through presenter.getGoodsOrderInfo. The
 * GOODSORDERINFO reply resets the button bar and shipping block from the server's status and
 * distType, fills the text fields and hands the order lines to the adapter. It also stores
 * distType and amount, which btn_submit later sends with orderNo. The UPDATERECEIPTTYPE reply
 * shows the server's message and closes the screen on status "0".
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.OrderDetailBean;
import com.garrador.paythreelevel.bean.OrderDetailDataBean;
import com.garrador.paythreelevel.bean.OrderSubmitBean;
import com.garrador.paythreelevel.presenter.OrderDetailPresenter;
import com.garrador.paythreelevel.ui.adapter.OrderDetailAdapter;

import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BasicActivity<OrderDetailPresenter> implements View.OnClickListener {

    private LinearLayout ll_titlebar_back;
    private TextView tv_titlebar;
    private TextView tv_kdgs;
    private TextView tv_ydbh;
    private TextView tv_cjzyb;
    private TextView tv_shr;
    private TextView tv_sjh;
    private TextView tv_shdz;
    private TextView tv_ddbh;
    private TextView tv_ddscsj;
    private TextView tv_ddzfsj;
    private TextView tv_money;
    private LinearLayout lin_yun;
    private RelativeLayout rel_btn;
    private Button btn_submit;
    private String status;
    private String orderNo;
    private ListView lv_order_detail_data;
    /**
     * Created in initView but attached to the list only when the first non-empty line list
     * arrives.
     */
    OrderDetailAdapter orderDetailAdapter;
    List<OrderDetailBean.DataBean> list;
    private String distType;
    private String amount;

    @Override
    protected OrderDetailPresenter getPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public void initView() {
        super.initView();
        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        tv_titlebar.setText("订单明细");
        orderDetailAdapter = new OrderDetailAdapter(this);
        tv_kdgs = (TextView) findViewById(R.id.tv_kdgs);
        tv_ydbh = (TextView) findViewById(R.id.tv_ydbh);
        tv_cjzyb = (TextView) findViewById(R.id.tv_cjzyb);
        tv_shr = (TextView) findViewById(R.id.tv_shr);
        tv_sjh = (TextView) findViewById(R.id.tv_sjh);
        tv_shdz = (TextView) findViewById(R.id.tv_shdz);
        tv_ddbh = (TextView) findViewById(R.id.tv_ddbh);
        tv_ddscsj = (TextView) findViewById(R.id.tv_ddscsj);
        tv_ddzfsj = (TextView) findViewById(R.id.tv_ddzfsj);
        tv_money = (TextView) findViewById(R.id.tv_money);
        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);
        lin_yun = (LinearLayout) findViewById(R.id.lin_yun);
        rel_btn = (RelativeLayout) findViewById(R.id.rel_btn);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        lv_order_detail_data = (ListView) findViewById(R.id.lv_order_detail_data);
        ll_titlebar_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        orderNo = intent.getStringExtra("orderNo");
        // Sets an initial state from the intent's status; the server reply later recomputes both
        // blocks from its own status.
        if ("0".equals(status) || "1".equals(status)) {
            lin_yun.setVisibility(View.GONE);
        } else {
            lin_yun.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getGoodsOrderInfo(orderNo);
    }

    @Override
    public void showInfo(Map map, RequestIndex index) {
        super.showInfo(map, index);
        switch (index) {
            case GOODSORDERINFO:
                OrderDetailBean bean = (OrderDetailBean) map.get("bean");
                // A reply without data leaves every view untouched, though list is still replaced
                // with the reply's order lines.
                OrderDetailDataBean data = bean.getData();
                list = bean.getOrderDate();
                if (data != null) {
                    // This local shadows the status field, so the field keeps the intent's value.
                    String status = data.getStatus();
                    distType = data.getDistType();
                    amount = data.getTransAmount();
                    // Status "2" shows both the button bar and the shipping block. "3" shows
                    // shipping only, and "1" or any other value hides both.
                    if ("2".equals(status)) {
                        rel_btn.setVisibility(View.VISIBLE);
                        lin_yun.setVisibility(View.VISIBLE);
                    } else if ("3".equals(status)) {
                        rel_btn.setVisibility(View.GONE);
                        lin_yun.setVisibility(View.VISIBLE);
                    } else if ("1".equals(status)) {
                        rel_btn.setVisibility(View.GONE);
                        lin_yun.setVisibility(View.GONE);
                    } else {
                        rel_btn.setVisibility(View.GONE);
                        lin_yun.setVisibility(View.GONE);
                    }
                    // Runs after the status branch, so distType "1" hides shipping even for status
                    // "2" or "3".
                    if ("1".equals(distType)) {
                        lin_yun.setVisibility(View.GONE);
                    }
                    tv_kdgs.setText(data.getExpress());
                    tv_ydbh.setText(data.getWaybillNo());
                    tv_cjzyb.setText(data.getGoodsName());
                    // The amount is shown as received, with only a currency sign and space
                    // prepended, so "12.50" becomes "¥ 12.50".
                    tv_money.setText("¥ " + amount);
                    tv_shr.setText(data.getConsignee());
                    tv_sjh.setText(data.getPhone());
                    tv_shdz.setText(data.getAddress());
                    tv_ddbh.setText(data.getOrderNo());
                    tv_ddscsj.setText(data.getUnderOrderDate());
                    tv_ddzfsj.setText(data.getPayOrderDate());
                    if (list != null && list.size() > 0) {
                        orderDetailAdapter.setDataList(list);
                        // Attaching once means later replies reuse the same adapter, and
                        // setDataList supplies the new rows.
                        if (lv_order_detail_data.getAdapter() == null) {
                            lv_order_detail_data.setAdapter(orderDetailAdapter);
                        }
                    } else {
                        // A null or empty line list clears earlier rows, and notifyDataSetChanged
                        // makes an attached list redraw empty.
                        orderDetailAdapter.clearAdapter();
                        orderDetailAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case UPDATERECEIPTTYPE:
                OrderSubmitBean submitBean = (OrderSubmitBean) map.get("bean");
                ToastUtil.showMessage(this, submitBean.getMsg());
                // The message is toasted whether or not the update succeeded; only status "0"
                // closes the screen.
                if ("0".equals(submitBean.getStatus())) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_titlebar_back:
                finish();
                break;
            case R.id.btn_submit:
                // distType and amount are still null until a GOODSORDERINFO reply with data has
                // arrived.
                presenter.updateReceiptType(orderNo, distType, amount);
                break;
            default:
                break;
        }
    }

}
