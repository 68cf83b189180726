/*
 * Shows a list of banks fetched through the presenter and hands the one the user taps back to the
 * activity that started this screen. initView finds the views, sets the title, shows loading and
 * requests the list. showInfo takes the "bean" entry from the reply, builds a new BankAdapter from
 * its data and installs a click callback. That callback puts the tapped BankItemBean in an intent
 * under "bank" and finishes with RESULT_OK.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseListAdapter;
import com.garrador.paythreelevel.base.BasicActivity;
import com.garrador.paythreelevel.bean.BankBean;
import com.garrador.paythreelevel.bean.BankItemBean;
import com.garrador.paythreelevel.presenter.BankPresenter;
import com.garrador.paythreelevel.ui.adapter.BankAdapter;

import java.util.List;
import java.util.Map;

/**
 * 开户行选择界面
 */
public class BankActivity extends BasicActivity<BankPresenter> implements View.OnClickListener {
    private TextView tv_titlebar;
    private LinearLayout ll_titlebar_back;
    private ListView listView;
    private BankAdapter adapter;

    @Override
    protected BankPresenter getPresenter() {
        return new BankPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bank;
    }

    @Override
    public void initView() {
        // The base setup runs before this screen looks up its own views.
        super.initView();
        tv_titlebar = (TextView) findViewById(R.id.tv_titlebar);
        ll_titlebar_back = (LinearLayout) findViewById(R.id.ll_titlebar_back);
        listView = (ListView) findViewById(R.id.listview);
        tv_titlebar.setText("选择开户行");
        ll_titlebar_back.setOnClickListener(this);
        // Loading stays visible until showInfo receives the bank list.
        showLoading();
        presenter.getBankList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_titlebar_back:
                finish();
                break;
        }
    }

    @Override
    public void showInfo(Map object, RequestIndex className) {
        // The reply's "bean" entry is cast to BankBean whatever className is.
        super.showInfo(object, className);
        hideLoading();
        BankBean bean = (BankBean) object.get("bean");
        List<BankItemBean> list = bean.getData();
        // Each reply builds a new adapter, which replaces any list shown before.
        adapter = new BankAdapter(this);
        adapter.addDataList(list);
        listView.setAdapter(adapter);
        adapter.setCallback(new bankCallBack());
    }

    /**
     * Receives clicks from adapter rows and turns a chosen bank into this screen's result.
     */
    class bankCallBack implements BaseListAdapter.BaseListCallBack {

        @Override
        public void onViewClicked(int _viewType, int _position, Object _data) {
            // Only BankItemBean data produces a result; other click data leaves the screen open.
            if (_data instanceof BankItemBean) {
                BankItemBean aBean = (BankItemBean) _data;
                Intent mIntent = new Intent();
                // This putExtra overload takes a Serializable or Parcelable object, so the caller
                // reads the bank back from "bank" in that form.
                mIntent.putExtra("bank",aBean);
                setResult(RESULT_OK,mIntent);
                finish();
            }
        }
    }
}
