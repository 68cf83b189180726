/*
 * Lists banks as BaseBean data. Each BankInfo has the bank name, the paymentLine value and an
 * image.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 银行列表
 */
public class AllBankBean extends BaseBean<List<AllBankBean.BankInfo>> {

    /**
     * Serializable: a chosen bank is handed back in a Bundle.
     */
    public static class BankInfo implements Serializable {

        /**
         * The fields are public as well as having getters, so code can set them directly.
         */
        public String paymentBank;
        public String paymentLine;
        public String paymentBankImg;

        public String getPaymentBank() {
            return paymentBank;
        }

        public String getPaymentLine() {
            return paymentLine;
        }

        public String getPaymentBankImg() {
            return paymentBankImg;
        }
    }
}
