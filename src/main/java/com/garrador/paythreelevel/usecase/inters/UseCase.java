/*
 * Base for request use cases: callers chain the setters to store inputs, then call execute, where
 * a subclass reads them and calls a method on the RequestImpl fetched in the constructor. Because
 * execute reads stored values, the setters must run first.
 */
package com.garrador.paythreelevel.usecase.inters;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.net.http.RequestImpl;
import com.garrador.net.romote.Subscriber;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class UseCase {

    private RequestParams params;
    private String string;
    private JSONObject jsonPackage;
    private HashMap<String, Object> paramsMap;
    protected Subscriber subscriber;

    /**
     * Keeps the subscriber and also hands it to the request object, so call this before execute
     * for the request to already hold it when a subclass sends.
     */
    public UseCase setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
        request.setSubscriber(subscriber);
        return this;
    }

    public UseCase setPackage(JSONObject jsonPackage) {
        this.jsonPackage = jsonPackage;
        return this;
    }
    public UseCase setParams(RequestParams params) {
        this.params = params;
        return this;
    }
    public UseCase setParams(HashMap<String, Object> paramsMap) {
        this.paramsMap = paramsMap;
        return this;
    }
    public UseCase setString(String string) {
        this.string = string;
        return this;
    }
    protected Context mContext;
    protected RequestImpl request;

    /**
     * Fetches the request object once per use case from RequestImpl.getInstance with the given
     * context.
     */
    public UseCase(Context context) {
        this.mContext = context;
        request = RequestImpl.getInstance(mContext);
    }

     /**
      * Set only by setParamsPartMM and read by no getter here, so only code in this package can
      * reach them.
      */
     Map<String,String> mMap;
     Map<String,String> mPaths;
    public UseCase setParamsPartMM(Map<String, String> params, Map<String, String> paths) {
        mMap=params;
        mPaths=paths;

        return this;
    }

    protected JSONObject getPackage(){
        return jsonPackage;
    }
    protected RequestParams getParams(){
        return params;
    }

    protected HashMap<String, Object> getParamsMap() {
        return paramsMap;
    }
    protected String getStr() {
        return string;
    }

    public abstract void execute(RequestIndex index);

}
