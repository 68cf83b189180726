package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

/**
 * Use case that loads all bank names.
 */
public class QueryAllBankNameUseCase extends UseCase {
    public QueryAllBankNameUseCase(Context context) {
        super(context);
    }

    /**
     * The index is never read, so every index, null included, sends the same request.
     */
    public void execute(RequestIndex requestIndex) {
        request.queryAllBankname(getPackage());
    }
}
