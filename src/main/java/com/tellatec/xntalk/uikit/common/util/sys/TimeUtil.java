/*
 * Formats timestamps for display, either relative to today or with fixed date patterns. Day
 * comparisons use Calendar in the default time zone: isSameDay compares year and day-of-year.
 * Every pattern goes through format, which builds a new SimpleDateFormat on each call.
 */
package com.tellatec.xntalk.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class TimeUtil {

	/**
	 * 会话/列表中的时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "M月d日 HH:mm"，更早 "yyyy年M月d日 HH:mm"；
	 * abbreviate 为 true 时昨天及更早的只显示日期
	 */
	public static String getTimeShowString(long milliseconds, boolean abbreviate) {
		Calendar now = Calendar.getInstance();
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(milliseconds);
		// Computed before branching, because both today's result and the full forms use it.
		String hm = format("HH:mm", milliseconds);
		String day;
		if (isSameDay(now, time)) {
			return hm;
		}
		// The year is read before now is moved back a day. On Jan 1 a Dec 31 timestamp is still
		// caught as yesterday, while other dates from last year get the full form with the year.
		int year = now.get(Calendar.YEAR);
		now.add(Calendar.DATE, -1);
		if (isSameDay(now, time)) {
			day = "昨天";
		} else if (year == time.get(Calendar.YEAR)) {
			day = format("M月d日", milliseconds);
		} else {
			day = format("yyyy年M月d日", milliseconds);
		}
		// For a time yesterday at 09:05, abbreviate gives "昨天" and otherwise "昨天 09:05".
		return abbreviate ? day : day + " " + hm;
	}

	/**
	 * 列表右侧的短时间：今天 "HH:mm"，昨天 "昨天"，今年 "MM-dd"，更早 "yyyy-MM-dd"
	 */
	public static String getTimeShowString3(long milliseconds) {
		Calendar now = Calendar.getInstance();
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(milliseconds);
		if (isSameDay(now, time)) {
			return format("HH:mm", milliseconds);
		}
		// Yesterday is only tested inside the same-year branch, so on Jan 1 a Dec 31 timestamp
		// shows as "yyyy-MM-dd" rather than "昨天".
		if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
			now.add(Calendar.DATE, -1);
			return isSameDay(now, time) ? "昨天" : format("MM-dd", milliseconds);
		}
		return format("yyyy-MM-dd", milliseconds);
	}

	/**
	 * 今天，"yyyy-MM-dd"
	 */
	public static String getNowDatetime() {
		return format("yyyy-MM-dd", System.currentTimeMillis());
	}

	/**
	 * "MM-dd"
	 */
	public static String date2StringMD(Date date) {
		return format("MM-dd", date.getTime());
	}

	/**
	 * 到分钟："yyyy-MM-dd HH:mm"
	 */
	public static String date2StringFen(Date date) {
		return format("yyyy-MM-dd HH:mm", date.getTime());
	}

	private static boolean isSameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	private static String format(String pattern, long milliseconds) {
		// A new formatter per call means no formatter state is shared between callers.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
	}
}
