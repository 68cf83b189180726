/*
 * On QUERY_REWARD_SN, sends a reward SN info query carrying the JSON package that setPackage
 * stored beforehand; any other index does nothing.
 */
package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class StatusDetailsCase extends UseCase {
    public StatusDetailsCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index){
            case QUERY_REWARD_SN:
                request.queryRewardSnInfo(getPackage());
                break;
        }
    }
}
