package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class OrderDetailUseCase extends UseCase {
    public OrderDetailUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {

        switch (requestIndex){
            case GOODSORDERINFO: //详细订单信息
                getGoodsOrderInfo();
                break;
            // Sends the same updateReceiptType request as MyOrderUseCase, so receipt can be
            // confirmed from either use case.
            case UPDATERECEIPTTYPE: //确认收货
                updateReceiptType();
                break;
        }
    }

    private void getGoodsOrderInfo() {
        request.getGoodsOrderInfo(getPackage());
    }

    private void updateReceiptType() {
        request.updateReceiptType(getPackage());
    }
}
