/*
 * Answers connectivity questions from the currently active network. A missing ConnectivityManager
 * or no active network counts as not connected and not wifi.
 */
package com.tellatec.framework.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * 是否有已连接的网络
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络是否是 wifi
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only the type is checked, so a wifi network that is still connecting counts as wifi.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager yields null, and both callers read that as false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
