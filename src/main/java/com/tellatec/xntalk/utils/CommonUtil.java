/*
 * Collects small helpers: avatar colour choice, a network check, phone-number prefix handling,
 * dp-to-pixel conversion and a long-press menu for numbers. For plain digit numbers the two phone
 * formatters undo each other: one adds the 86- prefix for account use, and the other strips it for
 * display.
 */
package com.tellatec.xntalk.utils;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.ContactsContract;

import java.util.Random;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * 头像背景色，下标 0-9
     */
    private static final String[] COLORS = {"#F6A623", "#4A90E2", "#7ED321", "#50E3C2", "#B8A1E8",
            "#F5787D", "#FF9F5A", "#3FBF9F", "#5B9BE6", "#E36FA9"};

    /**
     * Shared across calls, so colour picks come from one random sequence.
     */
    private static final Random random = new Random();

    /**
     * 随机取一个头像背景色
     */
    public static String createColorCodeByRadomNum() {
        return COLORS[random.nextInt(COLORS.length)];
    }

    /**
     * 按下标(0-9)取头像背景色
     */
    public static String createColorCodeByRadomNum(int index) {
        // Wraps any index onto the ten colours; for example, 13 gives index 3 and -4 gives index
        // 4.
        return COLORS[Math.abs(index) % COLORS.length];
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 显示用手机号：国内号码去掉 "86-" 区号前缀
     */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        // For example, 86-13800000000 shows as 13800000000; any other prefix is kept.
        return phone.startsWith("86-") ? phone.substring(3) : phone;
    }

    /**
     * 账号用手机号：没有区号时补上 "86-"
     */
    public static String formatPhoneForAccount(String phone) {
        // A number that already has a dash, or holds anything but digits such as a leading plus,
        // comes back unchanged, and so does null.
        if (phone == null || phone.contains("-") || !phone.matches("\\d+")) {
            return phone;
        }
        return "86-" + phone;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 is 27.5 and becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 长按号码时的菜单：复制号码、存入通讯录
     */
    public static void showLongClickMenu(final Context context, final String mobile, final String name) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"复制号码", "存入通讯录"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 copies the number; any other item opens the contacts insert
                        // screen with the name and number filled in.
                        if (which == 0) {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText(name, mobile));
                        } else {
                            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, mobile);
                            // NEW_TASK lets the start succeed when the context isn't an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }).show();
    }
}
