package com.garrador.paythreelevel.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrador.paythreelevel.data.StoreManageBean;
import com.garrador.paythreelevel.ui.adapter.StoreListAdapter;

import java.util.List;

/**
 * 底部弹出的门店/款台选择窗：左边门店列表，右边所选门店的款台列表，顶部“关闭”和“确定”。
 * 门店列表按引用保存，调用方清空再填充同一个列表即可刷新。点“确定”或“关闭”后窗口自己关闭。
 */
public class MyBottonPopWindow extends PopupWindow {

    private Activity mActivity;
    private ListView lv_store;
    private ListView lv_kuantai;
    private StoreListAdapter storeAdapter;
    private StoreListAdapter kuanTaiAdapter;
    private List<StoreManageBean.ObjBean> mStoreList;
    private OnStoreItemListener mStoreItemListener;
    private OnKuanTaiItemListener mKuanTaiItemListener;
    private OnSureClickListener mSureClickListener;
    private onDissmissListener mDissmissListener;
    private onCloseListener mCloseListener;

    public MyBottonPopWindow(Activity activity, List<StoreManageBean.ObjBean> storeList) {
        super(activity);
        this.mActivity = activity;
        this.mStoreList = storeList;
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout top = new RelativeLayout(activity);
        TextView tv_close = topButton("关闭", Color.parseColor("#999999"), density);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        top.addView(tv_close, closeParams);
        TextView tv_sure = topButton("确定", Color.parseColor("#5280FA"), density);
        RelativeLayout.LayoutParams sureParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sureParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        top.addView(tv_sure, sureParams);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout lists = new LinearLayout(activity);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        lv_store = new ListView(activity);
        lv_store.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lists.addView(lv_store, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lv_kuantai = new ListView(activity);
        lv_kuantai.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_kuantai.setBackgroundColor(Color.parseColor("#F7F8FA"));
        lists.addView(lv_kuantai, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().heightPixels / 2));

        storeAdapter = new StoreListAdapter(activity);
        storeAdapter.addAllList(storeList);
        lv_store.setAdapter(storeAdapter);
        kuanTaiAdapter = new StoreListAdapter(activity);
        lv_kuantai.setAdapter(kuanTaiAdapter);

        lv_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lv_kuantai.clearChoices();
                if (mStoreItemListener != null) {
                    mStoreItemListener.setStoreItemListener(position);
                }
            }
        });
        lv_kuantai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mKuanTaiItemListener != null) {
                    mKuanTaiItemListener.setKuanTaiItemListener(position);
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.setOnCloseListener();
                }
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSureClickListener != null) {
                    mSureClickListener.setButtonClickListener();
                }
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDissmissListener != null) {
                    mDissmissListener.setDissmissListener();
                }
            }
        });
    }

    private TextView topButton(String text, int color, float density) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return tv;
    }

    /**
     * 显示窗口，并选中第 selectedStorePosition 个门店
     */
    public void showPopupWindow(int selectedStorePosition) {
        storeAdapter.addAllList(mStoreList);
        if (selectedStorePosition >= 0 && selectedStorePosition < mStoreList.size()) {
            lv_store.setItemChecked(selectedStorePosition, true);
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示所选门店的款台列表（可以为空）
     */
    public void showKuanTaiList(List<StoreManageBean.ObjBean> kuanTaiList, OnKuanTaiItemListener listener) {
        this.mKuanTaiItemListener = listener;
        lv_kuantai.clearChoices();
        kuanTaiAdapter.addAllList(kuanTaiList);
    }

    public void setStoreItemListListener(OnStoreItemListener listener) {
        this.mStoreItemListener = listener;
    }

    public void setButtonClickListener(OnSureClickListener listener) {
        this.mSureClickListener = listener;
    }

    public void setDissmissListener(onDissmissListener listener) {
        this.mDissmissListener = listener;
    }

    public void setOnCloseListener(onCloseListener listener) {
        this.mCloseListener = listener;
    }

    public interface OnStoreItemListener {
        void setStoreItemListener(int position);
    }

    public interface OnKuanTaiItemListener {
        void setKuanTaiItemListener(int position);
    }

    public interface OnSureClickListener {
        void setButtonClickListener();
    }

    public interface onDissmissListener {
        void setDissmissListener();
    }

    public interface onCloseListener {
        void setOnCloseListener();
    }
}
