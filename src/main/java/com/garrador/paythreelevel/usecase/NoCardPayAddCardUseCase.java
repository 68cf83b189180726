package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class NoCardPayAddCardUseCase extends UseCase {
    public NoCardPayAddCardUseCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        switch (requestIndex) {
            case NOCARDPAY_ADD_CARD: //添加新卡
                // Any exception from getParams() or from the request call is only printed, so the
                // caller of execute gets no signal that it failed.
                try {
                    request.noCardPayAddCard(getParams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
