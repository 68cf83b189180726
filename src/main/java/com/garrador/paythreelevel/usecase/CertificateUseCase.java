package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class CertificateUseCase extends UseCase {
    public CertificateUseCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        switch (requestIndex) {
            case REALNAMEAUTH: //实名认证
                getRealNameAuth();
                break;
            case GETBANK: //结算银行卡
                getBank();
                break;
            case QUERYUSERINFORMATION://用户信息
                getUserInfor(getPackage());
                break;
        }
    }

    private void getRealNameAuth() {
        request.getRealNameAuth(getParams());
    }

    /**
     * Takes its payload as an argument instead of calling getPackage() itself; execute supplies
     * it.
     */
    private void getUserInfor(JSONObject jsonObject) {
        request.getUserInfor(jsonObject);
    }

    private void getBank() {
        request.getBank(getPackage());
    }
}
