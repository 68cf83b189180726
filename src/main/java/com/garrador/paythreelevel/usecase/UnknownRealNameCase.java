/*
 * On NOTREALNAME, queries not-real-name data by passing the stored JSON package to the request
 * object; other indexes do nothing.
 */
package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class UnknownRealNameCase extends UseCase {

    public UnknownRealNameCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index){
            case NOTREALNAME:
                getQueryNotRealName(getPackage());
                break;
        }
    }
    /**
     * Takes the package as an argument rather than reading it itself; execute supplies whatever
     * setPackage last stored.
     */
    private void getQueryNotRealName(JSONObject jsonObject){
        request.queryNotRealName(jsonObject);
    }
}
