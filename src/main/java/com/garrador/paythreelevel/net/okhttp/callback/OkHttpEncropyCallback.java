/*
 * Uses the same delivery scheme as the plain callback, with a second entry point for encrypted
 * replies. OkHttp itself calls onResponse and onFailure. onEncropyResponse is not part of its
 * Callback interface, so a caller holding the key must invoke it with the response. That path
 * decrypts the body with EncropyUtils.decryptor before the same String-or-Gson branching, and
 * stops with onError if decryption throws. Results and errors are always posted to the main
 * thread, and the body field holds whatever the last path read.
 */
package com.garrador.paythreelevel.net.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.garrador.paythreelevel.base.BaseBean;
import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.utils.EncropyUtils;
import com.garrador.paythreelevel.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络回调
 */
public class OkHttpEncropyCallback implements Callback {

    private static final String TAG = "OkHttpCallback";

    private Subscriber subscriber;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Gson gson;
    private Class<? extends BaseBean> type;
    String body;

    public OkHttpEncropyCallback(Subscriber response){
        subscriber = response;

        // Needs a non-null subscriber; the class fetched here is reused by both response paths.
        type = (Class<? extends BaseBean>) subscriber.getType();
    }

    public void onEncropyResponse(Call call, Response response, String key) throws IOException {
        if(response == null){
            LogUtils.d("netVisit", "响应：返回 Response 对象为 null！");
            return;
        }

        // The encrypted text is read once, since string() consumes the body.
        body = response.body().string();
        String decodeContent = "";
        try {
            // If decryption fails, the failure is printed and passed to the subscriber's onError.
            decodeContent = EncropyUtils.decryptor(body, key);
        } catch (final Exception e) {
            e.printStackTrace();
            if(subscriber != null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.onError(e);
                    }
                });
            }
            // Returning here means the subscriber gets exactly one call, the error, when
            // decryption fails.
            return;
        }
        // A final copy is needed because decodeContent is reassigned and an anonymous Runnable can
        // capture only final locals.
        final String finalDecodeContent = decodeContent;

        // The log shows the received text as read, not decodeContent.
        LogUtils.d("netVisit", "响应：" + body);

        if(subscriber != null){

            if(type == null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.onError(new Exception("type can't be null"));
                    }
                });
                return;
            }

            if("String".equals(type.getSimpleName())){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For the String type the subscriber gets the decrypted text.
                        subscriber.onCompleted(finalDecodeContent);
                    }
                });
            }else{
                gson = new Gson();
                try {
                    // Parses the decrypted text, so the payload must decrypt to JSON matching
                    // type.
                    final BaseBean bean = gson.fromJson(decodeContent, type);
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
                    // Catches any exception from parsing, including JsonSyntaxException; a null
                    // result from empty decrypted text goes to the else branch instead.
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
    public void onResponse(Call call, Response response) throws IOException {
        if(response == null){
            LogUtils.d("netVisit", "响应：返回 Response 对象为 null！");
            return;
        }

        // Plain path: with no key and no decryption, the body goes to the subscriber or to Gson as
        // received.
        body = response.body().string();
        LogUtils.d("netVisit", "响应：" + body);

        if(subscriber != null){

            // A missing class is reported before any parsing.
            if(type == null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        subscriber.onError(new Exception("type can't be null"));
                    }
                });
                return;
            }

            // Same simple-name test as above: a class named String gets the raw text unparsed.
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
                    // As in onEncropyResponse, a null bean goes to onError.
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
        // Reached when OkHttp could not complete the request, such as on a timeout or lost
        // connection; the IOException is passed to onError unchanged.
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
