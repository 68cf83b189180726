/*
 * On REWARD_SN, sends a reward SN count query with the JSON package stored by setPackage; other
 * index values fall through unhandled.
 */
package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class TerminalNumberCase extends UseCase {
    public TerminalNumberCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index) {
            case REWARD_SN:
                request.queryRewardSnCounts(getPackage());
                break;
        }
    }
}
