/*
 * Gathers unrelated helpers used across the app: list sizing inside scroll views, network and
 * device identifiers, URL extraction, screen and navigation bar sizes, image and file handling,
 * WebView cache cleanup and an IM friend-request notice. Several helpers reach the app through
 * GlobalContext.getInstance instead of a passed context. getUUID keeps its result through
 * SharedPreferenceUtils, getCompleteUrl builds on getUrlFromHtml, and both URL helpers share
 * URL_PATTERN.
 */
package com.tellatec.xntalk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.xntalk.app.GlobalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备、网络、文件、文本等杂项工具
 */
public class Utility {

    /**
     * Matches http, https or ftp links and stops at whitespace, quotes, angle brackets or
     * parentheses, so a link inside an HTML attribute or a markdown image ends before its closing
     * delimiter.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("(https?|ftp)://[^\\s'\"<>()]+");

    /**
     * ListView 放在 ScrollView 中时，按所有子项高度设置它的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Without an adapter the list height is left as it is.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) asks each row for its natural size with no limit, because the list has
            // no usable height of its own inside a scroll view.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows; for example, three rows of 100 px with 2 px
        // dividers give 304. max(..., 0) keeps an empty list from subtracting a divider.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, or no active connected network, gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 设备号；取不到 IMEI 时用 ANDROID_ID
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIMEI(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId needs the phone-state permission; without it the SecurityException
                // is caught and the ANDROID_ID fallback is used.
                id = tm.getDeviceId();
            }
        } catch (SecurityException ignored) {
            // 没有读取手机状态权限
        }
        // Both a null and an empty device id fall back to ANDROID_ID.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    /**
     * 本机 IPv4 地址：wifi 时取 wifi 地址，否则取第一个非回环地址；取不到时为 ""
     */
    public static String getLocalIPAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // An address of 0 means wifi has no address yet, so the interface scan below is used
        // instead.
        if (wifi != null && wifi.isWifiEnabled() && wifi.getConnectionInfo() != null
                && wifi.getConnectionInfo().getIpAddress() != 0) {
            int ip = wifi.getConnectionInfo().getIpAddress();
            // The wifi address int is little-endian, so its lowest byte is the first octet; for
            // example, 0x6401A8C0 gives 192.168.1.100.
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Returns the first IPv4 address that isn't loopback, in interface enumeration
                    // order; IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // 无网络接口
        }
        return "";
    }

    /**
     * 本机唯一标识，首次生成后保存
     */
    public static String getUUID() {
        Context context = GlobalContext.getInstance();
        // A missing key returns the default and triggers generation below. The new id is saved, so
        // later calls return the same value until DataCleanManager.cleanSharedPreference or a data
        // wipe clears the config file.
        String uuid = SharedPreferenceUtils.getValue(context, "device_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferenceUtils.putValue(context, "device_uuid", uuid);
        }
        return uuid;
    }

    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isMobileNO(String mobile) {
        // Exactly 11 digits starting with 1, such as 13800000000; numbers that carry an 86- prefix
        // fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 文本中的关键字(忽略大小写)全部标红
     */
    public static SpannableStringBuilder highlight(String text, String key) {
        // A null text yields an empty builder.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(key)) {
            return builder;
        }
        // quote makes the key literal, so a symbol such as a dot matches only itself. Each
        // case-insensitive hit gets its own red span; for example, key HELLO in "Hello hello"
        // marks 0-5 and 6-11.
        Matcher matcher = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE).matcher(text);
        while (matcher.find()) {
            builder.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 32 位小写 MD5
     */
    public static String md5(String text) {
        // Delegates to EncryptUtil.MD5, so the output is the same 32-char lowercase hex.
        return EncryptUtil.MD5(text);
    }

    /**
     * 文本中的第一个网址，没有时为空串（text 为 null 时为 null）
     */
    public static String getUrlFromHtml(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = URL_PATTERN.matcher(text);
        // Only the first match is returned.
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * 从 &lt;img src='...'/&gt; 或 ![标题](地址 '说明') 中取出图片地址；取不到时原样返回
     */
    public static String getCompleteUrl(String tag) {
        String url = getUrlFromHtml(tag);
        // When no link is found, the tag itself comes back; a null tag returns null.
        return !TextUtils.isEmpty(url) ? url : tag;
    }

    public static boolean isCompleteUrl(String url) {
        // Uses matches, so the whole string must be one link; any surrounding text gives false.
        return url != null && URL_PATTERN.matcher(url).matches();
    }

    /**
     * 虚拟导航栏高度，没有时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point usable = new Point();
        Point real = new Point();
        display.getSize(usable);
        display.getRealSize(real);
        // A narrower usable width means the bar sits at the side, which this method reports as 0.
        // Otherwise it returns the height gap; for example, real height 2340 and usable height
        // 2214 give 126.
        return usable.x < real.x ? 0 : Math.max(real.y - usable.y, 0);
    }

    /**
     * 虚拟导航栏大小：屏幕实际大小与可用大小之差
     */
    public static Point getNavigationBarSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point usable = new Point();
        Point real = new Point();
        display.getSize(usable);
        display.getRealSize(real);
        // A side bar gives the width gap with the usable height, a bottom bar gives the usable
        // width with the height gap, and no gap gives (0, 0).
        if (usable.x < real.x) {
            return new Point(real.x - usable.x, usable.y);
        }
        if (usable.y < real.y) {
            return new Point(usable.x, real.y - usable.y);
        }
        return new Point();
    }

    /**
     * 按比例缩小读取本地图片，长边不超过 1280
     */
    public static Bitmap lessenUriImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int size = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits; for example, 4000 px becomes 2000 px
        // and then 1000 px at size 4. For an unreadable path the size is -1, the loop is skipped
        // and the second decode returns null.
        while (size / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把 assets 中的文件复制到 dest；isCover 为 false 且文件已存在时不复制
     */
    public static void copyFromAssetsToSdcard(boolean isCover, String source, String dest) {
        File file = new File(dest);
        // An existing dest is kept unless isCover is true.
        if (!isCover && file.exists()) {
            return;
        }
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = GlobalContext.getInstance().getAssets().open(source);
            out = new FileOutputStream(dest);
            // An IOException from opening the asset or copying lands in the catch below.
            ZipExtractorTask.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A partial output is removed only if dest was opened; if opening the asset fails, an
            // existing dest stays.
            if (out != null) {
                file.delete();
            }
        } finally {
            // Each stream is closed in its own try, so a failed close of one doesn't skip the
            // other.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 清除 WebView 的缓存目录与数据库
     */
    public static void clearWebViewCache() {
        Context context = GlobalContext.getInstance();
        // Deletes the WebView databases and cache directories; missing ones are passed over
        // because deleteDatabase and the delete calls just return false.
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        deleteFile(new File(context.getCacheDir(), "webviewCache"));
        deleteFile(new File(context.getCacheDir(), "org.chromium.android_webview"));
    }

    private static void deleteFile(File file) {
        // Goes depth first, removing children before their directory, since a non-empty directory
        // can't be deleted; for a plain file listFiles returns null.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 用系统中能打开该类型的应用打开文件
     */
    public static void openFile(Context context, File file) {
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // NEW_TASK allows the start from a context that isn't an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 发好友请求后通知对方(自定义通知，id 为 "1")
     */
    public static void sendNorification(Context context, Union union, String imId) {
        JSONObject content = new JSONObject();
        // The receiver gets a JSON object with id "1" and a message that begins with the sender's
        // nickname.
        content.put("id", "1");
        content.put("message", union.getNickName() + " 请求添加您为好友");
        CustomNotification notification = new CustomNotification();
        // Addressed to the peer's IM account as a one-to-one session.
        notification.setSessionId(imId);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content.toJSONString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
