/*
 * Builds random strings from a digits-only or an alphanumeric alphabet using SecureRandom.
 */
package com.garrador.paythreelevel.utils;

import java.security.SecureRandom;

/**
 * 通用工具
 */
public class CommonUtils {

    private static final String NUMBERS = "0123456789";
    private static final String LETTERS_NUMBERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成随机字符串
     *
     * @param numberFlag true 只含数字，false 数字和字母
     * @param length     长度
     */
    public static String createRandom(boolean numberFlag, int length) {
        String chars = numberFlag ? NUMBERS : LETTERS_NUMBERS;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt picks each character uniformly from 10 or 62 symbols. A length of 0 yields
            // an empty string, and a negative length makes the StringBuilder constructor throw.
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
