package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class DierctDealerDetailCase extends UseCase {
    public DierctDealerDetailCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            case DIRECTMERDETAILLIST: //直推商家详细列表
                getDirectDetailList();
                break;
        }
    }

    /**
     * 描述:(getDirectDetailList) 直推商家详细列表
     * 参数 : []
     */
    private void getDirectDetailList() {
        // Each call reads getPackage() anew, so repeated list requests use whatever that method
        // returns at that moment.
        request.getDirectDetailList(getPackage());
      
    }
}
