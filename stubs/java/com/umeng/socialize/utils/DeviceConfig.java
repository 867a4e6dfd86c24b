// Stand-in for the Umeng share SDK's DeviceConfig (com.umeng.socialize.utils): the static
// application Context this app reads. There is no SDK start-up to fill it in, so it is taken once
// from the running process's Application (android.app.ActivityThread.currentApplication(), looked
// up by reflection); it stays null if that is unavailable.
package com.umeng.socialize.utils;

import android.content.Context;

public final class DeviceConfig {

    public static Context context = currentApplication();

    private DeviceConfig() {
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
