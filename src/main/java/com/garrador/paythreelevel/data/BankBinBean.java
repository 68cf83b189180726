/*
 * Data bean describing a bank card's payment line, bank, card type and bank image, all stored as
 * strings.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

public class BankBinBean extends BaseBean {


    public String paymentLine;
    public String paymentBank;
    public String cardType;
    public String paymentBankImg;
}
