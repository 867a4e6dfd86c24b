/*
 * Reports whether a network is connected and classifies the active connection as WIFI, one of
 * three carrier constants or UNKNOWN. Both public methods go through getActiveNetworkInfo, which
 * yields null when the connectivity service is missing. The carrier is chosen by matching the SIM
 * operator string against fixed code lists.
 */
package com.tellatec.xntalk.uikit.common.util.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public class NetworkUtil {

	/** 运营商/网络：未知、wifi、电信、联通、移动 */
	public static final byte UNKNOWN = 0;
	public static final byte WIFI = 1;
	public static final byte TELECOM = 10;
	public static final byte UNICOM = 11;
	public static final byte CHINA_MOBILE = 12;

	public static boolean isNetAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * 当前网络的服务商；wifi 时为 WIFI，取不到时为 UNKNOWN
	 */
	public static byte getNetworkOperators(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// With no active or connected network the result is UNKNOWN, before the connection type is
		// looked at.
		if (info == null || !info.isConnected()) {
			return UNKNOWN;
		}
		// Only Wi-Fi short-circuits; any other connection type goes on to the SIM check.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return WIFI;
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM's operator code is used, not the network the phone is currently registered on.
		String operator = tm == null ? null : tm.getSimOperator();
		if (operator == null) {
			return UNKNOWN;
		}
		// Matching is exact string equality. A code outside all three lists falls through to
		// UNKNOWN.
		if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007") || operator.equals("46008")) {
			return CHINA_MOBILE;
		}
		if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
			return UNICOM;
		}
		if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
			return TELECOM;
		}
		return UNKNOWN;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
