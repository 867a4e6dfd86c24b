// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics): the page and
// session calls this app makes. Nothing is recorded or sent; every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
