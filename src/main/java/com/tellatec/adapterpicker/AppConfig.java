/*
 * Compile-time constants for debugging: a switch that is set to false and a fixed tag string.
 */
package com.tellatec.adapterpicker;

/**
 * App配置类
 */
public class AppConfig {

    /**
     * 是否开启调试
     */
    public static final boolean DEBUG_ENABLE = false;
    public static final String DEBUG_TAG = "AppDebug";
}
