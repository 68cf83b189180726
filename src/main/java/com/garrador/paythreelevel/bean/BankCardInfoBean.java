package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.data.BankBinBean;

/**
 * 卡BIN查询; the same reply as {@link BankBinBean}, read through getters.
 */
public class BankCardInfoBean extends BankBinBean {

    public String getPaymentLine() {
        return paymentLine;
    }

    public String getPaymentBank() {
        return paymentBank;
    }

    public String getPaymentBankImg() {
        return paymentBankImg;
    }

    public String getCardType() {
        return cardType;
    }
}
