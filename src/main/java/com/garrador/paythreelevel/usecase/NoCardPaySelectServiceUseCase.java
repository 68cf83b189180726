package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

/**
 * Use case for the cardless payment service selection query.
 */
public class NoCardPaySelectServiceUseCase extends UseCase {
    public NoCardPaySelectServiceUseCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        // Only SELECT_SERVICE acts, and it uses getParams(). A null index throws
        // NullPointerException.
        switch (requestIndex) {
            case SELECT_SERVICE: //无卡交易服务选择查询
                request.noCardPaySelectSerVice(getParams());
                break;
        }
    }
}
