/*
 * Binds a cloud speaker terminal to a store or counter that the user picks on this screen, not one
 * handed in by the caller. Tapping the terminal row fetches the merchant's stores and shows them
 * in a bottom pop-up. Tapping a store fetches that store's counters into the same pop-up, and the
 * pop-up's confirm button copies the pending choice into the confirmed fields and into id.
 * bindYunCloud then posts id with the brand code from the brand dialog and the typed terminal
 * number. It closes with RESULT_OK when the reply status is "0".
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 绑定云喇叭
 */

public class BindYunLaBaAllListActivity extends BaseActivity {

    LinearLayout ll_bind_laba;
    TextView tv_laba_type;
    EditText et_yun_name;
    TextView tv_storeNmae;
    Button bt_sure;
    /**
     * This field is package-visible like the other views so the view binder can assign it. Its
     * click starts the store and counter picker.
     */
    RelativeLayout terminal_parent;

    private MyBottomDialog mDialog;
    /**
     * id is the storeId actually sent when binding: on confirm it is set to the chosen store, or
     * to the chosen counter if one was picked.
     */
    private String merId, yunType, id;
    /**
     * Holds the store rows from the latest store query and is refilled in place on each query.
     * Store positions reported by the pop-up index into this list.
     */
    private List<StoreManageBean.ObjBean> mDataList = new ArrayList<StoreManageBean.ObjBean>();
    private MyBottonPopWindow popWindow;
    /**
     * The m...Id and m...Name fields hold the confirmed choice, while the mSelected... and
     * mSelect... fields hold pending taps. Pending values move to the confirmed ones only in the
     * confirm listener.
     */
    private String mStoreId, mKuanTaiId, mSelectedStoreId, mSelectedKuanTaiId;
    private String mStoreName, mKuanTaiName, mSelectStoreName, mSelectKuanTaiName;
    /**
     * Index of the last tapped store, starting at 0. It is passed to the pop-up on each opening so
     * the pop-up starts at that store.
     */
    private int storePosition = 0;
    /**
     * Holds the counter rows for the last tapped store. Counter positions reported by the pop-up
     * index into this list.
     */
    private List<StoreManageBean.ObjBean> mKuanTaiList = new ArrayList<StoreManageBean.ObjBean>();

