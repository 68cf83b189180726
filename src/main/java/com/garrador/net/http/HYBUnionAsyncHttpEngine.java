/*
 * Sends requests through one AsyncHttpClient created per engine. Form posts go out as given, while
 * JSON posts are optionally wrapped in a header/body envelope and sent as a UTF-8 JSON entity.
 * Results come back only through the HttpResponseHandler passed to each call, and the URL and
 * request text are logged before sending.
 */
package com.garrador.net.http;

import android.content.Context;

import com.garrador.data.utils.LogUtil;
import com.garrador.net.romote.HttpEngine;
import com.garrador.net.romote.HttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONObject;

public class HYBUnionAsyncHttpEngine extends HttpEngine {

    private AsyncHttpClient client;

    public HYBUnionAsyncHttpEngine(Context mContext) {
        super(mContext);
        client = new AsyncHttpClient();
    }

    @Override
    public void postJson(String url, JSONObject body,
                         HttpResponseHandler handler) {
        // Defaults to wrapping the body in the header envelope.
        postJson(url, body, handler, true);
    }

    @Override
    public void post(String url, RequestParams params,
                     HttpResponseHandler handler) {
        LogUtil.d("http url = " + url);
        LogUtil.d("http request = " + params.toString());
        // The RequestParams are sent as a form post, and the reply goes straight to the given
        // handler.
        client.post(url, params, handler);
    }


    @Override
    public void get(String url, RequestParams params,
                    HttpResponseHandler handler) {

    }

    @Override
    public void postJson(String url, JSONObject body,
                         HttpResponseHandler handler, boolean isHead) {
        LogUtil.d("http url = " + url);
        JSONObject jsonRequest = body;
        // With isHead the object sent becomes {"header": packaged header, "body": body}; without
        // it the caller's object is sent unchanged.
        if (isHead) {
            jsonRequest = new JSONObject();
            try {
                jsonRequest.put("header", packageJsonHeader(mContext));
                jsonRequest.put("body", body);
            } catch (Exception e) {
                // If building the envelope throws, nothing is sent and the handler gets no
                // callback.
                return ;
            }

        }

        LogUtil.d("http request = " + jsonRequest.toString());
        StringEntity entity = null;
        entity = new StringEntity(jsonRequest.toString(),
                "utf-8");
        // The content type argument sets the request's Content-Type, marking the UTF-8 string as
        // JSON.
        client.post(mContext, url, entity, "application/json", handler);
    }

}
