package com.garrador.paythreelevel.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLenghtInputFilter implements InputFilter {

    /**
     * 最大长度
     */
    private int mMaxLenght = 255;

    /**
     * @param maxLenght 最大长度(ASCII字符计1个字符,其他字符计2个字符)
     */
    public MaxLenghtInputFilter(int maxLenght) {

        this.mMaxLenght = maxLenght;
    }

    @Override
    public CharSequence filter(CharSequence source, int sStart, int sEnd, Spanned dest, int dStart, int dEnd) {
        int keep = 0;

        //上次编辑的字符串
        int i;
        // Weighs the existing text outside the replaced range: each char below 128 counts 1, any
        // other counts 2. Stops as soon as the weight passes the limit.
        for (i = 0; keep <= mMaxLenght && i < dest.length(); i++) {
            if (i >= dStart && i < dEnd) {
                continue;
            }

            char ch = dest.charAt(i);

            keep++;

            if (ch < 128) {
                //判断ascll字符

            } else {
                keep++;
            }
        }

        //超出长度
        if (keep > mMaxLenght) {
            return "";
        }
        //本次编辑的字符串
        int j;
        for (j = 0; keep <= mMaxLenght && j < source.length(); j++) {

            char ch = source.charAt(j);

            keep++;

            if (ch < 128) {
                //判断ascll字符

            } else {
                keep++;
            }
        }

        // If the new text overflows, the char that pushed the weight over is dropped: with limit 5
        // and existing weight 4, source "ab" keeps only "a".
        return source.subSequence(0, keep > mMaxLenght ? j - 1 : j);
    }
}
