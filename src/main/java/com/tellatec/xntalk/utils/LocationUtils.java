/*
 * Tells whether the GPS provider is enabled on the given location manager.
 */
package com.tellatec.xntalk.utils;

import android.location.LocationManager;

/**
 * 定位相关
 */
public class LocationUtils {

    /**
     * GPS 是否打开
     */
    public static boolean isGpsAble(LocationManager locationManager) {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
