package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class PayCase extends UseCase {
    public PayCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex) {
            case PLACEORDER://下订单
                getPayOrder(getPackage());
                break;
            case QUERYADDRESS://查询地址
                getQueryAddress(getPackage());
                break;

        }
    }

    /**
     * Sends the same getQueryAddress request as the QUERYADDRESS branch of GetDeliveryAddressCase.
     */
    private void getQueryAddress(JSONObject jsonObject) {
        request.getQueryAddress(jsonObject);
    }

    private void getPayOrder(JSONObject jsonObject) {
        request.getPayOrder(jsonObject);
    }

}
