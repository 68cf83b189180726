/*
 * Sends HTTP requests with an OkHttpClient set to 60-second connect, write and read timeouts, and
 * hands results to the app's callback types. Each send method builds an okhttp3 Request, wraps the
 * new Call in a CancelAble, records it in callList through a weak reference so cancelAll can reach
 * it, and enqueues it, so callbacks arrive on OkHttp's worker threads. The JSON posts can add a
 * header object from packageJsonHeader. The encrypted posts first encrypt the payload with a fresh
 * random key and send that key, itself encrypted, beside it. Failures of cancelled calls are not
 * forwarded.
 */
package com.garrador.paythreelevel.net.okhttp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.garrador.paythreelevel.HRTApplication;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpEncropyCallback;
import com.garrador.paythreelevel.utils.CommonUtils;
import com.garrador.paythreelevel.utils.EncropyUtils;
import com.garrador.paythreelevel.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OKClient {

    private static final String TAG = "netVisit";
    /**
     * Eagerly created shared instance returned by getInstance; its OkHttpClient and callList are
     * built when the class loads.
     */
    public static final OKClient okClient=new OKClient();
    public static OKClient getInstance() {
        return okClient;
    }
    /**
     * Tracks requests created here so cancelAll can cancel them; weak references let a handle that
     * no caller keeps be collected, after which its entry reads null.
     */
    private final ArrayList<WeakReference<CancelAble>> callList=new ArrayList<>(0);
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Key names inside the header object built by packageJsonHeader.
     */
    protected final static String HEADER_VER = "version_no";
    protected final static String HEADER_CHANNEL = "channel";
    //以下为请求超时时间的设置
    private final OkHttpClient client=new OkHttpClient.Builder()
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000,TimeUnit.MILLISECONDS)
            .readTimeout(60000,TimeUnit.MILLISECONDS)
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            .build();

    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * post请求
     * @param url
     * @param obj
     * @return
     */
    public CancelAble post(String url,JSONObject obj,OkHttpCallback callback){
        // Mutates the caller's obj by adding a header key; if packageJsonHeader returned null,
        // Android's JSONObject.put removes the key instead, so the request goes without it.
        try {
            obj.put("header", packageJsonHeader());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Prunes cleared weak references before adding this request's, so callList does not keep
        // every past request.
        cleanCancelAbleList();
        Request request = getStringPostRequest(url,obj);
        LogUtils.d(TAG,"接口post:"+url+(obj==null?"":obj.toString()));
        // The handle is returned to the caller; while the caller keeps it, cancelAll can still
        // cancel this call.
        CancelAble a=new CancelAble();
        a.call=client.newCall(request);
        callList.add(new WeakReference<CancelAble>(a));
        execCallback(a.call,callback);
        return a;
    }


    /**
     * post请求
     * @param url
     * @param obj
     * @return
     */
    public CancelAble post(String url,JSONObject obj,OkHttpCallback callback,boolean isAddHeader){
        // With isAddHeader false, obj is sent exactly as given, with no header key added.
        if(isAddHeader) {
            try {
                obj.put("header", packageJsonHeader());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cleanCancelAbleList();
        Request request = getStringPostRequest(url,obj);
        LogUtils.d(TAG,"接口post:"+url+(obj==null?"":obj.toString()));
        CancelAble a=new CancelAble();
        a.call=client.newCall(request);
        callList.add(new WeakReference<CancelAble>(a));
        execCallback(a.call,callback);
        return a;
    }

    /**
     * get请求
     * @param url
     * @param callback
     * @return
     */
    public CancelAble get(String url,OkHttpCallback callback){
        cleanCancelAbleList();
        // A plain GET with no header object and no body; any query parameters must already be in
        // url.
        Request request=new Request.Builder()
                .get()
                .url(url)
                .build();
        CancelAble a=new CancelAble();
        a.call=client.newCall(request);
        callList.add(new WeakReference<CancelAble>(a));
        a.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback == null) {
                     return;
                }
                // A cancelled call reports through onFailure, so this check keeps cancelAll from
                // reaching the callback as an error.
                if (call.isCanceled()) {
                    return;
                }
                callback.onFailure(call, e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The Response is passed on unread, so reading and closing its body is left to the
                // callback.
                callback.onResponse(call,response);
            }
        });
        return a;
    }

    public void postPic(String url, Map<String,String> value, Map<String,String> picPath, final OkHttpCallback callback){
        cleanCancelAbleList();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Text fields: each entry whose key and value are both non-null becomes one form part; a
        // null or empty map adds none.
        if(value!=null&&value.size()!=0&&value.keySet()!=null&&value.keySet().size()!=0){
            for(String key:value.keySet()){
                if(key!=null){
                    String data=value.get(key);
                    if(data!=null){
                        bodyBuilder.addFormDataPart(key, data);
                    }
                }
            }
        }
        // File fields: each non-empty key with a non-empty path becomes a part named by that key,
        // sent with filename file.png and type image/png whatever the file holds; the file is read
        // when OkHttp writes the body, not here.
        if(picPath!=null&&picPath.size()!=0&&picPath.keySet()!=null&&picPath.keySet().size()!=0){
            for(String key:picPath.keySet()) {
                if(key!=null&&!"".equals(key)){
                    String data=picPath.get(key);
                    if(data!=null&&!"".equals(data)){
                        bodyBuilder.addFormDataPart(key, "file.png", RequestBody.create(MEDIA_TYPE_PNG, new File(data)));
                    }
                }
            }
        }
        RequestBody body = bodyBuilder.build();
        builder.post(body);
        Request request = builder.build();
        CancelAble a=new CancelAble();
        a.call=client.newCall(request);
        callList.add(new WeakReference<CancelAble>(a));
        // As in get, failures of cancelled calls are dropped and responses reach the callback
        // unread; both events are also logged.
        a.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("xjz", e.toString());
                if (callback == null) {
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("xjz",response.toString());
                callback.onResponse(call, response);
            }
        });
    }



    /**
     * post请求
     * @param url
     * @param obj
     */
    public void postEncrpyMap(String url,Map<String,Object> obj, final OkHttpEncropyCallback callback){
        // Serializes the map to JSON text with Gson; a null map becomes the text null.
        Gson g = new Gson();
        //获取公私钥
        EncropyUtils.loadPublicKey();
        EncropyUtils.loadPrivateKey();
        // The JSON text is encrypted with a fresh 16-character random key, that key is encrypted
        // by encryptWithBase64, and the body becomes an object holding the encrypted key under key
        // and the encrypted payload under value.
        String params = g.toJson(obj);
        //生成随机秘钥
        String key = CommonUtils.createRandom(false,16);
        //明文加密
        String encryptedParams = EncropyUtils.encrypt(params, key);
        //加密随机秘钥并上传
        String myPrivateKey = null;
        // If the key cannot be encrypted, nothing is sent: the callback gets onFailure with an
        // unsent Call for the same URL and the exception wrapped in an IOException.
        try {
            myPrivateKey = EncropyUtils.encryptWithBase64(key);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(client.newCall(new Request.Builder().url(url).build()), new IOException(e));
            }
            return;
        }
        JSONObject entrptObj = new JSONObject();
        try {
            entrptObj.put("key", myPrivateKey);
            entrptObj.put("value", encryptedParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cleanCancelAbleList();
        Request request = getStringPostRequest(url,entrptObj);
        LogUtils.d(TAG,"接口post:"+url+(entrptObj.toString()));
        CancelAble a=new CancelAble();
        a.call=client.newCall(request);
        callList.add(new WeakReference<CancelAble>(a));
        execEncropyCallback(a.call,callback,key);
    }


    /**
     * post请求
     * @param url
     * @param obj
     */
    public void postEncrpy(String url,JSONObject obj, final OkHttpEncropyCallback callback){
        //获取公私钥
        EncropyUtils.loadPublicKey();
        EncropyUtils.loadPrivateKey();
        // Same steps as postEncrpyMap, but the payload is obj's JSON text as given; no header key
        // is added on this path.
        String params = obj.toString();
        //生成随机秘钥
        String key = CommonUtils.createRandom(false,16);
        //明文加密
        String encryptedParams = EncropyUtils.encrypt(params, key);
        //加密随机秘钥并上传
        String myPrivateKey = null;
        try {
            myPrivateKey = EncropyUtils.encryptWithBase64(key);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(client.newCall(new Request.Builder().url(url).build()), new IOException(e));
            }
            return;
        }
        JSONObject entrptObj = new JSONObject();
        try {
            entrptObj.put("key", myPrivateKey);
            entrptObj.put("value", encryptedParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cleanCancelAbleList();
        Request request = getStringPostRequest(url,entrptObj);
        LogUtils.d(TAG,"接口post:"+url+(entrptObj.toString()));
        CancelAble a=new CancelAble();
        a.call=client.newCall(request);
        callList.add(new WeakReference<CancelAble>(a));
        // The plain random key, not its encrypted form, goes to the callback, so the response
        // handler gets the key this request used.
        execEncropyCallback(a.call,callback,key);
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // Cancels every request whose handle is still reachable, then forgets all of them, so a
        // later cancelAll affects only requests sent after this one.
        for(WeakReference<CancelAble> c:callList){
            if(c.get()!=null){
                c.get().cancel();
            }
        }
        callList.clear();
    }

    private void cleanCancelAbleList() {
        // Pruning is skipped until the list holds more entries than the dispatcher's maxRequests
        // limit (64 unless changed); for example, with 65 entries of which 10 are cleared, 55
        // remain. Live entries are never removed here.
        if(callList.size()<=client.dispatcher().getMaxRequests())return;
        // Cleared references are gathered first and removed afterwards, since removing from an
        // ArrayList inside a for-each loop throws ConcurrentModificationException.
        ArrayList<WeakReference<CancelAble>> rm=new ArrayList<>(callList.size());
        for(WeakReference<CancelAble> c:callList){
            if(c.get()==null){
                rm.add(c);
            }
        }
        callList.removeAll(rm);
    }

    private Request getStringPostRequest(String url, JSONObject json) {
        // The whole JSONObject, including any header key, becomes the UTF-8 JSON body of a POST.
        RequestBody body=RequestBody.create(JSON,json.toString());
        return new Request.Builder()
                .url(url)
                .post(body)
                .build();
    }

    private void execCallback(Call call, final OkHttpCallback callback) {
        // Returns at once, and OkHttp calls back on one of its own threads, so callback code that
        // touches the UI has to switch to the main thread itself.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG,"onFailure",e);
                if (callback == null) {
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                callback.onFailure(call, e);
            }
        });
    }


    private void execEncropyCallback(Call call, final OkHttpEncropyCallback callback,String myPrivateKey) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response and the random key from postEncrpy or postEncrpyMap go together to
                // onEncropyResponse.
                callback.onEncropyResponse(call, response,myPrivateKey);
            }
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG,"onFailure",e);
                if (callback == null) {
                    return;
                }
                if (call.isCanceled()) {
                    return;
                }
                callback.onFailure(call, e);
            }
        });
    }

    /**
     * Builds {"channel":"android","version_no":<app version name>}; any exception yields null,
     * which callers pass to put, so no header is sent.
     */
    protected static JSONObject packageJsonHeader() {
        JSONObject header = new JSONObject();
        try {
            header.put(HEADER_CHANNEL, "android");
            header.put(HEADER_VER, HRTApplication.getInstance().getVersionName());
            return header;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }


}
