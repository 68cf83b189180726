/*
 * Binds a cash-plugin device to a store, or to one of that store's tills, picked from a two-level
 * bottom popup. chooseTerminal loads the merchant's stores into MyBottonPopWindow; picking a store
 * loads its tills into the same popup, and picking a till records it. The popup's confirm button
 * copies these pending picks into the confirmed fields, sets id to the till id or else the store
 * id, and writes the path to tv_terminal_name. bindChaJian then posts id, merId and the typed
 * name, and returns RESULT_OK on status "0". The pending fields change on every pick, while id and
 * the label change only on confirm.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.data.StoreManageBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.MyBottomDialog;
import com.garrador.paythreelevel.view.MyBottonPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定插件界面
 */
public class BindChajianAllListActivity extends BaseActivity {
    LinearLayout ll_bind_cj;
    TextView tv_cj_type;
    Button bt_sure;
    EditText et_tidName;
    TextView tv_terminal_name;

    private String merId;
    private MyBottonPopWindow popWindow;

    /**
     * Holds the stores from the last store-list reply; it is cleared and refilled in place, so the
     * same list object is passed to the popup each time.
     */
    private List<StoreManageBean.ObjBean> mDataList = new ArrayList<>();
    /**
     * Remembers the last picked store so the popup reopens on it; it starts at the first store.
     */
    private int storePosition = 0;//门店初始化位置
    /**
     * The pending ids and names (mSelected…, mSelect…) change on each pick, while mStoreId,
     * mKuanTaiId, mStoreName and mKuanTaiName take their values only when the popup's confirm
     * button is pressed.
     */
    private String mSelectedStoreId;//选中的门店ID
    private String mStoreId;//确定选中的门店ID

    private String mSelectedKuanTaiId;//选中的款台ID
    private String mKuanTaiId;//确定选中的款台ID

    private List<StoreManageBean.ObjBean> mKuanTaiList = new ArrayList<>();//款台列表
    private String mSelectStoreName;//门店名称
    private String mSelectKuanTaiName;//款台名称

    //弹签给后台返回的门店或者款台ID
    private String id;
    //弹签返回的名字；
    private String mStoreName;
    private String mKuanTaiName;


    private MyBottomDialog mDialog;//型号

