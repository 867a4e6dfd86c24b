// Stand-in for the IM SDK: entry point — init, login state, storage folder and the services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private NIMClient() {
    }

    /** Sets the server and storage; with a LoginInfo, logs in in the background. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ImClient.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (options != null && options.serverConfig != null && options.serverConfig.defaultLink != null) {
            String link = options.serverConfig.defaultLink;
            ImClient.base = link.endsWith("/") ? link.substring(0, link.length() - 1) : link;
        }
        new File(getSdkStorageDirPath()).mkdirs();
        if (info != null && info.getAccount() != null && !info.getAccount().isEmpty()) {
            getService(AuthService.class).login(info);
        }
    }

    public static StatusCode getStatus() {
        return ImClient.status;
    }

    /** This stand-in shows no status-bar notifications; the flag is only kept. */
    public static void toggleNotification(boolean on) {
        ImClient.notifyOn = on;
    }

    /** Folder for downloaded attachments: files/nim under the app's files dir. */
    public static String getSdkStorageDirPath() {
        return ImClient.storageDir();
    }

    /** One instance per service class. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object s = services.get(clazz);
        if (s == null) {
            try {
                Constructor<T> c = clazz.getDeclaredConstructor();
                c.setAccessible(true);
                s = c.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no such IM service: " + clazz, e);
            }
            services.put(clazz, s);
        }
        return (T) s;
    }
}
