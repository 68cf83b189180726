/*
 * Routes four request kinds to calls on the inherited request object. The bank-name lookup takes
 * the getPackage() payload. The card review status, merchant status and login calls take
 * getParams(). Any other RequestIndex value falls through the switch and sends nothing.
 */
package com.garrador.paythreelevel.usecase;

import android.content.Context;

import com.garrador.data.utils.RequestIndex;
import com.garrador.paythreelevel.usecase.inters.UseCase;

public class BankCardInfoCase extends UseCase {

    public BankCardInfoCase(Context context) {
        super(context);
    }

    @Override
    public void execute(RequestIndex requestIndex) {
        switch (requestIndex) {
            case PARTNERBANKCARD: // 开户行
                request.queryBankName(getPackage());
                break;
            case BANK_CARD_APPROVE_STATUS: //银行卡审核状态
                request.bankCardApproveStatus(getParams());
                break;
            case QUICKPAYBANKCARD://图片资产查询
                request.queryMerchantStatusRequest(getParams());
                break;
            case BAODAN_LOGIN: //登陆
                request.transHistoryLogin(getParams());
                break;
        }
    }
}
