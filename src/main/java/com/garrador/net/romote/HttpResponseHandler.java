/*
 * Turns AsyncHttpClient text responses into a typed callback. On success the body is logged,
 * parsed by Gson into subscriber.getType() and handed to onCompleted. A parse exception, or any
 * failure reported by the client, goes to onError instead.
 */
package com.garrador.net.romote;

import com.garrador.data.utils.LogUtil;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * AsyncHttpClient 的响应处理：把返回的文字按 subscriber.getType() 解析后交给 subscriber
 */
public class HttpResponseHandler extends TextHttpResponseHandler {

    private final Subscriber subscriber;

    public HttpResponseHandler(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        LogUtil.d("Response = " + responseString);
        Object result;
        try {
            // Gson returns null for an empty body, and that null reaches onCompleted.
            result = new Gson().fromJson(responseString, subscriber.getType());
        } catch (Exception e) {
            subscriber.onError(e);
            return;
        }
        // Called outside the try, so an exception thrown inside the subscriber is not reported
        // back to it as a parse error.
        subscriber.onCompleted(result);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        LogUtil.d("onFailure = " + statusCode + " " + throwable);
        subscriber.onError(throwable);
    }
}
