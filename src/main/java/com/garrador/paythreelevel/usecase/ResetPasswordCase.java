package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class ResetPasswordCase extends UseCase {
    public ResetPasswordCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            case RESETPASSWORD: //重置密码
                // The payload is taken in execute and handed down, so getResetPwd itself never
                // calls getPackage().
                getResetPwd(getPackage());
                break;
        }
    }    

    /**
     * 描述:(getResetPwd) 重置密码
     * 参数 : [jsonObject]
     */
    private void getResetPwd(JSONObject jsonObject) {
        request.getResetPassword(jsonObject);        
    }
}
