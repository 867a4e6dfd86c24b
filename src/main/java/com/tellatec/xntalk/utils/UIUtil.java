/*
 * Shows and dismisses one shared wait dialog, shows toasts and a forced-logout notice, and formats
 * timestamps.
 */
package com.tellatec.xntalk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.tellatec.xntalk.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 等待框、提示等界面工具
 */
public class UIUtil {

    /**
     * Only one wait dialog exists at a time, and it keeps its activity reachable until dismissDlg
     * clears this field.
     */
    private static ProgressDialog waitDialog;

    /**
     * 显示等待框；同一时间只有一个
     */
    public static void showWaitDialog(Activity activity) {
        // Closes any earlier dialog first, so repeated calls don't stack dialogs.
        dismissDlg();
        // A finishing activity can't show a window, so nothing is shown and the field stays null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        waitDialog = new ProgressDialog(activity);
        waitDialog.setMessage("请稍候...");
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    public static void dismissDlg() {
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
            } catch (Exception ignored) {
                // 所在界面已关闭
            }
            // Cleared even when dismiss fails, so the next show starts fresh.
            waitDialog = null;
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 被踢下线提示
     */
    public static void showLogoutDialog(Context context) {
        // Not cancelable, so only the OK button closes it; its null listener just dismisses the
        // dialog.
        new AlertDialog.Builder(context)
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setCancelable(false)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * 毫秒时间 → yyyy-MM-dd HH:mm
     */
    public static String formatTime(long millis) {
        // Uses the device time zone; for example, 0 gives the epoch in local time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
