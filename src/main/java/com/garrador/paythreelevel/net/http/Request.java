/*
 * Holds the shared OKClient and turns a Subscriber into an OkHttpCallback or OkHttpCallbackPay;
 * instances come only from newInstance because the constructor is private.
 */
package com.garrador.paythreelevel.net.http;

import com.garrador.paythreelevel.net.handler.Subscriber;
import com.garrador.paythreelevel.net.okhttp.OKClient;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallback;
import com.garrador.paythreelevel.net.okhttp.callback.OkHttpCallbackPay;

public class Request {
    private Request(){};
    public static Request newInstance(){
        return new Request();
    }

    private OKClient client;
    protected OkHttpCallback mCallback;
    protected OkHttpCallbackPay mPayCallback;

    {
        // Runs for every instance before the constructor body, so each Request uses the shared
        // client.
        client = OKClient.getInstance();
    }

    public void setSubscriber(Subscriber subscriber) {
        mCallback = new OkHttpCallback(subscriber);
    }

    public void setPaySubscriber(Subscriber subscriber){
        mPayCallback=new OkHttpCallbackPay(subscriber);
    }
}
