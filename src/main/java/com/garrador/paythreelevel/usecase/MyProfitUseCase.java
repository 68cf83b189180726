package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class MyProfitUseCase extends UseCase {
    public MyProfitUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            case MYPROFIT: //我的收益详情列表
                getMyProfit();
                break;
        }
    }

    /**
     * 描述:(getMyProfit) 我的收益详情列表
     * 参数 : []
     */
    private void getMyProfit() {
        // Reads the payload at call time rather than taking it from execute.
        request.getMyProfit(getPackage());
    }
}
