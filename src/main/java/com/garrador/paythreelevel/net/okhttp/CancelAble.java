/*
 * Lets a caller cancel one OkHttp Call; repeated cancels do nothing.
 */
package com.garrador.paythreelevel.net.okhttp;

import okhttp3.Call;

public class CancelAble {
    Call call;
    public void cancel(){
        if(call != null){
            call.cancel();
            call = null;
        }
    }
}
