/*
 * Base for the home tabs. On attach it creates its own MainPresenter bound to the host activity
 * and registers itself as that presenter's view, so request results arrive in showInfo, which
 * subclasses override.
 */
package com.garrador.paythreelevel.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.presenter.BasePresenter;
import com.garrador.paythreelevel.presenter.MainPresenter;

import java.util.Map;

/**
 * 旧版首页各个 tab 的基类：宿主 Activity（BaseActivity）切到本 tab 时调用 onTabIn()，切走时调用 onTabOut()；
 * 请求都由 mPresenter（MainPresenter）发出，结果回到 showInfo
 */
public abstract class HomeBaseFragment extends Fragment implements BasePresenter.IView {

    protected MainPresenter mPresenter;
    protected Context mContext;

    public abstract void onTabIn();

    public abstract void onTabOut();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be a BaseActivity or this cast throws; a new presenter is created on each
        // attach.
        mPresenter = new MainPresenter((BaseActivity) context);
        mPresenter.setInterf(this);
    }

    /**
     * Both showInfo variants default to doing nothing, so each tab overrides only the one it
     * needs.
     */
    @Override
    public void showInfo(Map<String, Object> map) {
    }

    @Override
    public void showInfo(Map<String, Object> map, RequestIndex index) {
    }

    /**
     * Delegates to the host, so it works only while attached; getActivity() returns null
     * otherwise.
     */
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }
}
