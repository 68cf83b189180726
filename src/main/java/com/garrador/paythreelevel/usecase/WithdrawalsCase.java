/*
 * Handles two indexes with one stored JSON package: WALLET calls the wallet request and
 * WITHDRAWALS calls the withdrawals request; any other index does nothing.
 */
package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

import org.json.JSONObject;

public class WithdrawalsCase extends UseCase {
    public WithdrawalsCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        // Both branches read the same package, so a caller moving from WALLET to WITHDRAWALS must
        // call setPackage again if the payload should differ.
        switch (index){
            case WALLET:
                getWallet(getPackage());
                break;
            case WITHDRAWALS:
                getWithdrawals(getPackage());
                break;
        }
    }

    private void getWallet(JSONObject jsonObject){
        request.getWallet(jsonObject);
    }
    private void getWithdrawals(JSONObject jsonObject){
        request.getWithdrawals(jsonObject);
    }


}
