package com.garrador.paythreelevel.usecase.inters;

import android.content.Context;

/**
 * Interface that represents a View in the Clean Architecture layer.
 */
public interface ILoadDataView {

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 请求错误提示
     *
     * @param failedMsg 错误提示消息
     */
    void showError(String failedMsg);

    /**
     * 显示未请求成功的ui
     */
    void showRetry();

    /**
     * 隐藏没有请求成功的ui
     */
    void hideRetry();

    /**
     * 获取Activity的Context
     *
     * @return 返回context
     */
    Context context();
}
