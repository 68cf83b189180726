package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

/**
 * Use case for the notice list. It only acts on MORENOTICE.
 */
public class MoreNoticeCase extends UseCase {
    public MoreNoticeCase(Context context) {
        super(context);
    }

    public void execute(RequestIndex requestIndex) {

        // Other indexes are ignored, and null throws NullPointerException.
        switch (requestIndex) {
            case MORENOTICE://更多通告
                getNorice(getPackage());
                break;


        }
    }

    /**
     * This uses the same call as MainUseCase's MORENOTICE route.
     */
    private void getNorice(JSONObject jsonObject) {
        request.queryMoreNotice(jsonObject);
    }
}
