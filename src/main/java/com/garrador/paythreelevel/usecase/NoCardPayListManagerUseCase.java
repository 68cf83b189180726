package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

/**
 * Use case for querying card info for cardless payment.
 */
public class NoCardPayListManagerUseCase extends UseCase {
    public NoCardPayListManagerUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        // Other indexes send nothing, and a null index throws. The request is built with
        // getParams().
        switch (requestIndex){
            case NOCARDPAY_CARD_MANAGER: //无卡交易卡片信息查询
                request.noCardPayCardManager(getParams());
                break;
        }
    }
}
