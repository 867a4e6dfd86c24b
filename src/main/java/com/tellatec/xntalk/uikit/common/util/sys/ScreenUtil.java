/*
 * Screen metrics read once from the system resources when the class loads.
 */
package com.tellatec.xntalk.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

	private static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

	public static int screenWidth = metrics.widthPixels;

	public static int dip2px(float dp) {
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5 = 5, where
		// plain truncation would give 4.
		return (int) (dp * metrics.density + 0.5f);
	}
}
