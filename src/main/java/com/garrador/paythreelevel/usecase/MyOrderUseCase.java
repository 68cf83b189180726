package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class MyOrderUseCase extends UseCase {
    public MyOrderUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            // Execute passes nothing specific to each of the four order cases, so each one
            // produces an identical call carrying whatever getPackage() returns at that moment.
            case ORDERMESSAGESINFO_ALL: //订单信息全部
                getOrderMessagesInfo();
                break;
            case ORDERMESSAGESINFO_WAIT: //待付款
                getOrderMessagesInfo();
                break;
            case ORDERMESSAGESINFO_HAVE: //待发货
                getOrderMessagesInfo();
                break;
            case ORDERMESSAGESINFO_REFUND: //待收货
                getOrderMessagesInfo();
                break;
            case UPDATERECEIPTTYPE: //确认收货
                updateReceiptType();
                break;
        }
    }

    private void getOrderMessagesInfo() {
        request.getOrderMessagesInfo(getPackage());
    }

    private void updateReceiptType() {
        request.updateReceiptType(getPackage());
    }
}
