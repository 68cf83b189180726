package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class FeedBackCase extends UseCase {
    public FeedBackCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        switch (requestIndex) {
            case FEEDBACK: //意见反馈
                getFeedBack();
                break;

        }
    }

    /**
     * Builds its argument with getParams() rather than getPackage().
     */
    private void getFeedBack() {
        request.getFeedBack(getParams());
    }

}
