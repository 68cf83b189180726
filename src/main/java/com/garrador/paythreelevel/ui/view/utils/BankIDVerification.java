/*
 * Accepts a card number only if it is 12 to 19 digits long and passes the Luhn check.
 */
package com.garrador.paythreelevel.ui.view.utils;

import android.content.Context;

/**
 * 银行卡号校验（Luhn 校验位）
 */
public class BankIDVerification {

    public static boolean checkBankCard(String cardNo, Context context) {
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardNo.charAt(i) - '0';
            // Every second digit from the right is doubled, and 9 is subtracted when the result
            // exceeds 9. For 000000000059, the 9 stays 9 and the 5 becomes 10, then 1; the sum is
            // 10, so the number is valid.
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
