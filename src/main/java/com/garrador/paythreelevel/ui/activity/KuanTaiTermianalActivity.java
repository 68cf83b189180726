/*
 * Shows the terminals bound to one store counter and lets the user bind new ones. initView reads
 * the store, merchant and counter identifiers from the launching intent, wires the title-bar
 * action to a bottom dialog and sets up the list. initData then calls getList, which posts a query
 * and fills mDataList and the adapter from the reply. Picking a dialog entry or a list row starts
 * another screen for a result, and onActivityResult reloads through getList, so the identifiers
 * read in initView must stay set for every later request.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.TerminalBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.StoreListAdapter;
import com.garrador.paythreelevel.ui.adapter.TerminalListAdapter;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.view.MyBottomDialog;
import com.garrador.paythreelevel.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KuanTaiTermianalActivity extends BaseActivity {

    @Bind(R.id.lv_terminal_list)
    ListView lv_terminal_list;       //终端列表
    @Bind(R.id.ll_all_shop)
    LinearLayout ll_all_shop;
    @Bind(R.id.titlebar_terminal)
    TitleBar titleBar;
    @Bind(R.id.ll_code_details)
    LinearLayout ll_code_details;
    @Bind(R.id.ll_no_code_layout)
    LinearLayout ll_no_code_layout;
    @Bind(R.id.ll_terminal)
    LinearLayout ll_terminal;
    @Bind(R.id.tvStoreName_lmf_billing_da)
    TextView mTvStoreName;
    @Bind(R.id.iv_arrow_down)
    ImageView mImgSelectArrow;
    private TerminalListAdapter terminalListAdapter;
    /**
     * Rows in the order the server returned them. Item clicks index into this list by position, so
     * it must line up with what the adapter shows.
     */
    private List<TerminalBean.DataBean> mDataList;
    /**
     * Sent as the start offset of each query; with limit 20, the value 0 asks for the first 20
     * entries.
     */
    private int page = 0;
    private String query = "";
    /**
     * When true, a successful reply replaces mDataList instead of appending to it.
     */
    private boolean mIsRefresh = true;
    /**
     * Size of the last reply's data list, or 0 when that list was null.
     */
    private int mLength;
    /**
     * Created on the first title-bar click and reused afterwards.
     */
    private MyBottomDialog mDialog;
    private String storeId;
    private String mid;
    private String merId;
    private String type;
    private String storeName;
    private String kuanTaiName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        storeId = getIntent().getStringExtra("storeId");
        mid = getIntent().getStringExtra("mid");
        merId = getIntent().getStringExtra("merId");
        type = getIntent().getStringExtra("type");
        storeName = getIntent().getStringExtra("storeName");

        titleBar.setRightTextClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void rightClick() {
                showDilaog();
            }
        });

        // The title line joins the store and counter names with two spaces, so store A and counter
        // 3 give "A  3". A missing extra prints as "null".
        kuanTaiName = getIntent().getStringExtra("kuanTaiName");
        mTvStoreName.setText(storeName +"  "+kuanTaiName);
        storeListAdapter = new StoreListAdapter(KuanTaiTermianalActivity.this);
        terminalListAdapter = new TerminalListAdapter(KuanTaiTermianalActivity.this);
        mDataList = new ArrayList<>();
        lv_terminal_list.setAdapter(terminalListAdapter);
        mImgSelectArrow.setVisibility(View.GONE);

        lv_terminal_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose deviceType is "1" open nothing. Every other row opens the detail
                // screen with the row's bean, which therefore must be Serializable, under request
                // code 1 so that returning triggers a reload.
                if ("1".equals(mDataList.get(position).deviceType)){
                    return;
                }
                Intent intent = new Intent(KuanTaiTermianalActivity.this, TerminalDetailsActivity.class);
                intent.putExtra("mid", mid);
                intent.putExtra("bean", (Serializable) mDataList.get(position));
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getList(true, storeId);
    }

    /**
     * Posts the counter's terminal query for shopId and updates the views from the reply.
     * isShowLoading only decides whether the loading view is shown first, since both callbacks
     * hide it. Query, type and limit are fixed strings, and start comes from page.
     */
    public void getList(boolean isShowLoading, String shopId) {
        if (isShowLoading) {
            showLoading();
        }
        String url = Url.getDNS() + Url.QUERY_STORE_BIND_INFO;
        JSONObject object = new JSONObject();
        try {
            object.put("merId", merId);
            object.put("storeId", shopId);
            object.put("query", "");
            object.put("limit", "20");
            object.put("type", "");
            object.put("start", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<TerminalBean>() {
            @Override
            public void onCompleted(TerminalBean bean) {
                hideLoading();
                // Any status other than "0" leaves the list and layouts as they were. A count of
                // "0" switches to the empty layout on a white background without touching
                // mDataList.
                if ("0".equals(bean.status)) {
                    if ("0".equals(bean.count)) {
                        ll_code_details.setVisibility(View.GONE);
                        ll_no_code_layout.setVisibility(View.VISIBLE);
                        ll_terminal.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        // Example: with mIsRefresh true and a reply of three items, mDataList is
                        // cleared and refilled with those three, mLength becomes 3, and the detail
                        // layout shows on the gray background.
                        if (mIsRefresh) {
                            mDataList.clear();
                        }
                        List<TerminalBean.DataBean> data = bean.data;
                        if (data != null) {
                            mDataList.addAll(data);
                        }
                        mLength = data == null ? 0 : data.size();
                        if (data != null && data.size() > 0) {
                            ll_no_code_layout.setVisibility(View.GONE);
                            ll_terminal.setBackgroundColor(getResources().getColor(R.color.gray_f2f3f8));
                            ll_code_details.setVisibility(View.VISIBLE);

                            terminalListAdapter.addAllList(data);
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
                ToastUtil.showShortToast("网络连接不佳");

            }

            @Override
            public Class<?> getType() {
                return TerminalBean.class;
            }
        }), false);
    }


    /**
     * Offers four binding kinds in a bottom dialog, and the tapped position picks the target
     * screen and request code. Positions 0 and 1 both open BindQRCodeActivity, told apart by type
     * "1" or "2" with request codes 1 and 2. Position 2 opens BindChajianActivity with code 3, and
     * position 3 opens BindYunLaBaActivity with code 4. Each passes storeName and kuanTaiName
     * joined by a slash, e.g. "A/3".
     */
    public void showDilaog() {
        List<String> list = new ArrayList<>();
        list.add("绑定收款码");
        list.add("绑定收款设备");
        list.add("绑定收银插件");
        list.add("绑定云喇叭");
        if (mDialog == null) {
            mDialog = new MyBottomDialog(this);
        }
        mDialog.showThisDialog("选择要绑定的终端", list, new MyBottomDialog.OnDialogItemListener() {
            @Override
            public void itemListener(int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(KuanTaiTermianalActivity.this, BindQRCodeActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("storeName", storeName + "/" + kuanTaiName);
                        intent.putExtra("storeId", storeId);
                        intent.putExtra("mid", mid);
                        intent.putExtra("merId", merId);
                        startActivityForResult(intent, 1);
                        break;
                    case 1:
                        Intent intent2 = new Intent(KuanTaiTermianalActivity.this, BindQRCodeActivity.class);
                        intent2.putExtra("type", "2");
                        intent2.putExtra("storeName", storeName  + "/" + kuanTaiName);
                        intent2.putExtra("storeId", storeId);
                        intent2.putExtra("mid", mid);
                        intent2.putExtra("merId", merId);
                        startActivityForResult(intent2, 2);
                        break;
                    case 2:
                        Intent i = new Intent(KuanTaiTermianalActivity.this, BindChajianActivity.class);
                        i.putExtra("storeName", storeName  + "/" + kuanTaiName);
                        i.putExtra("storeId", storeId);
                        i.putExtra("merId", merId);
                        startActivityForResult(i, 3);
                        break;
                    case 3:
                        Intent i2 = new Intent(KuanTaiTermianalActivity.this,BindYunLaBaActivity.class);
                        i2.putExtra("storeName", storeName  + "/" + kuanTaiName);
                        i2.putExtra("storeId",storeId);
                        i2.putExtra("merId",merId);
                        startActivityForResult(i2,4);
                        break;
                }
                // Closes the dialog after any tap, including a position with no matching case.
                if (mDialog != null) mDialog.dismiss();
            }
        });
    }

    // 从绑定或详情页返回后刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads with the loading view for every request and result code, so a cancelled bind
        // screen also triggers a query.
        super.onActivityResult(requestCode, resultCode, data);
        getList(true, storeId);
    }

    StoreListAdapter storeListAdapter;

}
