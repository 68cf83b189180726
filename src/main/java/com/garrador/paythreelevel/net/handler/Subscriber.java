package com.garrador.paythreelevel.net.handler;

public interface Subscriber<T> {
    Class<?> getType();

    /**
     * 回调
     * @param t 对象
     * */
    void onCompleted(T t);

    /**
     * 错误回调
     * */
    void onError(Throwable error);
}
