package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class DirectDealerUseCase extends UseCase {
    public DirectDealerUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            case DIRECTMERLIST: //直推商家列表
                getDirectMerList();
                break;
        }
    }

    /**
     * 描述:(getDirectMerList) 直推商家列表
     * 参数 : []
     */
    private void getDirectMerList() {
        // The payload is built inside this method rather than being passed in from execute.
        request.getDirectMerList(getPackage());
    }
}
