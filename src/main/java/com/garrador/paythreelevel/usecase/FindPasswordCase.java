package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

/**
 * Use case for password recovery. It covers fetching a verification code and submitting the
 * recovered password.
 */
public class FindPasswordCase extends UseCase {
    public FindPasswordCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        // Other indexes send nothing, and null throws. The two routes are separate calls, so their
        // order is up to the caller.
        switch (requestIndex){
            case GETVALIDATIONCODE://获取验证码
                getValidationCode(getPackage());
                break;
            case FINDPASSWORD: //找回密码
                getFindPws(getPackage());
                break;

        }

    }

    /**
     * The request method is named getVdCode, not getValidationCode.
     */
    private void getValidationCode(JSONObject jsonObject) {
        request.getVdCode(jsonObject);
    }

    /**
     * Password recovery is sent with the getPackage() payload.
     */
    private void getFindPws(JSONObject jsonObject) {
        request.getFindPassword(jsonObject);
    }
}
