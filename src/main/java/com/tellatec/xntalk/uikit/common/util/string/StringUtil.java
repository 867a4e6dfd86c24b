/*
 * String helpers: an emptiness check, and a length count that weights non-ASCII characters double.
 */
package com.tellatec.xntalk.uikit.common.util.string;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isEmpty(String s) {
		return TextUtils.isEmpty(s);
	}

	/**
	 * 字符数：ASCII 算 1 个，其他(如汉字)算 2 个
	 */
	public static int counterChars(String s) {
		if (s == null) {
			return 0;
		}
		int count = 0;
		for (int i = 0; i < s.length(); i++) {
			// "ab中" counts 1 + 1 + 2 = 4. Any char at 128 or above counts as 2.
			count += s.charAt(i) < 128 ? 1 : 2;
		}
		return count;
	}
}
