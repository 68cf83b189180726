/*
 * Checks an ID card number by delegating entirely to RegexUtils.checkIdCard.
 */
package com.garrador.paythreelevel.ui.view.utils;

import com.garrador.paythreelevel.utils.RegexUtils;

/**
 * 身份证号校验，同 RegexUtils.checkIdCard
 */
public class IDNumberVerification {

    public static boolean isValid(String idNumber) {
        return RegexUtils.checkIdCard(idNumber);
    }
}
