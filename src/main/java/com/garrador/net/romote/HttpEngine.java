/*
 * Declares the request methods that concrete engines implement, and builds the shared JSON header
 * from stored and application-level values.
 */
package com.garrador.net.romote;

import android.content.Context;

import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.HRTApplication;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旧版网络引擎的基类；JSON 请求包成 {"header": packageJsonHeader, "body": body}
 */
public abstract class HttpEngine {

    /**
     * Held so subclasses can reach resources and stored settings while sending requests.
     */
    protected Context mContext;

    public HttpEngine(Context context) {
        mContext = context;
    }

    public abstract void post(String url, RequestParams params, HttpResponseHandler handler);

    public abstract void get(String url, RequestParams params, HttpResponseHandler handler);

    public abstract void postJson(String url, JSONObject body, HttpResponseHandler handler);

    public abstract void postJson(String url, JSONObject body, HttpResponseHandler handler, boolean isHead);

    /**
     * 公共请求头（与各 presenter 自己拼的 header 相同）
     */
    public static JSONObject packageJsonHeader(Context context) throws JSONException {
        JSONObject header = new JSONObject();
        // agentId is read from the shared string store, so it is whatever value was last saved
        // under that key.
        header.put("agentId", SharedUtil.getInstance(context).getString("agentId"));
        header.put("channel", "android");
        // token_id is always sent as an empty string.
        header.put("token_id", "");
        // HRTApplication.versionName is static and is set only in HRTApplication.onCreate, so this
        // header carries the manifest version only after that has run.
        header.put("version_no", HRTApplication.versionName);
        return header;
    }
}
