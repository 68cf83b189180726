package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

/**
 * Use case for removing a card from cardless payment.
 */
public class NoCardPayRemoveCardUseCase extends UseCase {
    public NoCardPayRemoveCardUseCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        // Only NOCARDPAY_REMOVE_CARD acts, and it uses getParams(). A null index throws
        // NullPointerException.
        switch (requestIndex) {
            case NOCARDPAY_REMOVE_CARD: //无卡交易删除卡片信息表
                request.noCardPayRemoveCard(getParams());
                break;
        }
    }
}
