/*
 * Removes from typed text any character other than ASCII letters, digits, '(', ')', '.', '*' and
 * CJK ideographs, returning the source itself when nothing is rejected.
 */
package com.garrador.paythreelevel.utils;

import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;

import java.lang.Character.UnicodeBlock;

/**
 * 输入框限制
 */
public class OtherInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		return replace(source, 0);
	}

	/**
	 * 输入框限制
	 * 
	 * @param str
	 * @param pos
	 *            循环开始的下标
	 */
	private CharSequence replace(CharSequence str, int pos) {
		int length = str.length();
		for (int i = pos; i < length; i++) {
			char c = str.charAt(i);
			if (!(c == '(') && !(c == ')') && !(c == '.') && !(c == '*')
					&& !(c >= '0' && c <= '9') && !(c >= 'A' && c <= 'Z')
					&& !(c >= 'a' && c <= 'z')) {
				// Only characters above '~' can be ideographs, so rejected ASCII such as '-' or a
				// space goes straight to removal.
				if (c > '~') {
					// 验证中文
					int cp = Character.codePointAt(str, i);
					UnicodeBlock ub = UnicodeBlock.of(cp);
					if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
							|| ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
							|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
							|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B) {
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

				// A single rejected character yields an empty result, so that edit is discarded.
				if (length == 1) {
					return str.subSequence(0, 0);
				}

				StringBuilder sb = new StringBuilder(str);
				sb.delete(i, i + 1);
				// Removes one char and rescans from the same index, since the following character
				// has shifted into i; the result is a new StringBuilder rather than the source.
				return replace(sb, i);
			}
		}
		return str;
	}
}
