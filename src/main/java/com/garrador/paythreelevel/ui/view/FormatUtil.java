/*
 * Masks phone and ID numbers for display by keeping a prefix and a suffix and replacing every
 * character between them with an asterisk.
 */
package com.garrador.paythreelevel.ui.view;

/**
 * 显示用的脱敏：手机号、身份证号中间用 * 代替
 */
public class FormatUtil {

    /**
     * 138****1234
     */
    public static String formatPhone(String phone) {
        return mask(phone, 3, 4);
    }

    /**
     * 前 6 位和后 4 位之外用 *
     */
    public static String formatIDCard(String idCard) {
        return mask(idCard, 6, 4);
    }

    /**
     * 保留前 head 位和后 tail 位，中间每一位换成 *；太短的原样返回
     */
    private static String mask(String s, int head, int tail) {
        // Null, or any string no longer than head plus tail, comes back unchanged.
        if (s == null || s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        // For an 11-digit phone with head 3 and tail 4, positions 3 to 6 become four asterisks.
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }
}
