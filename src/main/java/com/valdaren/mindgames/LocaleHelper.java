/*
 * Applies a language code such as "tr" to a context's resources and stores it in the private
 * LocaleHelper preferences, from which getLanguage reads it back. The code is saved before the
 * configuration changes, and the process-wide default locale is changed too.
 */
package com.valdaren.mindgames;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's resources to the player's language and keeps the choice, so that menu
 * labels and level texts follow it: values/ holds English, values-tr/ Turkish.
 */
public class LocaleHelper {
    private static final String PREFS = "LocaleHelper";
    private static final String LANGUAGE = "language";

    public static void setLocale(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LANGUAGE, language).apply();
        Locale locale = new Locale(language);
        // Changes the default for the whole process, so getLanguage's fallback now returns this
        // code as well.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The language last set, or the device's before any.
     */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(LANGUAGE, Locale.getDefault().getLanguage());
    }
}
