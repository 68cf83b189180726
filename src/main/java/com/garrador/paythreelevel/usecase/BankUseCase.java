package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class BankUseCase extends UseCase {
    public BankUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex) {
            case BANKLIST: //根据银行卡号检测银行归属及卡信息
                getBankList();
                break;
        }
    }

    /**
     * Reads getPackage() at call time, so the request carries whatever that inherited method
     * returns at that moment.
     */
    private void getBankList() {
        request.getBankList(getPackage());
    }
}
