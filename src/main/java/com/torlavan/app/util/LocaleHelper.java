package com.torlavan.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language chosen in the settings (prefLocale) to the app's resources. Until the user
 * chooses one, the device's language stays in force.
 */
public class LocaleHelper {

    /**
     * Applies the saved language to the activity's resources and the application's. Activities
     * call it before they inflate their layout, so the layout's texts come in that language.
     */
    public static void applySavedLanguage(Activity activity) {
        setLanguage(activity, getLanguage(activity));
    }

    /**
     * The language chosen in the settings ("uk", "ru" or "en"), "" when none was chosen.
     */
    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PreferencesHelper.PREF_LOCALE, "");
    }

    /**
     * Makes the language the default locale and applies it to the resources of the context and of
     * the application, so the screens opened next show it. A blank language changes nothing.
     */
    public static void setLanguage(Context context, String language) {
        if (AppUtils.isBlank(language)) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);

        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext.getResources() != context.getResources()) {
            updateResources(appContext.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
