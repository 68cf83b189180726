package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class ChangePasswordCase extends UseCase {
    public ChangePasswordCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex) {
            case CHANGEPASSWORD: //修改密码
                // The payload is fetched here in execute and passed down, so getChangePassword
                // forwards exactly that object to request.getChangePassword.
                getChangePassword(getPackage());
                break;
        }
    }

    /**
     * 描述:(getChangePassword) 修改密码
     * 参数 : [jsonObject]
     */
    private void getChangePassword(JSONObject jsonObject) {

        request.getChangePassword(jsonObject);
    }
}
