/*
 * Shows a merchant's store list with pull-to-refresh, paging and search, together with the
 * merchant's name, phone digits and mid, and a prepaid-card row that is shown only when the saved
 * permission contains "QST". initView reads the intent extras, registers a broadcast receiver and
 * wires the listeners, and initData requests the first page through getList. getList posts merId,
 * the query, a limit of 20 and a start offset. Its callback either replaces or extends mDataList,
 * depending on mIsRefresh, and hands the whole list to the adapter. Load-more asks for another
 * page only while the last batch held exactly 20 rows, and showDilaog opens one of four binding
 * screens for the store at a given position.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.QueryMerRegisterBean;
import com.garrador.paythreelevel.data.StoreManageBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpEncropyCallback;
import com.garrador.paythreelevel.ui.adapter.ManageShopAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.MyBottomDialog;
import com.garrador.paythreelevel.view.NoScrollLlistView;
import com.garrador.paythreelevel.view.SearchView;
import com.garrador.paythreelevel.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店管理页面
 */
public class ManageShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned from the layout by ManageShopActivity$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    SmartRefreshLayout smartRefresh_layout;
    NoScrollLlistView lv_shop;
    TitleBar titleBar;
    SearchView search_shop;
    LinearLayout ll_terminal_manage;
    TextView tv_merchant_name;
    TextView tv_mid;
    TextView tv_shop_phone;
    LinearLayout ll_prepaid_card;
    TextView tv_prepaid_card;

    /**
     * Row offset sent as start. It is 0 for a refresh, grows by 20 on each load-more and drops by
     * 20 again when a load-more request fails, giving 0, 20, 40 and so on for successive pages.
     */
    private int page = 0;
    /**
     * Search text sent with every list request. It stays set after a search, so later refreshes
     * and load-more calls keep filtering by it until another search replaces it.
     */
    private String query = "";
    /**
     * 是否是刷新
     */
    private boolean mIsRefresh = true;
    /**
     * Holds every row loaded in the current refresh cycle. The adapter receives this whole list
     * after each response, and showDilaog reads rows from it by position.
     */
    private List<StoreManageBean.ObjBean> mDataList;
    private ManageShopAdapter manageShopAdapter;
    private String mid;
    /**
     * 本次请求条数
     */
    private int mLength;
    /**
     * Created on the first call to showDilaog and reused on every later call.
     */
    private MyBottomDialog mDialog;
    private String merName;
    private String phone;
    private String merId;
    private String permission;
    /**
     * Registered in initView for the "pre_card_shop" action and unregistered in onDestroy.
     */
    ManageShopReceiver shopReceiver;

    /**
     * Puts merId, mid and merName into the intent as extras, and initView reads them back under
     * the same keys.
     */
    public static void start(Context context, String merId, String mid, String merName) {
        Intent intent = new Intent(context, ManageShopActivity.class);
        intent.putExtra("merId",merId);
        intent.putExtra("mid", mid);
        intent.putExtra("merName", merName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_shop;
    }

    @Override
    protected void initView() {
        super.initView();
        // The extras are read before the header views are filled and before the adapter receives
        // merId and mid. The permission comes from saved preferences instead.
        mid = getIntent().getStringExtra("mid");
        merName = getIntent().getStringExtra("merName");
        phone = getIntent().getStringExtra("phone");
        merId = getIntent().getStringExtra("merId");
        permission = SPUtils.getString("permission");

        // This registration is paired with unregisterReceiver in onDestroy.
        shopReceiver = new ManageShopReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pre_card_shop");
        registerReceiver(shopReceiver,intentFilter);
        if (!TextUtils.isEmpty(merName)) {
            // When the string returned for merName is not empty, it is shown as the phone and then
            // used below to cut it out of the name.
            String numFromStr = Utils.getNumFromStr(merName);
            if (!TextUtils.isEmpty(numFromStr)) {
                tv_shop_phone.setText(numFromStr);
            }
            // split takes a regular expression, so the digit string is used as a pattern here. The
            // name is shown only when splitting yields exactly one piece, for example when the
            // digits end the name. A name without digits is shown whole.
            String[] split = TextUtils.isEmpty(numFromStr) ? new String[]{merName} : merName.split(numFromStr);
            if (split.length == 1) {
                tv_merchant_name.setText(split[0].trim());
            }
        }
        tv_mid.setText(mid);

        mDataList = new ArrayList<>();
        manageShopAdapter = new ManageShopAdapter(this);
        manageShopAdapter.setId(merId,mid);
        lv_shop.setAdapter(manageShopAdapter);
        // Only the refresh and load-more listener is attached here. Requests start from initData,
        // a search, a refresh, load-more or a returning result.
        handleList();

        ll_terminal_manage.setOnClickListener(this);

        titleBar.setRightTextClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void rightClick() {
                Intent intent = new Intent(ManageShopActivity.this, AddNewShopActivity.class);
                intent.putExtra("merId",merId);
                // Sends request code 1, but onActivityResult reloads from offset 0 for any result,
                // whatever its code.
                startActivityForResult(intent, 1);
            }
        });

        search_shop.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String search) {
                // A new search starts again at offset 0 in refresh mode, so the callback clears
                // the old rows before adding the filtered ones. The loading indicator is shown for
                // it.
                query = search;
                mIsRefresh = true;
                page = 0;
                getList(true);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mIsRefresh = true;
        page = 0;
        getList(true);
        // When the permission is null or empty, or does not contain "QST", the prepaid-card row is
        // hidden. Only when it contains "QST" is the status query sent.
        if (!TextUtils.isEmpty(permission)){
            if (permission.contains("QST")){
                queryMerRegister();
                ll_prepaid_card.setVisibility(View.VISIBLE);
            }else {
                ll_prepaid_card.setVisibility(View.GONE);
            }
        }else {
            ll_prepaid_card.setVisibility(View.GONE);
        }
    }
    /**
     * 查询商户预付卡开通状态
     */
    public void queryMerRegister(){
        // Uses the encrypted base URL and postEncrpy, unlike getList, and the request body carries
        // only merId.
        String url = Url.getEncry()+Url.QUERY_MER_REGISTER;
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("merId",merId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().postEncrpy(url, jsonObject, new OkHttpEncropyCallback(new Subscriber<QueryMerRegisterBean>() {
            @Override
            public void onCompleted(QueryMerRegisterBean queryMergeRegisterBean) {
                // Only status "S" is handled; any other status changes nothing and shows no
                // message. When data is present, generalCardStatus "5" makes the row clickable and
                // sets one label, and any other value sets the other label. Only the "5" case
                // attaches the click listener.
                if ("S".equals(queryMergeRegisterBean.status)) {
                    if (queryMergeRegisterBean.data!=null){
                        if ("5".equals(queryMergeRegisterBean.data.generalCardStatus)){
                            ll_prepaid_card.setOnClickListener(ManageShopActivity.this);
                            tv_prepaid_card.setText("立即开通");
                        }else {
                            tv_prepaid_card.setText("已提交");
                        }
                    }else {
                        ToastUtil.showShortToast("请求有误");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return QueryMerRegisterBean.class;
            }
        }));
    }

    /**
     * 获取数据
     */
    public void getList(boolean isLoading) {
        // isLoading is true for the first load, a search and a returning result. It is false for
        // pull-to-refresh and load-more, because those show their own indicators.
        if (isLoading) {
            showLoading();
        }
        String url = Url.getDNS()+Url.QUERY_STORE_LIST;
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("merId",merId);
            jsonObject.put("query", query);
            // limit and start are both sent as strings, and start is a row offset rather than a
            // page number.
            jsonObject.put("limit", "20");
            jsonObject.put("start", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OKClient.getInstance().post(url, jsonObject, new OkHttpCallback(new Subscriber<StoreManageBean>() {
            @Override
            public void onCompleted(StoreManageBean storeManageBean) {
                hideLoading();
                // The refresh indicators are finished before a null bean returns.
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                if (storeManageBean == null) {
                    return;
                }

               List<StoreManageBean.ObjBean> data = storeManageBean.data;

                // A refresh clears the old rows before the empty check. A refresh that returns
                // nothing therefore empties mDataList, and the adapter is updated to match.
                if (mIsRefresh) {
                    mDataList.clear();
                    smartRefresh_layout.setEnableLoadMore(true);
                }
                if (data == null || data.size() <= 0) {
                    mLength = 0;
                    manageShopAdapter.addAllList(mDataList);
                    return;
                }

                // For example, a refresh that returns 20 rows leaves 20 rows in mDataList and sets
                // mLength to 20, so the next load-more asks with start 20. If that load-more
                // returns 7 rows, the list grows to 27, mLength becomes 7, and the next load-more
                // stops.
                mDataList.addAll(data);
                manageShopAdapter.addAllList(mDataList);
                mLength = data == null ? 0 : data.size();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                smartRefresh_layout.finishLoadMore();
                smartRefresh_layout.finishRefresh();
                // A failed load-more takes back the 20 that onLoadMore added, so the next attempt
                // asks for the same offset. A failed refresh keeps page at 0 and leaves the old
                // rows in place.
                if (!mIsRefresh) {
                    page -= 20;
                }
                ToastUtil.showShortToast("网络链接不佳");
            }

            @Override
            public Class<?> getType() {
                return StoreManageBean.class;
            }
        }), false);
    }

    /**
     * 列表刷新加载
     */
    private void handleList() {
        smartRefresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A batch shorter than 20 means the end of the list, so load-more is switched off.
                // A later refresh switches it back on.
                if (mLength == 20) {
                    mIsRefresh = false;
                    page += 20;
                    getList(false);
                } else {
                    smartRefresh_layout.setEnableLoadMore(false);
                    smartRefresh_layout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the offset and the mode without showing the loading dialog, and
                // its callback turns load-more back on.
                mIsRefresh = true;
                page = 0;
                getList(false);
            }
        });
    }

    /**
     * choosePosition must be a valid index into mDataList, because the dialog title and every
     * option read that row. The four labels, in order, match positions 0 to 3 in the switch below.
     */
    public void showDilaog(final int choosePosition) {
        List<String> dialogDate = new ArrayList<>();
        dialogDate.add("绑定收款码");
        dialogDate.add("绑定收款设备");
        dialogDate.add("绑定收银插件");
        dialogDate.add("绑定云喇叭");
        // Each call hands the single reused dialog a fresh item list and a fresh listener.
        if (mDialog==null)
        mDialog = new MyBottomDialog(this);

        mDialog.showThisDialog(mDataList.get(choosePosition).getStoreName(), dialogDate, new MyBottomDialog.OnDialogItemListener() {
            @Override
            public void itemListener(int postion) {
                // Positions 0 and 1 open the same screen, told apart by type "1" or "2", and both
                // also pass mid. Positions 2 and 3 open their own screens without mid. Any other
                // position opens nothing, but the dialog is still dismissed.
                switch (postion) {
                    case 0:
                        Intent intent = new Intent(ManageShopActivity.this, BindQRCodeActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("storeName",mDataList.get(choosePosition).getStoreName());
                        intent.putExtra("storeId",mDataList.get(choosePosition).getStoreId());
                        intent.putExtra("mid",mid);
                        intent.putExtra("merId",merId);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(ManageShopActivity.this, BindQRCodeActivity.class);
                        intent2.putExtra("type", "2");
                        intent2.putExtra("storeName",mDataList.get(choosePosition).getStoreName());
                        intent2.putExtra("storeId",mDataList.get(choosePosition).getStoreId());
                        intent2.putExtra("mid",mid);
                        intent2.putExtra("merId",merId);

                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(ManageShopActivity.this, BindChajianActivity.class);
                        intent3.putExtra("storeName",mDataList.get(choosePosition).getStoreName());
                        intent3.putExtra("storeId",mDataList.get(choosePosition).getStoreId());
                        intent3.putExtra("merId",merId);
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent5 = new Intent(ManageShopActivity.this, BindYunLaBaActivity.class);
                        intent5.putExtra("storeName",mDataList.get(choosePosition).getStoreName());
                        intent5.putExtra("storeId",mDataList.get(choosePosition).getStoreId());
                        intent5.putExtra("merId",merId);
                        startActivity(intent5);
                        break;
                }
                if (mDialog!=null)
                mDialog.dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The ll_prepaid_card case can be reached only after queryMerRegister has attached this
        // listener for status "5".
        switch (view.getId()){
            case R.id.ll_terminal_manage:
                Intent intent = new Intent(ManageShopActivity.this, AllTerminalManageActivity.class);
                intent.putExtra("merId",merId);
                intent.putExtra("mid",mid);
                startActivity(intent);
                break;
            case R.id.ll_prepaid_card:
                Intent intentPrepaid = new Intent(ManageShopActivity.this,PrepaidCardActivity.class);
                intentPrepaid.putExtra("merId",merId);
                intentPrepaid.putExtra("type","1");
                startActivity(intentPrepaid);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result, including a cancel, reloads the first page with the loading
        // dialog, so a store added on the next screen appears in the list.
        super.onActivityResult(requestCode, resultCode, data);
        mIsRefresh = true;
        page = 0;
        getList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver call made in initView.
        unregisterReceiver(shopReceiver);
    }

    public class ManageShopReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each "pre_card_shop" broadcast checks the prepaid-card status again, so the label
            // and click listener update without reloading the store list.
            queryMerRegister();
        }
    }
}
