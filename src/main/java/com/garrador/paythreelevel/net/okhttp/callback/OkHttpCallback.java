/*
 * Turns an OkHttp response into one call on a Subscriber, posted to the main thread through a
 * Handler on the main looper. The constructor fetches the subscriber's target class once.
 * onResponse reads the body as text and either passes it on unchanged, when that class's simple
 * name is String, or parses it with Gson into a BaseBean. A missing class, a null parse result, a
 * parse exception and a transport failure all end in onError.
 */
package com.garrador.paythreelevel.net.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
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
public class OkHttpCallback<T> implements Callback {

    private static final String TAG = "OkHttpCallback";

    private Subscriber subscriber;
    /**
     * Built on the main looper explicitly, so it works whichever thread creates the callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Gson gson;
    private Class<? extends BaseBean> type;
    String body;

    public OkHttpCallback(Subscriber response){
        subscriber = response;

        // Dereferences the subscriber, so passing null fails here with a NullPointerException.
        type = (Class<? extends BaseBean>) subscriber.getType();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(response == null){
            LogUtils.d("netVisit", "响应：返回 Response 对象为 null！");
            return;
        }

        // string() consumes the body, so it can be read only once per response.
        body = response.body().string();
        LogUtils.d("netVisit", "响应：" + body);

        if(subscriber != null){

            // This error is posted to the main thread, like every other callback.
            if(type == null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.onError(new Exception("type can't be null"));
                    }
                });
                return;
            }

            // Example: getType() returning String.class gives the simple name "String", so text
            // like {"status":"0"} reaches onCompleted unparsed.
            if("String".equals(type.getSimpleName())){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.onCompleted(body);
                    }
                });
            }else{
                gson = new Gson();
                try {
                    final BaseBean bean = gson.fromJson(body, type);
                    // Gson yields null for an empty body, which becomes a bare Exception.
                    if(bean != null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onCompleted(bean);
                            }
                        });
                    }else{
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onError(new Exception());
                            }
                        });
                    }
                }catch (final Exception e){
                    // Only parsing runs inside this try; exceptions thrown by onCompleted happen
                    // later on the main thread, outside it.
                    LogUtils.e(TAG, "onResponse", e);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.onError(e);
                        }
                    });
                }

            }
        }
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        LogUtils.e("netVisit","响应：接口返回错误 --- ", e);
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
