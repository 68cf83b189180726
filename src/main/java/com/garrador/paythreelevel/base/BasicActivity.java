/*
 * Adapts the older MVP pages to BaseActivity. getLayoutId is taken from getContentView. The
 * presenter is created and given this view before the base onCreate runs. loadData and then load
 * are called once the whole base setup has finished.
 */
package com.garrador.paythreelevel.base;

import android.os.Bundle;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.presenter.BasePresenter;
import com.garrador.paythreelevel.usecase.inters.IBaseView;

import java.util.Map;

/**
 * 旧版（MVP）页面的基类：布局由 getContentView 给出，presenter 由 getPresenter 创建
 */
public abstract class BasicActivity<P extends BasePresenter> extends BaseActivity implements IBaseView, BasePresenter.IView {

    protected P presenter;

    protected abstract P getPresenter();

    protected abstract int getContentView();

    @Override
    public int getLayoutId() {
        return getContentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // presenter 要在 initView/initData 之前就绪
        presenter = getPresenter();
        // A null presenter is allowed; the page then simply has none.
        if (presenter != null) {
            presenter.setInterf(this);
        }
        // Layout, binding, initView and initData all run inside this call, after the presenter is
        // ready.
        super.onCreate(savedInstanceState);
        // Both hooks run only after the view hooks, so views are bound when loading starts.
        loadData();
        load();
    }

    /**
     * 再注册一个 presenter，让它的结果也回到本页面
     */
    public void addPresenter(BasePresenter p) {
        // Only wires p back to this page; it is not stored in the presenter field.
        p.setInterf(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    protected void loadData() {
    }

    protected void load() {
    }

    @Override
    public void showInfo(Map<String, Object> map) {
        // Overrides should call super, or the loading dialog stays on screen.
        hideLoading();
    }

    @Override
    public void showInfo(Map<String, Object> map, RequestIndex index) {
        hideLoading();
    }
}
