/*
 * On TRANSACTIONRECORD, requests transaction record info using the stored JSON package; other
 * indexes are ignored.
 */
package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class TransactionRecordCase extends UseCase {
    public TransactionRecordCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex index) {
        switch (index){
            case TRANSACTIONRECORD:
                getTransactionRecordInfo();
                break;
        }
    }
    /**
     * Reads the package at call time, so setPackage must run before execute for the request to
     * carry data.
     */
    private void getTransactionRecordInfo(){
        request.getTransactionRecordInfo(getPackage());
    }
}
