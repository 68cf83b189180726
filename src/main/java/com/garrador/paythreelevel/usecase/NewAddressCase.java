package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class NewAddressCase  extends UseCase {
    public NewAddressCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            case ADDNEWADDRESS: //添加新收货地址
                getAddNewAddress(getPackage());
                break;
            case CHANGEADDRESS: //修改地址
                getChangeAddress(getPackage());
                break;
        }
    }

   

    private void getAddNewAddress(JSONObject jsonObject) {
        request.getAddNewAddress(jsonObject);
    }

    /**
     * Nothing here checks that the payload identifies an address to change; that depends entirely
     * on what getPackage() returns.
     */
    private void getChangeAddress(JSONObject jsonObject) {
        request.getChangeAddress(jsonObject);
    }
}
