package com.torlavan.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.torlavan.app.activities.TorlaVanApplication;
import com.torlavan.app.model.SortOrder;
import com.torlavan.app.model.TrackStatus;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reads and writes the app's settings in the default shared preferences, the file the settings
 * screen (xml/settings) writes. The keys of that screen are the PREF_* names below; the account
 * values, the sort orders and the day of the last warning are written by code only. Getters take
 * a Context (the application context is used when it is null); setters use
 * TorlaVanApplication.getAppContext().
 */
public class PreferencesHelper {

    private static final String PREF_PHONE_NUMBER = "prefPhoneNumber";
    private static final String PREF_API_KEY = "prefApiKey";
    private static final String PREF_PROFILE_BARCODE = "prefProfileBarcode";
    /**
     * One key per list: the status name is appended, e.g. "prefSortOrderACTIVE".
     */
    private static final String PREF_SORT_ORDER = "prefSortOrder";
    private static final String PREF_DESCRIPTION_TEMPLATE = "prefDescriptionTemplate";
    private static final String PREF_SMS_TEMPLATE = "prefSmsTemplate";
    private static final String PREF_HIDE_PAYER_TYPE = "prefHidePayerType";
    private static final String PREF_INDICATOR = "prefIndicator";
    private static final String PREF_INDICATOR_COLOR = "prefIndicatorColor1";
    private static final String PREF_AUDIO = "prefAudio";
    private static final String PREF_VIBRATION = "prefVibration";
    private static final String PREF_DISABLE_NOTIFICATIONS = "prefDisableNotifications";
    /**
     * Also read by LocaleHelper, which applies only a language the user chose.
     */
    static final String PREF_LOCALE = "prefLocale";
    private static final String PREF_SYNC_FREQUENCY = "prefSyncFrequency";
    private static final String PREF_USE_AUTO_IMPORT = "prefUseAutoImport";
    private static final String PREF_USE_AUTO_IMPORT_BACK_DECLARATION = "prefUseAutoImportBackDeclaration";
    private static final String PREF_KEEP_DAYS_WARNING = "prefKeepDaysWarning";
    /**
     * Day of the last storage warning as yyyy-MM-dd.
     */
    private static final String PREF_KEEP_DAYS_LAST_WARNING = "prefKeepDaysLastWarning";
    private static final String PREF_USE_WIFI_ONLY = "prefUseWifiOnly";
    private static final String PREF_START_TIME = "prefStartTime";
    private static final String PREF_END_TIME = "prefEndTime";
    private static final String PREF_SEND_SMS_TRACK_NO = "prefSendSmsTrackNo";
    private static final String PREF_SHARE_OPTION = "prefShareOption";

