/*
 * Shows a short toast from either a literal message or a string resource id.
 */
package com.tellatec.framework.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        // resId is resolved as a string resource, so an int that is not a resource id throws
        // instead of printing the number.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
