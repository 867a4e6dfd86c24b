/*
 * Formats the current local time as a 14-digit stamp.
 */
package com.tellatec.xntalk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式
 */
public class DateUtils {

    /**
     * 当前时间，yyyyMMddHHmmss
     */
    public static String todayYyyyMmDdHhMmSs() {
        // Creates a new formatter on each call because SimpleDateFormat isn't thread-safe.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}
