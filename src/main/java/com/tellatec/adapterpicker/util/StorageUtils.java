/*
 * Returns the external storage root when its state is exactly MEDIA_MOUNTED, otherwise the app's
 * internal files directory.
 */
package com.tellatec.adapterpicker.util;

import android.content.Context;
import android.os.Environment;

/**
 * 存储路径工具
 */
public class StorageUtils {

    /**
     * 外部存储已挂载时返回其根目录，否则返回应用内部文件目录
     */
    public static String getRootPath(Context context) {
        // Any other state, including read-only mounting, falls through to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }
}
