// Stand-in for KLog (com.socks.library): the log calls this app makes (e, i, json), written to
// android.util.Log. Calls without a tag log under "KLog"; json() pretty-prints a JSON object or
// array and logs it line by line (logcat cuts single entries at about 4000 characters).
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void json(String jsonFormat) {
        json(DEFAULT_TAG, jsonFormat);
    }

    public static void json(String tag, String jsonFormat) {
        String text;
        if (jsonFormat == null) {
            text = "null";
        } else {
            String trimmed = jsonFormat.trim();
            try {
                if (trimmed.startsWith("{")) {
                    text = new JSONObject(trimmed).toString(4);
                } else if (trimmed.startsWith("[")) {
                    text = new JSONArray(trimmed).toString(4);
                } else {
                    text = jsonFormat;
                }
            } catch (JSONException e) {
                text = jsonFormat;
            }
        }
        for (String line : text.split("\n")) {
            Log.d(tag, line);
        }
    }
}
