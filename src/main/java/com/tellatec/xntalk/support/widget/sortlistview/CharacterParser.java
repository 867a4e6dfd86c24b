/*
 * Converts each char in 0x4E00–0x9FA5 to pinyin through a lazily created singleton and copies
 * every other char unchanged; the constructor fixes the conversion method once, by API level.
 */
package com.tellatec.xntalk.support.widget.sortlistview;

import android.os.Build;

import java.text.Collator;
import java.util.Locale;

/**
 * 汉字转拼音。Android 10及以上用系统ICU转写得到全拼（如"张三"得"zhangsan"），
 * 更早的系统按拼音排序规则只能得到每个汉字的首字母（"zs"）。非汉字原样保留。
 */
public class CharacterParser {

	private static CharacterParser instance;

	/** 各首字母在拼音排序中的第一个汉字，依次对应 A B C D E F G H J K L M N O P Q R S T W X Y Z */
	private static final String LETTER_BOUNDARIES = "阿八嚓哒妸发旮哈讥咔垃妈拏噢妑七呥仨他哇夕丫帀";
	private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

	/**
	 * Typed as Object and cast only where non-null, so the ICU class is referenced only on API 29
	 * and up.
	 */
	private Object transliterator;
	private final Collator collator = Collator.getInstance(Locale.CHINA);

	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}

	private CharacterParser() {
		if (Build.VERSION.SDK_INT >= 29) {
			transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
		}
	}

	/**
	 * 把一段文字中的汉字转为拼音
	 */
	public String getSelling(String chs) {
		if (chs == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < chs.length(); i++) {
			char c = chs.charAt(i);
			if (c >= 0x4E00 && c <= 0x9FA5) {
				sb.append(convert(c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private String convert(char c) {
		if (transliterator != null) {
			return ((android.icu.text.Transliterator) transliterator).transliterate(String.valueOf(c)).trim();
		}
		String s = String.valueOf(c);
		// Scans the boundaries from the last one back and returns the letter of the first boundary
		// the char sorts at or after in Chinese collation; i, u and v have no entry, and a char
		// sorting before every boundary comes back unchanged.
		for (int i = LETTER_BOUNDARIES.length() - 1; i >= 0; i--) {
			if (collator.compare(s, String.valueOf(LETTER_BOUNDARIES.charAt(i))) >= 0) {
				return String.valueOf(LETTERS.charAt(i));
			}
		}
		return s;
	}
}
