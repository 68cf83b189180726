package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

/**
 * Use case for delivery addresses. It covers querying and deleting them.
 */
public class GetDeliveryAddressCase extends UseCase {
    public GetDeliveryAddressCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        // A null index throws. Unlisted indexes are ignored. Both routes send the getPackage()
        // payload.
        switch (requestIndex) {
            case QUERYADDRESS: //查询地址
                getQueryAddress(getPackage());
                break;
            case DELETEADDRESS: //删除地址
                getDeleteAddress(getPackage());
                break;
        }
    }

    /**
     * The same getQueryAddress call is also reached from PayCase for QUERYADDRESS.
     */
    private void getQueryAddress(JSONObject jsonObject) {
        request.getQueryAddress(jsonObject);
    }

    /**
     * Delete relies on whatever getPackage() supplies, because no address id is added here.
     */
    private void getDeleteAddress(JSONObject jsonObject) {
        request.getDeleteAddress(jsonObject);
    }
}
