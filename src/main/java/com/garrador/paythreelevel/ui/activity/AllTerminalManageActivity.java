/*
 * Lists a merchant's payment terminals for a chosen store or cashier desk, picks the store and
 * desk from a bottom popup, and opens screens that bind new terminals. initView reads merId and
 * mid from the launching intent and sets up listeners, and initData loads the first terminal list.
 * Tapping the store row runs getStoreList, which fills and opens the popup. Picking a store runs
 * getKuanTaiList to show that store's desks, and the popup's confirm button commits the pending
 * choice and reloads through getList. getList queries by the desk id when one is committed and by
 * the store id otherwise, then switches between the list and an empty layout. Returning from a
 * detail or bind screen reloads the list with the same committed ids.
 */
package com.garrador.paythreelevel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.data.StoreManageBean;
import com.garrador.paythreelevel.data.TerminalBean;
import com.garrador.paythreelevel.net.constant.Url;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.ui.adapter.StoreListAdapter;
import com.garrador.paythreelevel.ui.adapter.TerminalListAdapter;
import com.garrador.paythreelevel.utils.ToastUtil;
import com.garrador.paythreelevel.utils.Utils;
import com.garrador.paythreelevel.view.MyBottomDialog;
import com.garrador.paythreelevel.view.MyBottonPopWindow;
import com.garrador.paythreelevel.view.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class AllTerminalManageActivity extends BaseActivity {

    /**
     * The generated binder assigns these eight view fields, and they stay null until its bind has
     * run.
     */
    ListView lv_terminal_list;
    LinearLayout ll_all_shop;
    TitleBar titleBar;
    LinearLayout ll_code_details;
    LinearLayout ll_no_code_layout;
    LinearLayout ll_terminal;
    TextView mTvStoreName;
    ImageView mImgSelectArrow;
    /**
     * Created on the first store reply after a tap and reused on later opens.
     */
    MyBottonPopWindow popWindow;
    private String mStoreName;
    private String mKuanTaiName;
    StoreListAdapter storeListAdapter;
    private TerminalListAdapter terminalListAdapter;
    /**
     * Holds the rows from the last successful terminal reply. Item clicks index into it, so its
     * order must match the rows given to the adapter.
     */
    private List<TerminalBean.DataBean> mDataList;
    private MyBottomDialog mDialog;

    /**
     * Sent as the "start" of the terminal query. Nothing here changes it: the screen has no paging,
     * so each request asks for the whole list from the start.
     */
    private int page = 0;
    private String type;
    private String merId;
    private String mid;
    private String query = "";
    private boolean mIsRefresh = true;
    /**
     * Index of the store last tapped in the popup, passed back to showPopupWindow on the next
     * open.
     */
    private int storePosition = 0;
    /**
     * The committed store and desk ids used by every terminal query. An empty desk id means the
     * query goes by store. They change only in the popup's confirm handler.
     */
    private String mStoreId = "";
    private String mKuanTaiId = "";
    private int mLength;
    public List<StoreManageBean.ObjBean> kuantaiList = new ArrayList<>();
    /**
     * The pending desk choice from the popup. It is copied into mKuanTaiId only on confirm, and it
     * is reset to empty each time a different store is tapped.
     */
    private String mSelectedKuanTaiId = "";
    // 顾客选择的数据列表
    List<StoreManageBean.ObjBean> storeList = new ArrayList<>();
    /**
     * The pending store, its name and the pending desk name. They persist across popup openings,
     * so confirming without a new pick commits the previous pending choice again.
     */
    private String mSelectedStoreId; // 用来记录顾客选择的门店的id
    private String mSelectStoreName;
    private String mSelectKuanTaiName;

    @Override
    protected void initView() {
        super.initView();
        // merId is sent in the store and terminal queries, and mid is forwarded to the detail
        // screen and the code/device bind screen.
        merId = getIntent().getStringExtra("merId");
        mid = getIntent().getStringExtra("mid");
        /**
         * 头部标题栏右上角的点击事件
         */
        titleBar.setRightTextClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void rightClick() {
                showDilaog();
            }
        });

        ll_all_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStoreList(true);
            }
        });

        // 选择门店的数据适配器
        storeListAdapter = new StoreListAdapter(this);

        terminalListAdapter = new TerminalListAdapter(this);
        mDataList = new ArrayList<>();
        lv_terminal_list.setAdapter(terminalListAdapter);
        lv_terminal_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // deviceType 为 1 的终端不进入详情页
                if ("1".equals(mDataList.get(position).deviceType)) {
                    return;
                }
                Intent intent = new Intent(AllTerminalManageActivity.this, TerminalDetailsActivity.class);
                intent.putExtra("mid", mid);
                intent.putExtra("bean", (Serializable) mDataList.get(position));
                // Request code 1. onActivityResult reloads the list for any request and result
                // code, so returning from the detail screen always refreshes.
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // On the first load no store or desk has been committed, so both ids are still empty and
        // the query is sent with an empty storeId.
        if (TextUtils.isEmpty(mKuanTaiId)) {
            getList(true, mStoreId);
        } else {
            getList(true, mKuanTaiId);
        }
    }

    /**
     * 查询商户下所有的门店列表接口
     *
     * @param isClick
     */
    private void getStoreList(final boolean isClick) {
        showLoading();
        String url = Url.getDNS() + Url.QUERY_STORE_LIST;
        JSONObject object = new JSONObject();
        try {
            object.put("merId", merId);
            object.put("storeId", "");
            object.put("query", "");
            // A limit of 10000 from start 0 asks for every store in one reply, because the popup
            // has no paging.
            object.put("limit", 10000);
            object.put("start", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<StoreManageBean>() {
            @Override
            public void onCompleted(StoreManageBean bean) {
                hideLoading();
                // A null reply only hides the loading indicator. The popup stays closed and
                // storeList keeps its old contents.
                if (bean == null) {
                    return;
                }
                List<StoreManageBean.ObjBean> data = bean.data;
                // 清空门店列表
                storeList.clear();
                if (data != null) {
                    storeList.addAll(data);
                }
                // 加载数据到门店适配器上
                storeListAdapter.addAllList(storeList);
                // 显示popupwindow
                if (storeList != null) {
                    if (isClick) {
                        if (popWindow == null) {
                            popWindow = new MyBottonPopWindow(AllTerminalManageActivity.this, storeList);
                        }
                        mImgSelectArrow.setImageResource(R.drawable.img_arrow_up);
                        popWindow.showPopupWindow(storePosition);
                        popWindow.setStoreItemListListener(new MyBottonPopWindow.OnStoreItemListener() {
                            @Override
                            public void setStoreItemListener(int position) {
                                // A store tap only sets the pending values and clears the pending
                                // desk; nothing is committed until confirm. The desk query then
                                // fills the popup's second list.
                                storePosition = position;
                                mSelectedStoreId = storeList.get(position).getStoreId();
                                mSelectedKuanTaiId = "";
                                mSelectStoreName = storeList.get(position).getStoreName();
                                mSelectKuanTaiName = "";
                                getKuanTaiList(mSelectedStoreId, true);
                            }
                        });
                        popWindow.setDissmissListener(new MyBottonPopWindow.onDissmissListener() {
                            @Override
                            public void setDissmissListener() {
                                // Dismissing or closing the popup both turn the arrow back to
                                // pointing down.
                                mImgSelectArrow.setImageResource(R.drawable.img_arrow_down);
                            }
                        });
                        popWindow.setOnCloseListener(new MyBottonPopWindow.onCloseListener() {
                            @Override
                            public void setOnCloseListener() {
                                mImgSelectArrow.setImageResource(R.drawable.img_arrow_down);
                            }
                        });
                        popWindow.setButtonClickListener(new MyBottonPopWindow.OnSureClickListener() {
                            @Override
                            public void setButtonClickListener() {
                                mImgSelectArrow.setImageResource(R.drawable.img_arrow_up);
                                // Commits the pending choice. If no store was picked, this falls
                                // back to the first store when the store list is not empty.
                                mStoreId = mSelectedStoreId;
                                mKuanTaiId = mSelectedKuanTaiId;
                                mStoreName = mSelectStoreName;
                                mKuanTaiName = mSelectKuanTaiName;
                                if (TextUtils.isEmpty(mStoreId) && !storeList.isEmpty()) {
                                    mStoreId = storeList.get(0).getStoreId();
                                    mStoreName = storeList.get(0).getStoreName();
                                }
                                // For example, store "A" with desk "B" shows "A   B", with three
                                // spaces between them. Without a desk, only the store name is
                                // shown.
                                if (!TextUtils.isEmpty(mKuanTaiName)) {
                                    mTvStoreName.setText(mStoreName + "   " + mKuanTaiName);
                                } else {
                                    mTvStoreName.setText(mStoreName);
                                }
                                // The desk id takes priority over the store id, which matches the
                                // choice made in initData and onActivityResult.
                                if (TextUtils.isEmpty(mKuanTaiId)) {
                                    getList(true, mStoreId);
                                } else {
                                    getList(true, mKuanTaiId);
                                }
                            }
                        });
                    }
                } else {
                    hideLoading();
                }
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

    /**
     * 查询某个门店下所有的款台列表接口
     *
     * @param storeId   门店id
     * @param isClick
     */
    private void getKuanTaiList(String storeId, final boolean isClick) {
        showLoading();
        String url = Url.getDNS() + Url.QUERY_CASHIER_LIST;
        JSONObject object = new JSONObject();
        // Unlike the flat store and terminal queries, this request nests its fields under a "body"
        // key.
        JSONObject body = new JSONObject();
        try {
            body.put("storeName", "");
            body.put("storeId", storeId);
            body.put("limit", 10000);
            body.put("start", 0);
            object.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<StoreManageBean>() {
            @Override
            public void onCompleted(StoreManageBean bean) {
                hideLoading();
                List<StoreManageBean.ObjBean> data = bean.data;
                // 清空款台列表
                kuantaiList.clear();
                // The only caller passes true, so each reply updates the popup's desk list.
                if (isClick) {
                    // An empty reply still shows the desk list, now empty. A tap on it clears the
                    // pending desk, which makes confirm query by store.
                    if (data == null || data.size() == 0) {
                        // 该门店下没有款台信息
                        popWindow.showKuanTaiList(kuantaiList, new MyBottonPopWindow.OnKuanTaiItemListener() {
                            @Override
                            public void setKuanTaiItemListener(int position) {
                                mSelectedKuanTaiId = "";
                                mSelectKuanTaiName = "";
                            }
                        });
                    } else {
                        kuantaiList.addAll(data);
                        popWindow.showKuanTaiList(kuantaiList, new MyBottonPopWindow.OnKuanTaiItemListener() {
                            @Override
                            public void setKuanTaiItemListener(int position) {
                                // Desk entries use the same ObjBean type as stores, so getStoreId
                                // and getStoreName hold the desk's id and name.
                                mSelectedKuanTaiId = kuantaiList.get(position).getStoreId();
                                mSelectKuanTaiName = kuantaiList.get(position).getStoreName();
                            }
                        });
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
                return StoreManageBean.class;
            }
        }));
    }

    /**
     * 获取所有终端状态的信息列表
     * @param isShowLoading
     * @param storeId       门店或款台id
     */
    public void getList(boolean isShowLoading, String storeId) {
        // The loading indicator is shown only on request, but hideLoading runs on every reply and
        // on every error.
        if (isShowLoading)
            showLoading();
        String url = Url.getDNS() + Url.QUERY_STORE_BIND_INFO;
        JSONObject object = new JSONObject();
        try {
            object.put("merId", merId);
            object.put("storeId", storeId);
            // Limit and start are sent as strings here, unlike the numeric values in the store and
            // desk queries. Like those, the limit of 10000 brings the whole list in one reply.
            object.put("limit", "10000");
            object.put("start", String.valueOf(page));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OKClient.getInstance().post(url, object, new OkHttpCallback(new Subscriber<TerminalBean>() {
            @Override
            public void onCompleted(TerminalBean bean) {
                hideLoading();
                // Status "0" means success. Any other status shows the server's message, if there
                // is one, and switches to the empty layout.
                if ("0".equals(bean.status)) {
                    List<TerminalBean.DataBean> data = bean.data;
                    // Clears mDataList and replaces its contents with the new page. A null data
                    // list with status "0" leaves it empty.
                    mDataList.clear();
                    if (data != null) {
                        mDataList.addAll(data);
                    }
                    if (!Utils.isEmptyList(mDataList)) {
                        ll_no_code_layout.setVisibility(View.GONE);
                        ll_code_details.setVisibility(View.VISIBLE);
                        ll_terminal.setBackgroundColor(getResources().getColor(R.color.gray_f2f3f8));
                        // The adapter receives the reply's list, which holds the same rows just
                        // copied into mDataList.
                        terminalListAdapter.addAllList(data);
                    } else {
                        ll_no_code_layout.setVisibility(View.VISIBLE);
                        ll_code_details.setVisibility(View.GONE);
                    }
                } else {
                    String message = bean.message;
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.showShortToast(message);
                    }
                    ll_no_code_layout.setVisibility(View.VISIBLE);
                    ll_code_details.setVisibility(View.GONE);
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
     * 绑定中心的对话框
     */
    public void showDilaog() {
        List<String> list = new ArrayList<>();
        // The order of these labels sets the positions that the switch below handles.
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
                    // Positions 0 and 1 both open the same code/device bind screen with request
                    // code 1 and pass both mid and merId.
                    case 0:// 绑定收款码
                    case 1:// 绑定收款设备
                        Intent intent = new Intent(AllTerminalManageActivity.this, BindQRCodeAllListActivity.class);
                        intent.putExtra("mid", mid);
                        intent.putExtra("merId", merId);
                        startActivityForResult(intent, 1);
                        break;
                    // The plugin and speaker bind screens receive only merId and use request codes
                    // 2 and 3.
                    case 2:
                        //绑定收银插件
                        Intent intent1 = new Intent(AllTerminalManageActivity.this, BindChajianAllListActivity.class);
                        intent1.putExtra("merId", merId);
                        startActivityForResult(intent1, 2);
                        break;
                    case 3:
                        //绑定云喇叭
                        Intent intent2 = new Intent(AllTerminalManageActivity.this, BindYunLaBaAllListActivity.class);
                        intent2.putExtra("merId", merId);
                        startActivityForResult(intent2, 3);
                        break;
                }
                // The dialog closes after any tap, including a position the switch does not
                // handle.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * 从其他页面返回后刷新终端列表
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (TextUtils.isEmpty(mKuanTaiId)) {
            getList(true, mStoreId);
        } else {
            getList(true, mKuanTaiId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal_manage;
    }

}