    /**
     * Placeholders as AppUtils.formatMessage fills them: {1} recipient's first word of name, {2}
     * cargo description. The same text is the default of prefDescriptionTemplate in xml/settings.
     */
    private static final String DEFAULT_DESCRIPTION_TEMPLATE = "{1} {2}";
    /**
     * Placeholders as AppUtils.fillTemplateForSummary fills them: {5} recipient's second word of
     * name, {1} number, {3} delivery date, {4} delivery cost. The same text is the default of
     * prefSmsTemplate in xml/settings.
     */
    private static final String DEFAULT_SMS_TEMPLATE = "Hello {5}! Your parcel {1} arrives {3}. Delivery cost: {4} UAH.";
    /**
     * Minutes between syncs; 0 turns the periodic sync off.
     */
    private static final int DEFAULT_SYNC_FREQUENCY = 60;
    private static final int DEFAULT_INDICATOR_COLOR = Color.GREEN;
    /**
     * Equal start and end times leave no quiet period, so the sync always runs.
     */
    private static final String DEFAULT_TIME = "00:00";
    /**
     * The languages the settings screen offers (values of the prefLocale list).
     */
    private static final List<String> LANGUAGES = Arrays.asList("uk", "ru", "en");
    private static final String DEFAULT_LANGUAGE = "en";

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context != null ? context : TorlaVanApplication.getAppContext());
    }

    private static SharedPreferences.Editor edit() {
        return getPreferences(TorlaVanApplication.getAppContext()).edit();
    }

    private static String formatToday() {
        return AppUtils.formatDate(new Date(), "yyyy-MM-dd");
    }

    /**
     * Today at the stored time of day ("HH:mm"); an unreadable value counts as the default.
     */
    private static Date getTodayAt(Context context, String key) {
        String value = getPreferences(context).getString(key, DEFAULT_TIME);
        int hour = 0;
        int minute = 0;
        try {
            String[] parts = value.split(":");
            hour = Integer.parseInt(parts[0].trim());
            minute = Integer.parseInt(parts[1].trim());
        } catch (Exception e) {
            hour = 0;
            minute = 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * The user's phones as a comma-separated list, "" when none is saved.
     */
    public static String getPhoneNumber(Context context) {
        return getPreferences(context).getString(PREF_PHONE_NUMBER, "");
    }

    public static void setPhoneNumber(String phoneNumber) {
        edit().putString(PREF_PHONE_NUMBER, phoneNumber).apply();
    }

    public static String getApiKey(Context context) {
        return getPreferences(context).getString(PREF_API_KEY, "");
    }

    public static void setApiKey(String apiKey) {
        edit().putString(PREF_API_KEY, apiKey).apply();
    }

    public static String getProfileBarcode(Context context) {
        return getPreferences(context).getString(PREF_PROFILE_BARCODE, "");
    }

    public static void setProfileBarcode(String barcode) {
        edit().putString(PREF_PROFILE_BARCODE, barcode).apply();
    }

    /**
     * The order saved for the list of that status, SortOrder.DEFAULT until one is chosen.
     */
    public static SortOrder getSortOrder(Context context, TrackStatus status) {
        int value = getPreferences(context).getInt(PREF_SORT_ORDER + status.name(), SortOrder.DEFAULT.ordinal());
        return SortOrder.fromInteger(value);
    }

    public static void setSortOrder(SortOrder sortOrder, TrackStatus status) {
        edit().putInt(PREF_SORT_ORDER + status.name(), sortOrder.ordinal()).apply();
    }

    public static String getDescriptionTemplate(Context context) {
        return getPreferences(context).getString(PREF_DESCRIPTION_TEMPLATE, DEFAULT_DESCRIPTION_TEMPLATE);
    }

    public static String getSmsTemplate(Context context) {
        return getPreferences(context).getString(PREF_SMS_TEMPLATE, DEFAULT_SMS_TEMPLATE);
    }

    public static boolean isHidePayerType(Context context) {
        return getPreferences(context).getBoolean(PREF_HIDE_PAYER_TYPE, false);
    }

    public static boolean isIndicatorEnabled(Context context) {
        return getPreferences(context).getBoolean(PREF_INDICATOR, true);
    }

    /**
     * The light colour stored as "#rrggbb"; green when unset or unreadable.
     */
    public static int getIndicatorColor() {
        String value = getPreferences(TorlaVanApplication.getAppContext()).getString(PREF_INDICATOR_COLOR, null);
        if (AppUtils.isBlank(value)) {
            return DEFAULT_INDICATOR_COLOR;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return DEFAULT_INDICATOR_COLOR;
        }
    }

    /**
     * The chosen notification sound; the system's default notification sound until one is chosen,
     * null when "Silent" was chosen (RingtonePreference stores "").
     */
    public static Uri getAudioUri(Context context) {
        String value = getPreferences(context).getString(PREF_AUDIO, null);
        if (value == null) {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        return value.length() == 0 ? null : Uri.parse(value);
    }

    public static boolean isVibrationEnabled(Context context) {
        return getPreferences(context).getBoolean(PREF_VIBRATION, true);
    }

    public static boolean isNotificationsDisabled(Context context) {
        return getPreferences(context).getBoolean(PREF_DISABLE_NOTIFICATIONS, false);
    }

    /**
     * The chosen language ("uk", "ru" or "en"); until one is chosen, the device's language when it
     * is one of those, else "en". It is also the suffix of the FAQ page (faq-uk.html).
     */
    public static String getLocale(Context context) {
        String value = getPreferences(context).getString(PREF_LOCALE, null);
        if (AppUtils.isBlank(value)) {
            value = Locale.getDefault().getLanguage();
        }
        return LANGUAGES.contains(value) ? value : DEFAULT_LANGUAGE;
    }

    /**
     * Minutes between background syncs, 0 = off.
     */
    public static int getSyncFrequency(Context context) {
        String value = getPreferences(context).getString(PREF_SYNC_FREQUENCY, String.valueOf(DEFAULT_SYNC_FREQUENCY));
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return DEFAULT_SYNC_FREQUENCY;
        }
    }

    public static boolean isUseAutoImport(Context context) {
        return getPreferences(context).getBoolean(PREF_USE_AUTO_IMPORT, true);
    }

    public static boolean isUseAutoImportBackDeclaration(Context context) {
        return getPreferences(context).getBoolean(PREF_USE_AUTO_IMPORT_BACK_DECLARATION, true);
    }

    public static boolean isKeepDaysWarningEnabled(Context context) {
        return getPreferences(context).getBoolean(PREF_KEEP_DAYS_WARNING, true);
    }

    /**
     * True when the storage warning check already ran today.
     */
    public static boolean isKeepDaysLastWarningToday(Context context) {
        return formatToday().equals(getPreferences(context).getString(PREF_KEEP_DAYS_LAST_WARNING, ""));
    }

    public static void setKeepDaysLastWarningToday() {
        edit().putString(PREF_KEEP_DAYS_LAST_WARNING, formatToday()).apply();
    }

    public static boolean isUseWifiOnly(Context context) {
        return getPreferences(context).getBoolean(PREF_USE_WIFI_ONLY, false);
    }

    /**
     * Start of the quiet period (no background sync): today at the stored time.
     */
    public static Date getStartTime(Context context) {
        return getTodayAt(context, PREF_START_TIME);
    }

    /**
     * End of the quiet period: today at the stored time.
     */
    public static Date getEndTime(Context context) {
        return getTodayAt(context, PREF_END_TIME);
    }

    public static boolean isSendSmsToTrackNo(Context context) {
        return getPreferences(context).getBoolean(PREF_SEND_SMS_TRACK_NO, false);
    }

    public static boolean isShareOptionEnabled(Context context) {
        return getPreferences(context).getBoolean(PREF_SHARE_OPTION, false);
    }
}
