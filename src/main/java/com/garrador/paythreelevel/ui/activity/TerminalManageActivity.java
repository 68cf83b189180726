/*
 * Shows the terminals bound to one store and lets the user start binding new ones. Store and
 * merchant ids arrive as intent extras in initView; initData then calls getList, which posts a
 * query and, on a successful reply, fills mDataList and the adapter and switches between the list
 * layout and the empty layout. The title bar's right action opens a bottom dialog whose choices
 * launch binding screens for a result, and every return through onActivityResult reloads the list,
 * so a new binding shows up.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.TerminalBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.TerminalListAdapter;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.MyBottomDialog;
import com.garrador.paythreelevel.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminalManageActivity extends BaseActivity {
    private String storeId;
    /**
     * Sent as the query's start offset; nothing here changes it, so every request asks for the
     * first page.
     */
    private int page = 0;
    /**
     * While true, each successful reply clears mDataList before adding the new page, so a reload
     * replaces rows rather than appending them.
     */
    private boolean mIsRefresh = true;
    /**
     * Mirror of the rows handed to the adapter; the item click handler reads it by list position,
     * so it must stay in the same order as the adapter's rows.
     */
    private List<TerminalBean.DataBean> mDataList;
    private TerminalListAdapter terminalListAdapter;
    // Views are bound by TerminalManageActivity$$ViewBinder
    ListView lv_terminal_list;
    LinearLayout ll_all_shop;
    TitleBar titleBar;
    LinearLayout ll_code_details;
    LinearLayout ll_no_code_layout;
    LinearLayout ll_terminal;
    TextView mTvStoreName;
    ImageView mImgSelectArrow;

    private MyBottomDialog mDialog;
    private String storeName;
    private String merId;
    private String mid;
    /**
     * Row count of the latest reply, 0 when its data is null.
     */
    private int mLength;

    @Override
    protected void initView() {
        super.initView();
        // Extras must be read here, before initData runs getList, which sends merId and storeId;
        // the dialog also forwards them to the binding screens.
        storeId = getIntent().getStringExtra("storeId");
        merId = getIntent().getStringExtra("merId");
        storeName = getIntent().getStringExtra("storeName");
        mid = getIntent().getStringExtra("mid");
        mImgSelectArrow.setVisibility(View.GONE);
        titleBar.setRightTextClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void rightClick() {
                showDilaog();
            }
        });
        mTvStoreName.setText(storeName);

        terminalListAdapter = new TerminalListAdapter(TerminalManageActivity.this);
        mDataList = new ArrayList<>();
        lv_terminal_list.setAdapter(terminalListAdapter);
        lv_terminal_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose deviceType is "1" ignore taps; any other row opens its details with
                // the bean itself, which must be Serializable for the cast to succeed.
                if ("1".equals(mDataList.get(position).deviceType)) {
                    return;
                }
                Intent intent = new Intent(TerminalManageActivity.this, TerminalDetailsActivity.class);
                intent.putExtra("mid", mid);
                intent.putExtra("bean", (Serializable) mDataList.get(position));
                // Request code 1 matters only in that any result triggers a reload in
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getList(true, storeId);
    }

    public void getList(boolean showLoading, String storeId) {
        if (showLoading) {
            showLoading();
        }
        String queryBindUrl = Url.getDNS() + Url.QUERY_STORE_BIND_INFO;
        JSONObject JSON = new JSONObject();
        try {
            JSON.put("merId", merId);
            JSON.put("storeId", storeId);
            // limit and start go out as strings, e.g. limit "20" and start "0" for the first page.
            JSON.put("limit", "20");
            JSON.put("start", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(queryBindUrl, JSON, new OkHttpCallback(new Subscriber<TerminalBean>() {
            @Override
            public void onCompleted(TerminalBean bean) {
                hideLoading();
                // A status other than "0" leaves the list and layouts as they were, with only the
                // loading indicator hidden.
                if ("0".equals(bean.status)) {
                    // A count of "0" shows the empty layout but leaves mDataList untouched, so
                    // rows from an earlier load stay in the list that backs row clicks.
                    if ("0".equals(bean.count)) {
                        ll_code_details.setVisibility(View.GONE);
                        ll_no_code_layout.setVisibility(View.VISIBLE);
                        ll_terminal.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        if (mIsRefresh) {
                            mDataList.clear();
                        }
                        List<TerminalBean.DataBean> data1 = bean.data;
                        if (data1 != null) {
                            mDataList.addAll(data1);
                        }
                        // A null data field counts as an empty page.
                        mLength = data1 == null ? 0 : data1.size();
                        // A nonzero count with an empty or null page keeps the details layout
                        // visible but also shows the empty layout on a white background.
                        if (data1 != null && data1.size() > 0) {
                            ll_no_code_layout.setVisibility(View.GONE);
                            ll_terminal.setBackgroundColor(getResources().getColor(R.color.gray_f2f3f8));
                            ll_code_details.setVisibility(View.VISIBLE);
                            terminalListAdapter.addAllList(data1);
                        } else {
                            ll_no_code_layout.setVisibility(View.VISIBLE);
                            ll_code_details.setVisibility(View.VISIBLE);
                            ll_terminal.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // Failures leave the current list in place and only show a short toast.
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return TerminalBean.class;
            }
        }), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal_manage;
    }

    public void showDilaog() {
        // The order of these labels fixes the positions handled in the switch below: 0 and 1 both
        // open BindQRCodeActivity, with type "1" or "2", while 2 and 3 open their own screens
        // without mid.
        List<String> list = new ArrayList<>();
        list.add("绑定收款码");
        list.add("绑定收款设备");
        list.add("绑定收银插件");
        list.add("绑定云喇叭");
        // The dialog is created once and reused on later opens.
        if (mDialog == null) {
            mDialog = new MyBottomDialog(TerminalManageActivity.this);
        }
        mDialog.showThisDialog("示例商户", list, new MyBottomDialog.OnDialogItemListener() {
            @Override
            public void itemListener(int pos) {
                switch (pos) {
                    case 0:
                        Intent intent = new Intent(TerminalManageActivity.this, BindQRCodeActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("storeName", storeName);
                        intent.putExtra("storeId", storeId);
                        intent.putExtra("mid", mid);
                        intent.putExtra("merId", merId);
                        startActivityForResult(intent, 1);
                        break;
                    case 1:
                        Intent intent1 = new Intent(TerminalManageActivity.this, BindQRCodeActivity.class);
                        intent1.putExtra("type", "2");
                        intent1.putExtra("storeName", storeName);
                        intent1.putExtra("storeId", storeId);
                        intent1.putExtra("mid", mid);
                        intent1.putExtra("merId", merId);
                        startActivityForResult(intent1, 1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(TerminalManageActivity.this, BindChajianActivity.class);
                        intent2.putExtra("storeName", storeName);
                        intent2.putExtra("storeId", storeId);
                        intent2.putExtra("merId", merId);
                        startActivityForResult(intent2, 2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(TerminalManageActivity.this, BindYunLaBaActivity.class);
                        intent3.putExtra("storeName", storeName);
                        intent3.putExtra("storeId", storeId);
                        intent3.putExtra("merId", merId);
                        startActivityForResult(intent3, 3);
                        break;
                }
                // The dialog is dismissed after every pick, including a position no case handles.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every return, whatever the request or result code, including a cancelled
        // binding screen.
        getList(true, storeId);
    }
}
