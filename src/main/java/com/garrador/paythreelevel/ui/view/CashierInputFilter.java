/*
 * Input filter that checks the whole prospective text against PRICE and either passes the typed
 * characters through or blocks them.
 */
package com.garrador.paythreelevel.ui.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 金额输入：整数部分不以多个 0 开头，最多两位小数；开头输入 "." 时补成 "0."
 */
public class CashierInputFilter implements InputFilter {

    /**
     * Allows an optional integer part (0 or a number without leading zeros), then an optional
     * point with up to two digits; "" also matches.
     */
    private static final String PRICE = "(0|[1-9]\\d*)?(\\.\\d{0,2})?";

    /**
     * 给金额输入框加上这个过滤（保留已有的过滤）
     */
    public static void setPricePoint(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        // Existing filters stay ahead of this one.
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new CashierInputFilter();
        editText.setFilters(filters);
    }

    /**
     * 是否是输入到一半也合法的金额，如 ""、"0."、"12.3"
     */
    public static boolean isPrice(String text) {
        return text.matches(PRICE);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Builds what the field would hold after the edit. For dest "12.3", typing "4" gives
        // "12.34" and is kept; typing "5" next would give "12.345", so "" is returned and the
        // digit is dropped.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            // Typing "." into an empty field returns "0.". Deleting the 0 of "0.5" gives ".5"
            // here, so "0" is returned and the zero is put back.
            input = "0" + input;
            result = "0" + result;
        }
        return isPrice(result) ? input : "";
    }
}