    @Override
    protected void initView() {
        super.initView();
        merId = getIntent().getStringExtra("merId");

        ll_bind_laba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDilaog();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindYunCloud();
            }
        });
        terminal_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                terminalChoose();
            }
        });
        // Same default brand code as the first entry of the brand dialog.
        yunType = "0";
    }

    /**
     * Each tap on the terminal row queries the store list again instead of reusing mDataList.
     */
    public void terminalChoose(){
        getStoreList();
    }


    private void getStoreList() {
        showLoading();
        String url = Url.getDNS() + Url.QUERY_STORE_LIST;
        JSONObject root = new JSONObject();
        try {
            root.put("merId", merId);
            root.put("storeId", "");
            root.put("query", "");
            // A limit of 10000 from start 0 requests up to 10000 stores in a single page.
            root.put("limit", 10000);
            root.put("start", 0);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, root, new OkHttpCallback(new Subscriber<StoreManageBean>() {
            @Override
            public void onCompleted(StoreManageBean keyValuesBean) {
                hideLoading();
                // A null reply only hides the loading indicator; no pop-up opens and the previous
                // list stays.
                if (keyValuesBean == null) {
                    return;
                }
                List<StoreManageBean.ObjBean> oList = keyValuesBean.data;
                mDataList.clear();
                mDataList.addAll(oList);
                // The pop-up is created once with mDataList. Later replies refill that same list
                // object and reopen the existing pop-up.
                if (popWindow == null) {
                    popWindow = new MyBottonPopWindow(BindYunLaBaAllListActivity.this, mDataList);
                }
                // The pop-up reopens at storePosition. The store and confirm listeners below are
                // set again after every reply.
                popWindow.showPopupWindow(storePosition);
                //门店列表的点击事件，显示款台列表
                popWindow.setStoreItemListListener(new MyBottonPopWindow.OnStoreItemListener() {
                    @Override
                    public void setStoreItemListener(int position) {
                        storePosition = position;
                        //款台的清空只有门店切换的时候才需要
                        mSelectedStoreId = mDataList.get(position).getStoreId();
                        mSelectedKuanTaiId = "";
                        mSelectStoreName = mDataList.get(position).getStoreName();
                        mSelectKuanTaiName = "";
                        // Each store tap sends a counter query for that store, and the counters
                        // are shown when the reply arrives.
                        getKuanTaiList(mSelectedStoreId);
                    }
                });
                //确认
                popWindow.setButtonClickListener(new MyBottonPopWindow.OnSureClickListener() {
                    @Override
                    public void setButtonClickListener() {
                        // Selections only take effect here; tapping items without confirming
                        // leaves the shown text and id unchanged.
                        mStoreId = mSelectedStoreId;
                        mKuanTaiId = mSelectedKuanTaiId;
                        mStoreName = mSelectStoreName;
                        mKuanTaiName = mSelectKuanTaiName;
                        // Worked case: confirming store S with counter K gives id K and the text
                        // "S / K". Confirming store S alone gives id S and the text "S".
                        id = TextUtils.isEmpty(mKuanTaiId) ? mStoreId : mKuanTaiId;
                        // Confirming before any store tap leaves mStoreId empty. In that case id
                        // and the shown name fall back to the first store when the list has one,
                        // though mStoreId itself stays empty. With an empty list, id keeps the
                        // value computed above.
                        if (TextUtils.isEmpty(mStoreId)) {
                            if (!Utils.isEmptyList(mDataList)) {
                                id = mDataList.get(0).getStoreId();
                                mStoreName = mDataList.get(0).getStoreName();
                            }
                        }
                        if (!TextUtils.isEmpty(mKuanTaiName))
                        {
                            tv_storeNmae.setText(mStoreName + " / " + mKuanTaiName);
                        }else{
                            tv_storeNmae.setText(mStoreName);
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
        }), false);
    }

    private void getKuanTaiList(String Id) {
        showLoading();
        // Counters are fetched by putting the store id in storeId with the same single-page limit.
        // Unlike the store query, these fields sit under a body object.
        String url = Url.getDNS() + Url.QUERY_CASHIER_LIST;
        JSONObject bodyJson = new JSONObject();
        JSONObject root = new JSONObject();
        try {

            bodyJson.put("storeName", "");
            bodyJson.put("storeId", Id);
            bodyJson.put("limit", 10000);
            bodyJson.put("start", 0);

            root.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OKClient.getInstance().post(url, root, new OkHttpCallback(new Subscriber<StoreManageBean>() {
            @Override
            public void onCompleted(StoreManageBean keyValuesBean) {
                hideLoading();
                List<StoreManageBean.ObjBean> oList = keyValuesBean.data;
                mKuanTaiList.clear();
                mKuanTaiList.addAll(oList);
                // This reuses the existing pop-up, which is always set by then because only the
                // pop-up's store listener calls this method. A counter tap only records the
                // pending counter id and name.
                popWindow.showKuanTaiList(mKuanTaiList,new MyBottonPopWindow.OnKuanTaiItemListener() {
                    @Override
                    public void setKuanTaiItemListener(int position) {
                        mSelectedKuanTaiId = mKuanTaiList.get(position).getStoreId();
                        // A confirmed counter makes the bind go to the counter's id instead of the
                        // store's.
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

    public void bindYunCloud() {
        // A blank or whitespace-only terminal number stops here with a toast and sends no request.
        String terminalNumber = et_yun_name.getText().toString().trim();
        if (TextUtils.isEmpty(terminalNumber)) {
            ToastUtil.showShortToast("终端编号不能为空");
            return;
        }

        String url = Url.getDNS() + Url.NEW_BIND;

        JSONObject bodyJson = new JSONObject();
        JSONObject root = new JSONObject();
        try {
            bodyJson.put("merId", merId);
            // Until the pop-up's confirm button has been pressed, id is still unset, because only
            // the confirm listener assigns it.
            bodyJson.put("storeId", id);
            bodyJson.put("yunId", terminalNumber);
            bodyJson.put("type", yunType);//0智联博众、1波普、2新联付、3华智融
            root.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoading();
        OKClient.getInstance().post(url, root, new OkHttpCallback(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted(BaseBean bindBean) {
                hideLoading();

                // The reply message is toasted on success and failure alike. Only status "0"
                // returns RESULT_OK with an empty intent and closes the screen.
                if (!TextUtils.isEmpty(bindBean.message)) {
                    ToastUtil.showShortToast(bindBean.message);
                }
                String status = bindBean.status;
                if ("0".equals(status)) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    finish();
                }

            }

            // A failed request keeps the form open with its picked store and brand.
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
        List<String> datas = new ArrayList<>();
        datas.add("智联博众");
        datas.add("新联付");
        datas.add("波普");
        datas.add("华智融");
        // The dialog is built once and reused, and each opening passes a fresh item listener.
        if (mDialog == null) {
            mDialog = new MyBottomDialog(this);
        }
        mDialog.showThisDialog("云喇叭品牌", datas, new MyBottomDialog.OnDialogItemListener() {
            @Override
            public void itemListener(int position) {
                // Dialog position and brand code differ: position 1 sends "2" and position 2 sends
                // "1", so label order and codes must change together. Any other position leaves
                // yunType as it was but still dismisses the dialog.
                switch (position) {
                    case 0:
                        tv_laba_type.setText("智联博众");
                        yunType = "0";//0智联博众、1波普、2新联付、3华智融
                        break;
                    case 1:
                        tv_laba_type.setText("新联付");
                        yunType = "2";//0智联博众、1波普、2新联付、3华智融
                        break;
                    case 2:
                        tv_laba_type.setText("波普");
                        yunType = "1";//0智联博众、1波普、2新联付、3华智融
                        break;
                    case 3:
                        tv_laba_type.setText("华智融");
                        yunType = "3";//0智联博众、1波普、2新联付、3华智融
                        break;
                }

                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }


    /**
     * This screen uses its own layout, which must contain all six ids the binder requires.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_yun_la_ba_all_list;
    }
}
