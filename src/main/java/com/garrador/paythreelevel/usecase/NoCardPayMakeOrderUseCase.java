package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

/**
 * Use case for cardless payment. It places the order.
 */
public class NoCardPayMakeOrderUseCase extends UseCase {
    public NoCardPayMakeOrderUseCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        // Only NOCARDPAY_MAKE_ORDER sends a request, and it uses getPackage(). A null index
        // throws.
        switch (requestIndex) {
            case NOCARDPAY_MAKE_ORDER: //无卡交易支付
                request.noCardPayMakeOrder(getPackage());
                break;
        }
    }
}
