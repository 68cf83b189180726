package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.IndustryDataBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.IndustryAdapter;
import com.garrador.paythreelevel.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 行业类型
 */
public class IndustryTypeActivity extends BaseActivity {

    ListView lv_industry_type;
    List<IndustryDataBean.dataBean> mDataList = new ArrayList<>();
    IndustryAdapter mAdapter;

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new IndustryAdapter(this, mDataList);
        lv_industry_type.setAdapter(mAdapter);
        lv_industry_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Item data is read from mDataList, which the network callback replaces with the
                // response list, so positions match only as long as the adapter was filled from
                // that same list.
                intent.putExtra("mccname",mDataList.get(position).getValue());
                intent.putExtra("industryId",mDataList.get(position).getId());

                // The caller receives the chosen name under "mccname" and its id under
                // "industryId"; finishing right away returns control with RESULT_OK.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        queryIndustryType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_type;
    }

    private void queryIndustryType() {
        showLoading();
        String url = Url.getDNS() + Url.QUERY_INDUSTRY_TYPE;
        JSONObject params = new JSONObject();

        OKClient.getInstance().post(url, params, new OkHttpCallback(new Subscriber<IndustryDataBean>() {

            @Override
            public void onCompleted(IndustryDataBean bean) {
                hideLoading();


                // Clearing before reassignment empties the list the adapter was built with, so
                // stale rows from an earlier load are dropped.
                if (mDataList != null && mDataList.size() > 0) {
                    mDataList.clear();
                }
                // A null data field leaves mDataList null, and a later item click would then
                // throw.
                mDataList = bean.data;
                if (mDataList != null) {
                    mAdapter.addAllList(mDataList);
                }
                Log.i("xjz", "" + bean);
            }


            @Override
            public void onError(Throwable e) {
                hideLoading();
                // Any network or parse failure only shows a short toast; the list keeps whatever
                // it held before.
                ToastUtil.showShortToast("\u7f51\u7edc\u8fde\u63a5\u4e0d\u4f73");
                Log.i("xjz", "" + e);
            }

            @Override
            public Class<?> getType() {
                // The callback uses this class to parse the response body into IndustryDataBean.
                return IndustryDataBean.class;
            }
        }), false);
    }
}
