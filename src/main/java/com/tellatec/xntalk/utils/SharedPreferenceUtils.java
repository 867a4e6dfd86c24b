/*
 * Reads and writes typed values in the config preferences file. putValue picks the editor method
 * from the value's runtime type, and getValue picks the getter from the default's runtime type, so
 * a value must be read back with a default of the same type it was stored with.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 共享参数存取(config)，按默认值/存入值的类型选择存储方式
 */
public class SharedPreferenceUtils {

    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 存数据到共享参数；null 时删除该键
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    /**
     * 取出config值，类型与默认值相同；没有存过时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, T defValue) {
        SharedPreferences sp = getSp(context);
        // Checked first, so a missing key returns defValue itself, even when it is null.
        if (!sp.contains(key)) {
            return defValue;
        }
        Object value;
        if (defValue instanceof Long) {
            value = sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            value = sp.getFloat(key, (Float) defValue);
        } else {
            // If the stored value's type differs from defValue's, the SharedPreferences getter
            // throws ClassCastException.
            value = sp.getString(key, (String) defValue);
        }
        // Unchecked cast: T is taken on trust from defValue's type.
        return (T) value;
    }
}
