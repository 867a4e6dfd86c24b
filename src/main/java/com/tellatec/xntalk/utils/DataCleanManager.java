/*
 * Empties every preference file of the app.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;

import java.io.File;

/**
 * 本地数据清除
 */
public class DataCleanManager {

    /**
     * 删除应用的全部共享参数文件(/data/data/包名/shared_prefs)
     */
    public static void cleanSharedPreference(Context context) {
        File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            // Clears each file through the SharedPreferences editor instead of deleting it, so
            // instances already loaded in memory are emptied too; for example, config.xml maps to
            // the name config.
            if (name.endsWith(".xml")) {
                // commit writes synchronously, so the files are empty by the time the method
                // returns.
                context.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                        .edit().clear().commit();
            }
        }
    }
}
