/*
 * Runs the same bind flow as the fixed-store screen, but the user first picks a store, and
 * optionally a desk, in a bottom popup. showChooseDialog loads the store list and opens popWindow;
 * tapping a store loads that store's desks into the same popup. Confirming copies the pending
 * picks into the confirmed fields and works out id, the store id sent to the server. btBindQRCode
 * then scans with no permission request, getScanResult checks the tid against id, and bindCode
 * posts the binding, finishing with RESULT_OK on status "0".
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseBindActivity;
import com.garrador.paythreelevel.data.BindReceiptCodeBean;
import com.garrador.paythreelevel.data.StoreManageBean;
import com.garrador.paythreelevel.data.checkTidBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.MyBottonPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BindQRCodeAllListActivity extends BaseBindActivity {
    EditText mEdtName;
    TextView tv_store_name;
    private String merId;//商户号
    private String mid;   //账户id
    private String tidName;  //设备名称
    private List<StoreManageBean.ObjBean> mDataList = new ArrayList<StoreManageBean.ObjBean>();

    private String mStoreId;//门店id
    private String mStoreName;//门店名称
    private String mKuanTaiId;//款台id
    private String mKuanTaiName;//款台名称
    /**
     * These four hold the pending pick and change on each tap; only the confirm button copies them
     * into the four fields above, so closing the popup without confirming leaves the label and id
     * as they were.
     */
    private String mSelectedStoreId;//选中的门店id
    private String mSelectedKuanTaiId;//选中的款台id
    private String mSelectStoreName;//选中门店名称
    private String mSelectKuanTaiName;//选中款台名称
    /**
     * The store id actually sent to the server. It holds the last store or desk the user confirmed,
     * or the first store if the user confirmed with nothing picked.
     */
    private String id;
    /**
     * Created on the first successful store load and reused after that; later loads refill
     * mDataList in place instead of replacing the list object.
     */
    private MyBottonPopWindow popWindow;
    private List<StoreManageBean.ObjBean> mKuanTaiList = new ArrayList<StoreManageBean.ObjBean>();
    /**
     * Index of the last store tapped; it is passed to showPopupWindow when the popup opens again
     * and starts at 0.
     */
    private int storePosition = 0;

    @Override
    protected void initView() {
        super.initView();
        mid = getIntent().getStringExtra("mid");
        // No store comes from the intent here, so id stays null until the user confirms a pick in
        // the popup.
        merId = getIntent().getStringExtra("merId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_qrcode_all_list;
    }


    /**
     * id is not checked here, so it is still null if no store has been confirmed when the scan
     * starts.
     */
    public void btBindQRCode() {
        tidName = mEdtName.getText().toString().trim();
        if (TextUtils.isEmpty(tidName)) {
            ToastUtil.showShortToast("名称不能为空");
            return;
        }
        startScan();
    }

    public void showChooseDialog() {
        getStoreList();


    }

    /**
     * 获取门店列表
     */
    private void getStoreList() {
        showLoading();
        String url = Url.getDNS() + Url.QUERY_STORE_LIST;
        JSONObject json = new JSONObject();
        try {
            json.put("merId", merId);
            // Empty storeId and query, with limit 10000 from start 0, ask for the whole store list
            // in one page.
            json.put("storeId", "");
            json.put("query", "");
            json.put("limit", 10000);//limit
            json.put("start", 0);//start
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, json, new OkHttpCallback(new Subscriber<StoreManageBean>() {
            @Override
            public void onCompleted(StoreManageBean storeListBean) {
                hideLoading();
                // A null bean hides the loader and returns without opening the popup.
                if (storeListBean == null) {
                    return;
                }
                // The raw cast takes data as the store list; mDataList is cleared and refilled
                // rather than replaced.
                List<StoreManageBean.ObjBean> data = (List) storeListBean.data;
                mDataList.clear();
                mDataList.addAll(data);
                if (popWindow == null) {
                    popWindow = new MyBottonPopWindow(BindQRCodeAllListActivity.this, mDataList);
                }
                popWindow.showPopupWindow(storePosition);
                // Both listeners are set again after every load, each time after the popup has
                // been shown.
                popWindow.setStoreItemListListener(new MyBottonPopWindow.OnStoreItemListener() {
                    @Override
                    public void setStoreItemListener(int position) {
                        // Tapping a store clears any desk picked before, so confirming right away
                        // shows only the store and sends the store id.
                        storePosition = position;
                        mSelectedStoreId = mDataList.get(position).getStoreId();
                        mSelectedKuanTaiId = "";
                        mSelectStoreName = mDataList.get(position).getStoreName();
                        mSelectKuanTaiName = "";

                        getKuanTaiList(mSelectedStoreId);
                    }
                });
                popWindow.setButtonClickListener(new MyBottonPopWindow.OnSureClickListener() {
                    @Override
                    public void setButtonClickListener() {
                        mStoreId = mSelectedStoreId;
                        mKuanTaiId = mSelectedKuanTaiId;
                        mStoreName = mSelectStoreName;
                        mKuanTaiName = mSelectKuanTaiName;
                        // Worked cases: store S1 and then desk D3 give id D3 and the label "S1 /
                        // D3"; S1 with no desk gives id S1 and the label "S1"; confirming with no
                        // store picked uses the first store's id and name, or keeps the empty pick
                        // if the list is empty.
                        id = !TextUtils.isEmpty(mKuanTaiId) ? mKuanTaiId : mStoreId;
                        if (TextUtils.isEmpty(mStoreId) && !Utils.isEmptyList(mDataList)) {
                            id = mDataList.get(0).getStoreId();
                            mStoreName = mDataList.get(0).getStoreName();
                        }
                        if (!TextUtils.isEmpty(mKuanTaiName)) {
                            tv_store_name.setText(mStoreName+ " / " + mKuanTaiName);
                        } else {
                            tv_store_name.setText(mStoreName);
                        }
                    }
                });
            }

            @Override
            public Class<?> getType() {
                return StoreManageBean.class;
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }
        }), false);
    }

    /**
     * 获取款台列表
     */
    private void getKuanTaiList(String storeId) {
        showLoading();
        String url = Url.getDNS() + Url.QUERY_CASHIER_LIST;
        JSONObject json = new JSONObject();
        // Unlike the store list request, these fields are wrapped in a "body" object.
        JSONObject json_body = new JSONObject();
        try {
            json_body.put("storeName", "");
            json_body.put("storeId", storeId);
            json_body.put("limit", 10000);//limit
            json_body.put("start", 0);//start
            json.put("body", json_body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, json, new OkHttpCallback(new Subscriber<StoreManageBean>() {
            @Override
            public void onCompleted(StoreManageBean storeListBean) {
                hideLoading();
                // popWindow is not null here, because this request only starts from the store-tap
                // listener, which is set after popWindow is created.
                List<StoreManageBean.ObjBean> data = (List) storeListBean.data;
                mKuanTaiList.clear();
                mKuanTaiList.addAll(data);
                popWindow.showKuanTaiList(mKuanTaiList, new MyBottonPopWindow.OnKuanTaiItemListener() {
                    @Override
                    public void setKuanTaiItemListener(int position) {

                        // A desk's id is read through getStoreId, and on confirm it replaces the
                        // store id in id.
                        mSelectedKuanTaiId = mKuanTaiList.get(position).getStoreId();
                        // The desk name comes through getStoreName, and confirming adds it to the
                        // label after the store name.
                        mSelectKuanTaiName = mKuanTaiList.get(position).getStoreName();
                    }
                });

            }

            @Override
            public Class<?> getType() {
                return StoreManageBean.class;
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }
        }));

    }

    @Override
    public void getScanResult(final String tid, final String signContents) {

        String url = Url.getDNS() + Url.CHECK_TID;
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("tid", tid);
            body.put("storeId", id);
            body.put("merId", merId);
            json.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, json, new OkHttpCallback(new Subscriber<checkTidBean>() {

            @Override
            public void onCompleted(checkTidBean checkTidBean) {
                // Only status "0" goes on to bindCode; any other status shows the server's msg if
                // present, and nothing at all otherwise.
                if ("0".equals(checkTidBean.status)) {

                    bindCode(tid, signContents);

                } else {
                    if (!TextUtils.isEmpty(checkTidBean.msg)) {
                        ToastUtil.showShortToast(checkTidBean.msg);
                        return;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return checkTidBean.class;
            }
        }));
    }

    /**
     * storeId carries id, which is the desk id when a desk was confirmed, while Shopname always
     * carries the store name mStoreName and never the desk name.
     */
    public void bindCode(String tid, String signContents) {
        String url = Url.getDNS() + Url.BIND_RECEIPT_CODE;

        Map<String, String> json = new HashMap<>();
        json.put("mid", mid);
        json.put("tidName", tidName);
        json.put("qrtid", tid);//收款设备id
        json.put("storeId", id);//门店ID
        json.put("qrPwd", signContents);
        json.put("Shopname", mStoreName);//门店名称

        OKClient.getInstance().postPic(url, json, null, new OkHttpCallback(new Subscriber<BindReceiptCodeBean>() {
            @Override
            public void onCompleted(BindReceiptCodeBean infoBean) {
                if (!TextUtils.isEmpty(infoBean.getMsg())) {
                    ToastUtil.showShortToast(infoBean.getMsg());
                }
                // A message is shown whatever the status; only "0" hands RESULT_OK back with an
                // empty intent and closes the screen.
                if ("0".equals(infoBean.status)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public Class<?> getType() {
                return BindReceiptCodeBean.class;
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast("网络连接不佳");
            }

        }));

    }

}
