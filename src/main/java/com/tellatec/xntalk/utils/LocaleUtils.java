/*
 * Switches the language of the app's resources. needUpdateLocale tells whether updateLocale would
 * change the language, and updateLocale pushes the new locale into the resources' configuration.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 应用内语言切换
 */
public class LocaleUtils {

    public static final Locale LOCALE_CHINESE = Locale.CHINESE;
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;

    /**
     * 当前语言与 locale 不同时需要更新
     */
    public static boolean needUpdateLocale(Context context, Locale locale) {
        Locale current = context.getResources().getConfiguration().locale;
        // Only the language part is compared, so zh_CN and zh_TW count as the same; a null locale
        // never needs an update.
        return locale != null && !locale.getLanguage().equals(current.getLanguage());
    }

    public static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Edits the live configuration object and then pushes it to the resources, so strings
        // loaded after this call use the new locale.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
