/*
 * HttpResponseHandler parses each reply into getType() and delivers it through onCompleted or
 * onError.
 */
package com.garrador.net.romote;

/**
 * 旧版网络层的结果回调
 */
public interface Subscriber<T> {
    /**
     * 响应要解析成的类型
     */
    Class<?> getType();

    void onCompleted(T t);

    void onError(Throwable e);
}
