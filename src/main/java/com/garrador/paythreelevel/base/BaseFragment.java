/*
 * Inflates the layout from getLayoutId, binds views into the fragment, then runs initView and
 * initData before returning the view. Views are unbound in onDestroyView, and the loading calls
 * are forwarded to the host activity.
 */
package com.garrador.paythreelevel.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 基类：布局、绑定控件；加载框用所在 BaseActivity 的
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the hooks, so bound fields are set when initView runs.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears bindings with the view, while the fragment instance itself may outlive it.
        ButterKnife.unbind(this);
    }

    /**
     * The host must be a BaseActivity, or this cast throws ClassCastException; when the fragment
     * is detached, getActivity is null.
     */
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }
}
