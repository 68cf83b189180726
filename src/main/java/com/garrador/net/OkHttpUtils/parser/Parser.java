/*
 * Contract for turning a raw OkHttp response into a value of type T.
 */
package com.garrador.net.OkHttpUtils.parser;

import okhttp3.Response;

public interface Parser<T>{
    T parse(Response response);
}
