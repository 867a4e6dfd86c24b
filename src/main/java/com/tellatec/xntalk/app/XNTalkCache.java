/*
 * Holds the logged-in account and IM id in static fields that last for the life of the process.
 */
package com.tellatec.xntalk.app;

import com.tellatec.xntalk.utils.SharedPreferenceUtils;

/**
 * 当前登录用户的账号与 IM 帐号
 */
public class XNTalkCache {

    private static String account;

    private static String imId;

    public static void setAccount(String account) {
        XNTalkCache.account = account;
    }

    public static void setImId(String imId) {
        XNTalkCache.imId = imId;
    }

    /**
     * 重启后内存里没有时，取登录时保存的 imId
     */
    public static String getImId() {
        // Only null triggers the lookup. An empty string read from preferences is cached, so a
        // later change needs setImId to take effect.
        if (imId == null) {
            imId = SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "imId", "");
        }
        return imId;
    }
}
