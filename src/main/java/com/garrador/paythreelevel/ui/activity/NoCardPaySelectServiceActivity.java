/*
 * Lets the user pick a service type for a no-card payment and then places the order. initData
 * reads accno, qpcid and money from the launching intent and installs the list's item listener.
 * load asks the selection presenter for services using accno and money, and showInfo fills the
 * list when the reply arrives. Tapping an item records its isPoint value, and btn_ok sends qpcid,
 * money and isPoint through a separate order presenter. A successful order reply opens the order
 * web page with the returned HTML.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garrador.data.utils.LogUtil;
import com.garrador.data.utils.RequestIndex;
import com.garrador.data.utils.ToastUtil;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.NoCardPayMakeOrderBean;
import com.garrador.paythreelevel.bean.NoCardPaySelectServiceBean;
import com.garrador.paythreelevel.presenter.NoCardPayMakeOrderPresenter;
import com.garrador.paythreelevel.presenter.NoCardPaySelectServicePresenter;
import com.garrador.paythreelevel.ui.adapter.NoCardPayServiceAdapter;

import java.util.List;
import java.util.Map;

/**
 * Descraption:选择服务
 */
public class NoCardPaySelectServiceActivity extends BasicActivity<NoCardPaySelectServicePresenter> {

    
    @Bind(R.id.lv_typeList)
    ListView mServiceList;
    private NoCardPayServiceAdapter adapter;
    private String accno;
    private String money;
    private String qpcid;
    private String isPoint;
    @Bind(R.id.tv_titlebar)
    TextView tv_head;

    /**
     * Set in initView and cleared in onDestroy while it still points at this activity.
     */
    public static NoCardPaySelectServiceActivity instance = null;

    @Override
    protected NoCardPaySelectServicePresenter getPresenter() {
        return new NoCardPaySelectServicePresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_card_pay_select_service;
    }

    @Override
    public void initView() {
        super.initView();
        // Publishes this activity through the static field; onDestroy clears it only if it still
        // points here.
        instance = this;
        tv_head.setText("选择服务");
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();

        accno = intent.getStringExtra("accno");
        qpcid = intent.getStringExtra("qpcid");
        money = intent.getStringExtra("money");
        LogUtil.d(accno + money + "=====参数");

        mServiceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NoCardPaySelectServiceBean.ObjEntity.PointListEntity itemContent = (NoCardPaySelectServiceBean.ObjEntity.PointListEntity) parent.getItemAtPosition(position);
                // Keeps the value from the latest tap, and stays null until the first tap, which
                // makes btn_ok show its prompt instead of ordering.
                isPoint = itemContent.getIsPoint();
                if (adapter != null) {
                    // The adapter is null until the first successful SELECT_SERVICE reply, but a
                    // tap is only possible on a listed item.
                    adapter.setCurrentItemPosition(position);
                }
            }
        });
    }

    @Override
    protected void load() {
        super.load();

        presenter.selectServiceRequest(accno,money);
    }


    @OnClick(R.id.btn_ok)
    public void btn_ok() {

        // TextUtils.isEmpty treats both null and "" as no choice.
        if (TextUtils.isEmpty(isPoint)) {
            ToastUtil.showMessage(context(), "选择服务类型");
        } else {

            // Each press builds and registers a fresh order presenter rather than reusing one.
            NoCardPayMakeOrderPresenter orderPresenter = new NoCardPayMakeOrderPresenter(this);
            addPresenter(orderPresenter);
            // The NOCARDPAY_MAKE_ORDER branch in showInfo hides this loading indicator whatever
            // status comes back.
            showLoading();
            orderPresenter.makeOrderRequest(qpcid,money,isPoint);

        }

    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        super.showInfo(map, type);
        switch (type) {
            case SELECT_SERVICE:
                NoCardPaySelectServiceBean bean = (NoCardPaySelectServiceBean) map.get("bean");
                NoCardPaySelectServiceBean.ObjEntity obj1 = bean.getObj();
                // A reply without obj changes nothing and shows no message.
                if (obj1 != null) {
                    String status = obj1.getStatus();
                    String message = obj1.getMessage();
                    List<NoCardPaySelectServiceBean.ObjEntity.PointListEntity> pointList = obj1.getPointList();
                    if("0".equals(status)){
                        // The first successful reply creates and attaches the adapter; later ones
                        // append through addData instead of replacing the list.
                        if (adapter == null) {
                            adapter = new NoCardPayServiceAdapter(context(), pointList);
                            mServiceList.setAdapter(adapter);
                        } else {
                            adapter.addData(pointList);
                        }
                    }else{
                        // A failed status with an empty message leaves the screen unchanged and
                        // silent.
                        if(!TextUtils.isEmpty(message)){
                            ToastUtil.showMessage(context(),message);
                        }
                    }
                }
                break;

            case NOCARDPAY_MAKE_ORDER:
                hideLoading();
                NoCardPayMakeOrderBean orderOean = (NoCardPayMakeOrderBean) map.get("bean");
                String status = orderOean.getStatus();
                String rtnHtml = orderOean.getHtml();
                // Only status "0" opens the web page; any other status just ends the loading
                // state.
                if ("0".equals(status)) {
                    Intent intent = new Intent(NoCardPaySelectServiceActivity.this, NoCardPayOrderWebActivity.class);
                    intent.putExtra("rtnHtml", rtnHtml);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    @OnClick(R.id.ll_titlebar_back)
    public void close(){
        finish();

    }

    @Override
    protected void onDestroy() {
        // Guards against clearing a newer activity that has already replaced this one in the
        // static field.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
