/*
 * Strips from typed text every character that is neither an ASCII letter nor a CJK ideograph,
 * rescanning after each removal and returning the source unchanged when all of it passes.
 */
package com.garrador.paythreelevel.utils;

import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;

import java.lang.Character.UnicodeBlock;

/**
 * 匹配大小写字母和汉字
 */

public class NameFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// The whole source is checked from index 0; the start, end and dest arguments are not
		// used.
		return replace(source, 0);
	}

	/**
	 * 
	 * @param str
	 * @param pos
	 *            循环开始的下标
	 */
	private CharSequence replace(CharSequence str, int pos) {
		int length = str.length();
		for (int i = pos; i < length; i++) {
			char c = str.charAt(i);
			int cp = Character.codePointAt(str, i);
			if (!(c >= 'A' && c <= 'Z') && !(c >= 'a' && c <= 'z')) {
				if (c > '~') {
					// 验证中文
					UnicodeBlock ub = UnicodeBlock.of(cp);
					if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
							|| ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
							|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
							|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) {
						// Steps past the low surrogate of a supplementary ideograph, such as one
						// in Extension B, so that half is never checked alone.
						i += Character.charCount(cp) - 1;
						continue;
					}
					if (Build.VERSION.SDK_INT >= 19) {
						if ((ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D)) {
							i += Character.charCount(cp) - 1;
							continue;
						}
					}
				}

				if (length == 1) {
					return str.subSequence(0, 0);
				}

				StringBuilder sb = new StringBuilder(str);
				sb.delete(i, i + Character.charCount(cp));
				// Rescans from i because the next character now sits there; e.g. "a1b" drops '1'
				// and continues on "ab" at index 1.
				return replace(sb, i);
			}
		}
		return str;
	}
}
