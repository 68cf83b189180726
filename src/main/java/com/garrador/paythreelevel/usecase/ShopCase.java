package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class ShopCase extends UseCase{
    public ShopCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        switch (requestIndex){
            case QUERYGOODS://查询商品信息
                getCommodity(getPackage());
                break;
        }
    }

    /**
     * Passes the payload from execute straight to request.getCommodityInfo without changes.
     */
    private void getCommodity(JSONObject jsonObject) {
        request.getCommodityInfo(jsonObject);
    }
}
