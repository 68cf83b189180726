/*
 * Posts strings, JSON and multipart forms through one OkHttpClient with fixed timeouts and
 * delivers every response to a single stored Subscriber. setSubscriber must run first: it stores
 * the subscriber, reads the target type from it and creates the StringParser that each callback
 * uses. A response is read to a String by the parser, logged and turned by Gson into the
 * subscriber's type before onCompleted, while network failures become onError. The request, body,
 * subscriber and type fields are shared by all calls, and callbacks read them when the response
 * arrives, so a later setSubscriber also redirects replies to requests still in flight.
 */
package com.garrador.net.http;

import android.content.Context;

import com.google.gson.Gson;
import com.garrador.data.utils.LogUtil;
import com.garrador.net.OkHttpUtils.callback.OkCallback;
import com.garrador.net.OkHttpUtils.parser.impl.StringParser;
import com.garrador.net.romote.HttpEngine;
import com.garrador.net.romote.HttpResponseHandler;
import com.garrador.net.romote.Subscriber;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OKHttpEngine {
    /**
     * Built once in the constructor and reused for every call, so all requests share its timeouts
     * and connection pool.
     */
    private OkHttpClient client;
    /**
     * Overwritten on every post, so it only holds the last request built.
     */
    private Request request;
    private RequestBody body;
    private Context mContext;
    private Subscriber subscriber;
    private StringParser parser;
    /**
     * Class Gson deserializes each response into, taken from the subscriber in setSubscriber.
     */
    private Class<?> type;

    /**
     * Content type attached to every postString and postJson body, whatever the payload format.
     */
    private static final MediaType MEDIA_TYPE_XML = MediaType.parse("application/xhtml+xml; charset=UTF-8");
    //计时单位：秒
    public static final int READ_TIMEOUT = 40;
    public static final int WRITE_TIMEOUT = 15;
    public static final int CONNECT_TIMEOUT = 60;

    public OKHttpEngine(Context context){
        mContext = context;
        client = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Must precede any post: callbacks are built with parser, which stays null until this runs.
     */
    public void setSubscriber(Subscriber subscriber){
        this.subscriber = subscriber;
        this.type = subscriber.getType();
        parser = new StringParser();
    }

    public void postString(String url, String bodyStr, boolean isXml){
        LogUtil.d("http url = " + url);
        // bodyStr is sent verbatim as the request body.
        body = RequestBody.create(MEDIA_TYPE_XML,bodyStr);

        LogUtil.d("http request = " + body.toString());
        request = new Request.Builder().url(url).post(body).build();

        Call call = client.newCall(request);
        // enqueue returns at once; the result arrives later through this callback.
        call.enqueue(new OkCallback<String>(parser) {
            @Override
            protected void onResponse(String response) {
                if (subscriber != null){
                    LogUtil.d("Response = " + response);
                    Gson gson = new Gson();
                    try {
                        // Here a parse failure is only logged, so the subscriber gets neither
                        // onCompleted nor onError.
                        subscriber.onCompleted(gson.fromJson(response, type));
                    } catch (Exception e) {
                        LogUtil.d("exception====异常====" + e);
                    }
                }
            }

            @Override
            protected void onFailure(IOException ex) {
                // The original exception is only logged; the subscriber gets a new IOException
                // with a fixed message instead.
                subscriber.onError(new IOException("server is not available"));
                LogUtil.d("IOException======" + ex);
            }
        });
    }


    public void postJson(String url, JSONObject body,HttpResponseHandler handler) {
        postJson(url, body, handler, true);
    }


    /**
     * isHead wraps the body as {"header": HttpEngine.packageJsonHeader(mContext), "body": body},
     * while false sends the caller's object unchanged; if packaging throws, the method returns
     * without sending and no callback fires.
     */
    public void postJson(String url, JSONObject body,HttpResponseHandler handler, boolean isHead) {
        LogUtil.d("http url = " + url);
        JSONObject jsonRequest = body;
        if (isHead) {
            jsonRequest = new JSONObject();
            try {
                jsonRequest.put("header", HttpEngine.packageJsonHeader(mContext));
                jsonRequest.put("body", body);
            } catch (Exception e) {
                return ;
            }

        }
        LogUtil.d("http request = " + jsonRequest.toString());
        // Writes the field, because the parameter named body hides it.
        this.body = RequestBody.create(MEDIA_TYPE_XML,jsonRequest.toString());

        request = new Request.Builder().url(url).post(this.body).build();
        Call call = client.newCall(request);
        call.enqueue(new OkCallback<String>(parser) {
            @Override
            protected void onResponse(String response) {
                if (subscriber != null){
                    LogUtil.d("Response = " + response);
                    Gson gson = new Gson();
                    try {
                        subscriber.onCompleted(gson.fromJson(response, type));
                    } catch (Exception e) {
                        LogUtil.d("exception====异常====" + e);
                        // Unlike postString and formPost, a parse failure here reaches the
                        // subscriber as onError wrapping the cause.
                        subscriber.onError(new IOException(e));
                    }
                }
            }

            @Override
            protected void onFailure(IOException ex) {
                subscriber.onError(new IOException("server is not available"));
                LogUtil.d("IOException======" + ex);
            }
        });
    }

    /**
     * Builds a multipart form from paramsMap: File values become file parts named after the file
     * and every other value is sent as its toString text; a null value throws NullPointerException
     * before anything is sent.
     */
    public void formPost(String url, HashMap<String, Object> paramsMap){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (final String key :paramsMap.keySet()) {
            Object value = paramsMap.get(key);
            if (value instanceof File){
                File file = (File) value;
                // No media type is given for the file part.
                builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
            }else {
                builder.addFormDataPart(key, value.toString());
            }
        }

        RequestBody body = builder.build();
        LogUtil.d("http request = " + body.toString());

        request = new Request.Builder().url(url).post(body).build();
        Call call = client.newCall(request);
        call.enqueue(new OkCallback<String>(parser) {
            @Override
            protected void onResponse(String response) {
                // Response handling matches postString, so a parse failure is only logged.
                if (subscriber != null){
                    LogUtil.d("Response = " + response);
                    Gson gson = new Gson();
                    try {
                        subscriber.onCompleted(gson.fromJson(response, type));
                    } catch (Exception e) {
                        LogUtil.d("exception====异常====" + e);
                    }
                }
            }

            @Override
            protected void onFailure(IOException ex) {
                subscriber.onError(new IOException("server is not available"));
                LogUtil.d("IOException======" + ex);
            }
        });
    }
}
