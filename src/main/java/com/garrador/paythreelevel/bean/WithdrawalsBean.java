/*
 * Holds the wallet details shown before a withdrawal. These are the balance, the bank name and
 * image, the allowed withdrawal window and the fee rate.
 */
package com.garrador.paythreelevel.bean;

import com.garrador.paythreelevel.base.BaseBean;

/**
 * 钱包信息
 */
public class WithdrawalsBean extends BaseBean {

    private String balance;
    private String bankName;
    /**
     * wdStartTime and wdEndTime bound the window as Strings. Callers parse them before comparing
     * with the current time.
     */
    private String wdStartTime;
    private String wdEndTime;
    private String bankImg;
    private String feeRate;

    public String getBalance() {
        return balance;
    }

    public String getBankName() {
        return bankName;
    }

    public String getWdStartTime() {
        return wdStartTime;
    }

    public String getWdEndTime() {
        return wdEndTime;
    }

    public String getBankImg() {
        return bankImg;
    }

    public String getFeeRate() {
        return feeRate;
    }
}
