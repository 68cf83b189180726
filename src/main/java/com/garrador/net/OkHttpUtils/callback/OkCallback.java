/*
 * Bridges OkHttp's callback to a typed callback that runs on the main thread. When a response
 * arrives, the parser turns it into T on OkHttp's own thread. The result is then posted to the
 * main looper and handed to onResponse(T). An IOException is posted the same way to
 * onFailure(IOException).
 */
package com.garrador.net.OkHttpUtils.callback;

import android.os.Handler;
import android.os.Looper;

import com.garrador.net.OkHttpUtils.parser.Parser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp 回调：在后台线程用 parser 读出结果，再在主线程交给 onResponse / onFailure
 */
public abstract class OkCallback<T> implements Callback {

    /**
     * One Handler on the main looper, shared by every OkCallback instance.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Parser<T> mParser;

    public OkCallback(Parser<T> parser) {
        mParser = parser;
    }

    protected abstract void onResponse(T t);

    protected abstract void onFailure(IOException e);

    @Override
    public void onResponse(Call call, Response response) {
        // Parsing happens before the post, so the body is read off the main thread; a null
        // returned by the parser is passed through as is.
        final T t = mParser.parse(response);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // This unqualified call resolves to the one-argument abstract overload of the
                // enclosing class, not back to this method.
                onResponse(t);
            }
        });
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(e);
            }
        });
    }
}
