package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

/**
 * Use case for login, user info and the app version lookup.
 */
public class LoginUseCase extends UseCase {
    public LoginUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {

        // A null index throws NullPointerException. Indexes not listed send nothing. All three
        // routes use getPackage().
        switch (requestIndex) {
            case LOGIN: //登录接口
                getLogin(getPackage());
                break;
            case QUERYUSERINFORMATION://用户信息
                getUserInfor(getPackage());
                break;
            case QUWEYAPPVERSION://查询app版本
                getVersion(getPackage());
                break;
        }
    }


    private void getLogin(JSONObject jsonObject) {
        request.getLogin(jsonObject);
    }

    /**
     * This uses the same call as CertificateUseCase for QUERYUSERINFORMATION.
     */
    private void getUserInfor(JSONObject jsonObject) {
        request.getUserInfor(jsonObject);
    }

    /**
     * This is reached through the QUWEYAPPVERSION constant, which is spelled as declared in
     * RequestIndex.
     */
    private void getVersion(JSONObject jsonObject) {
        request.getVersion(jsonObject);
    }

}
