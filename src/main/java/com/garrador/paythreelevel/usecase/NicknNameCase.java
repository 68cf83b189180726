package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class NicknNameCase extends UseCase {
    public NicknNameCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex){
            case NIKENAME: //修改昵称
                getNikeName(getPackage());
                break;
        }
    }


    /**
     * Forwards the payload unchanged; the new name is not validated here.
     */
    private void getNikeName(JSONObject jsonObject) {
        request.getChangeNikeName(jsonObject);
    }
}
