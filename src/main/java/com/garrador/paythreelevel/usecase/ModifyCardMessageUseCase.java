package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

/**
 * Use case for bank card edits. It covers card detail lookup, credit and debit card number
 * changes, and the ID number query.
 */
public class ModifyCardMessageUseCase extends UseCase {
    public ModifyCardMessageUseCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        // A null index throws. Unlisted indexes send nothing. GET_BANKCARD_DETAIL reuses
        // queryBankName, the same call as BankCardInfoCase's PARTNERBANKCARD.
        switch (requestIndex) {
            case GET_BANKCARD_DETAIL:
                request.queryBankName(getPackage());
                break;
            case COMMIT_MODIFY_BANKCARD: //修改贷记卡卡号
                commitBandCardData();
                break;
            case COMMIT_MODIFY_KJBANKCARD: //修改借记卡卡号
                commitKJBandCardData();
                break;
            // This sends getParams(), the same as both commit routes.
            case QUERY_MICROMERCHANTINFO: //微商城入住
                request.queryIDnum(getParams());
                break;
        }
    }

    /**
     * Commits the changed card number for COMMIT_MODIFY_BANKCARD.
     */
    private void commitBandCardData() {
        request.commitModifyBankCardData(getParams());
    }

    /**
     * Commits the changed card number for COMMIT_MODIFY_KJBANKCARD.
     */
    private void commitKJBandCardData() {
        request.commitModifyKJBankCardData(getParams());
    }
}
