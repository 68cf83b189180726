/*
 * Checks 18-character ID numbers and adds display spaces to ID and bank card numbers.
 */
package com.garrador.paythreelevel.utils;

/**
 * 证件号、卡号的校验和格式化
 */
public class RegexUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 18 位身份证号：格式、出生日期和末位校验码
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null || !idCard.matches("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // ID_CHECK_CODES. Example: a sum of 189 gives 2, so the last character must be X or x.
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * 身份证号按 6-8-4 分段加空格
     */
    public static String formatIDCardSpace(String idCard) {
        if (idCard == null || idCard.length() <= 6) {
            return idCard;
        }
        if (idCard.length() <= 14) {
            return idCard.substring(0, 6) + " " + idCard.substring(6);
        }
        // Example: "123456789012345678" becomes "123456 78901234 5678"; a 10-character input gives
        // "123456 7890".
        return idCard.substring(0, 6) + " " + idCard.substring(6, 14) + " " + idCard.substring(14);
    }

    /**
     * 银行卡号每 4 位加空格
     */
    public static String formatBankCardSpace(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        // The lookahead adds no trailing space: "1234567890123" becomes "1234 5678 9012 3".
        return cardNo.replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }
}
