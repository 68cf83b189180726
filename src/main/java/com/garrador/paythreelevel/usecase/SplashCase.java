/*
 * Turns the QUWEYAPPVERSION index into a version request carrying the JSON package set earlier;
 * any other index does nothing.
 */
package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class SplashCase  extends UseCase{

    public SplashCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // There is no default branch, so unmatched indexes return silently, and a null index
        // throws NullPointerException.
        switch (index){
            case QUWEYAPPVERSION:
                getVersion(getPackage());
                break;
        }
    }
    private void getVersion(JSONObject jsonObject){
        request.getVersion(jsonObject);
    }
}
