package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class FundRecordCase extends UseCase {
    public FundRecordCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        switch (requestIndex) {
            case FUNDRECORD://资金记录
                getFundReced(getPackage());
                break;

        }
    }

    /**
     * Forwards the payload from execute unchanged; no paging or filtering is added here.
     */
    private void getFundReced(JSONObject jsonObject) {
        request.getFundRecoed(jsonObject);

    }

}
