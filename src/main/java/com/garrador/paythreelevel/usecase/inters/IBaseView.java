package com.garrador.paythreelevel.usecase.inters;

/**
 * Interface representing a BaseView in the Clean Architecture layer.
 */
public interface IBaseView {
    /**
     * Called by implementing views to load their data.
     */
    void initData();
    /**
     * Called by implementing views to set up their widgets.
     */
    void initView();
}