    protected void initView() {
        super.initView();
        // Only merId comes from the intent; the bind target id is set later from the popup.
        merId = getIntent().getStringExtra("merId");
        //绑定
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                bindChaJian();
            }
        });
    }

    /**
     * 弹出门店和款台
     */
    public void chooseTerminal() {
        // Each call fetches the store list afresh before showing the popup, so the popup shows the
        // server's current stores.
        getStoreList();
    }

    /**
     * 获取门店列表
     */
    private void getStoreList() {
        showLoading();
        String url = Url.getDNS() + Url.QUERY_STORE_LIST;
        JSONObject request = new JSONObject();
        try {
            // These fields sit at the top level of the request, while the till and bind requests
            // wrap theirs in a body object. limit 10000 with start 0 asks for up to 10000 stores,
            // starting from the first.
            request.put("merId", merId);
            request.put("storeId", "");
            request.put("query", "");
            request.put("limit", 10000);
            request.put("start", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, request, new OkHttpCallback(

                new Subscriber<StoreManageBean>() {
                    @Override
                    public void onCompleted(StoreManageBean data) {
                        hideLoading();
                        // A null reply only hides the loading state; no popup is shown.
                        if (null == data) return;

                        List<StoreManageBean.ObjBean> list = data.data;
                        mDataList.clear();
                        mDataList.addAll(list);

                        // The popup is built once with mDataList and reused; later calls only show
                        // it again at storePosition.
                        if (popWindow == null) {
                            popWindow = new MyBottonPopWindow(BindChajianAllListActivity.this, mDataList);
                        }
                        popWindow.showPopupWindow(storePosition);
                        //监听，选中的一级条目
                        popWindow.setStoreItemListListener(new MyBottonPopWindow.OnStoreItemListener() {
                            @Override
                            public void setStoreItemListener(int position) {

                                storePosition = position;
                                // Picking a store clears the earlier till choice; id is set only
                                // when the choice is confirmed.
                                mSelectedStoreId = mDataList.get(position).getStoreId();

                                mSelectedKuanTaiId = "";
                                mSelectStoreName = mDataList.get(position).getStoreName();
                                mSelectKuanTaiName = "";

                                // A till request runs on every store pick, and its reply fills the
                                // second level of the same popup.
                                getKuanTaiList(mSelectedStoreId);
                            }
                        });

                        //监听按钮事件条目
                        popWindow.setButtonClickListener(new MyBottonPopWindow.OnSureClickListener() {
                            @Override
                            public void setButtonClickListener() {
                                mStoreId = mSelectedStoreId;
                                mKuanTaiId = mSelectedKuanTaiId;
                                mStoreName = mSelectStoreName;
                                mKuanTaiName = mSelectKuanTaiName;
                                // A non-empty till id wins; otherwise the store id is used. For
                                // example, picking store B (id s2) and then till T (id k7) gives
                                // id k7 and the label "B / T"; picking B with no till gives id s2
                                // and the label "B".
                                id = TextUtils.isEmpty(mKuanTaiId) ? mStoreId : mKuanTaiId;

                                // Confirming with no store picked falls back to the first store's
                                // id and name; with an empty list, id keeps the value computed
                                // above.
                                if (TextUtils.isEmpty(mStoreId)) {  //如果没有选择过，则填入默认值;
                                    if (!Utils.isEmptyList(mDataList)) {
                                        id = mDataList.get(0).getStoreId();
                                        mStoreName = mDataList.get(0).getStoreName();
                                    }
                                }
                                // mKuanTaiName is empty or null whenever no till was picked since
                                // the last store pick, and in that case only the store name is
                                // shown.
                                if (!TextUtils.isEmpty(mKuanTaiName)) { //全路径
                                    tv_terminal_name.setText(mStoreName + " / " + mKuanTaiName);
                                } else {
                                    tv_terminal_name.setText(mStoreName);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showShortToast("网络连接不佳");
                    }

                    @Override
                    public Class<?> getType() {
                        return StoreManageBean.class;
                    }
                }
        ), false);

    }

    /**
     * 获取款台列表
     */
    private void getKuanTaiList(String selectedId) {
        showLoading();
        String url = Url.getDNS() + Url.QUERY_CASHIER_LIST;
        JSONObject request = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            body.put("storeName", "");
            // The request is scoped by the picked store's id; storeName is left empty.
            body.put("storeId", selectedId);
            body.put("limit", 10000);
            body.put("start", 0);
            request.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, request, new OkHttpCallback(
                new Subscriber<StoreManageBean>() {
                    @Override
                    public void onCompleted(StoreManageBean data) {
                        hideLoading();
                        List<StoreManageBean.ObjBean> list = data.data;
                        mKuanTaiList.clear();
                        mKuanTaiList.addAll(list);

                        // The tills are shown in the popup built by getStoreList, which has always
                        // run before a store pick can lead here.
                        popWindow.showKuanTaiList(mKuanTaiList, new MyBottonPopWindow.OnKuanTaiItemListener() {
                            @Override
                            public void setKuanTaiItemListener(int position) {

                                // Till entries use the store bean type, so getStoreId and
                                // getStoreName return the till's id and name.
                                mSelectedKuanTaiId = mKuanTaiList.get(position).getStoreId();
                                // A confirmed till becomes the bind target in place of the
                                // store id.
                                mSelectKuanTaiName = mKuanTaiList.get(position).getStoreName();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showShortToast("网络连接不佳");
                    }

                    @Override
                    public Class<?> getType() {
                        return StoreManageBean.class;
                    }
                }));

    }

    /**
     * 绑定插件
     */
    public void bindChaJian() {
        showLoading();
        // The name is trimmed before sending; an empty field still sends an empty string.
        String tidName = et_tidName.getText().toString().trim();
        //添加插件设备
        String url = Url.getDNS() + Url.INSERT_CASH_DEVICE;
        JSONObject request = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            // storeId carries id, which holds a till id when one was confirmed and a store id
            // otherwise.
            body.put("storeId", id);
            body.put("merId", merId);
            body.put("tid", "");
            body.put("tidName", tidName);
            request.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, request, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean data) {
                hideLoading();
                // The server message is shown for success and failure alike.
                if (!TextUtils.isEmpty(data.message)) {
                    ToastUtil.showShortToast(data.message);
                }
                if ("0".equals(data.status)) { //绑定成功
                    // The caller gets RESULT_OK with an empty intent.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtil.showShortToast("网络连接不佳");
            }

            @Override
            public Class<?> getType() {
                return BaseBean.class;
            }
        }));
    }

    public void showDilaog() {
        List<String> list = new ArrayList<>();
        list.add("微收银");
        list.add("意锐");
        // The dialog is built on first use and reused afterwards, while the brand list is rebuilt
        // on every call.
        if (null == mDialog) {
            mDialog = new MyBottomDialog(this);
        }
        mDialog.showThisDialog("收银插件品牌", list, new MyBottomDialog.OnDialogItemListener() {
            @Override
            public void itemListener(int position) {
                // Positions 0 and 1 follow the list order; any other position changes nothing but
                // still closes the dialog.
                switch (position) {
                    case 0:
                        tv_cj_type.setText("微收银");
                        break;

                    case 1:
                        tv_cj_type.setText("意锐");
                        break;
                }
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_chajian_all_list;
    }

}
