/*
 * Writes error-level messages to the Android log through Log.e.
 */
package com.tellatec.xntalk.uikit.common.util.log;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
