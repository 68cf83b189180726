/*
 * Handles responses for payment calls: it reads the body as text, parses it with Gson into the
 * subscriber's BaseBean class, and posts onCompleted or onError to the main thread. Unlike the
 * general callback it has no String pass-through, so the subscriber receives either a parsed bean
 * or an error.
 */
package com.garrador.paythreelevel.net.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络回调
 */
public class OkHttpCallbackPay implements Callback {

    private static final String TAG = "OkHttpCallback";

    private Subscriber subscriber;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Class<? extends BaseBean> type;

    public boolean needSession;

    public OkHttpCallbackPay(Subscriber response){
        subscriber = response;

        // Calls getType() once here, so the subscriber must be non-null when the callback is
        // built.
        type = (Class<? extends BaseBean>) subscriber.getType();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if(response == null){
            LogUtils.d("netVisit", "支付响应：返回 Response 对象为 null！");
            return;
        }

        // Read once, because string() consumes the response body.
        String s = response.body().string();

        LogUtils.d("netVisit", "支付响应：" + s);
        if(subscriber != null){

            Gson gson = new Gson();
            BaseBean bean = null;
            try {

                // A null type or an empty body leaves bean null, which is reported to the
                // subscriber as an error.
                bean = gson.fromJson(s, type);
                if (bean != null) {
                    final BaseBean finalBean = bean;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.onCompleted(finalBean);
                        }
                    });
                } else {
                    // Putting the raw text in the message lets onError show what came back; an
                    // empty body gives just "empty response: ".
                    final JsonSyntaxException emptyE = new JsonSyntaxException("empty response: " + s);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.onError(emptyE);
                        }
                    });
                }
            } catch (JsonSyntaxException e) {
                // The stack trace is printed rather than logged through LogUtils, and the
                // exception itself is posted to onError.
                e.printStackTrace();
                // Copied into a final local so the anonymous Runnable may capture it.
                final JsonSyntaxException finalE = e;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.onError(finalE);
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // OkHttp calls this instead of onResponse when the request could not complete, such as on
        // a timeout or lost connection; the IOException is forwarded unchanged.
        LogUtils.e("netVisit","支付响应：接口返回错误 --- ", e);
        if(subscriber != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    subscriber.onError(e);
                }
            });
        }
    }
}
