/*
 * Downloads a JSON list of notices in the background and posts at most one of them as a system
 * notification on each run. Constructing the object starts a FetchTask. Its doInBackground records
 * the app version code and default locale in outer fields, then downloads the body. onPostExecute
 * parses the body and passes its "notifications" array to processNotifications. That method
 * filters entries by version, locale, date and the ids already shown, which are kept as one string
 * in the default shared preferences. It shows the first entry that passes and appends that entry's
 * id to the string.
 */
package com.torlavan.app.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.torlavan.app.MainActivity;
import com.torlavan.app.common.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteNotifier {
    private static final String NOTIFICATION_URL = "https://notices.example/post-tracker/master/notifications";
    /**
     * The preferences key reuses the URL text itself.
     */
    private static final String NOTIFICATION_IDS_KEY = NOTIFICATION_URL;
    /**
     * The locale value that matches every device, and the default for entries with no "locale".
     */
    private static final String COMMON_LOCALE = "all";
    /**
     * locale and appVersionCode are written in doInBackground before the download and read later
     * by processNotifications.
     */
    private String locale;
    private int appVersionCode;

    public RemoteNotifier(Context context) {
        // The task starts during construction, and no handle to it is kept.
        new FetchTask(context).execute();
    }

    private String getCurrentDate() {
        Date date = new Date();
        // Yields today as yyyy-MM-dd in the device's time zone; an entry's "date" must equal this
        // text exactly to pass.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        return dt.format(date);
    }

    private class FetchTask extends AsyncTask<Void, Void, String> {
        private Context context;

        public FetchTask(Context context) {
            this.context = context;
        }

        private void processNotifications(JSONArray notifications) {
            // Empty when no notice has been shown yet.
            String readIds = PreferenceManager.getDefaultSharedPreferences(context).getString(NOTIFICATION_IDS_KEY, "");
            for (int i = 0; i < notifications.length(); i++) {
                JSONObject item = notifications.optJSONObject(i);
                // An entry that is not a JSON object ends processing of the whole array, not just
                // that entry.
                if (item == null) {
                    return;
                }

                // An absent version reads as -1.
                int requiredVersion = item.optInt("version", -1);

                // a non-positive version matches every app version
                if (requiredVersion > 0 && requiredVersion != appVersionCode) {
                    continue;
                }

                String remoteLocale = item.optString("locale", COMMON_LOCALE);
                // Comparison is exact against Locale.toString, so with device locale "en_US"
                // entries marked "all" or "en_US" pass but "en" does not.
                if (!TextUtils.equals(COMMON_LOCALE, remoteLocale) && !TextUtils.equals(remoteLocale, locale)) {
                    continue;
                }

                String remoteDate = item.optString("date", "");
                String currentDate = getCurrentDate();
                // An empty date matches any day; any other value must equal today's date.
                if (!remoteDate.isEmpty() && !currentDate.equals(remoteDate)) {
                    continue;
                }

                // A missing id reads as 0. Shown ids are stored as "id;" pieces, so after ids 7
                // and 12 the stored text is "7;12;". Whole ids are compared, so 2 is not taken for 12.
                int notificationId = item.optInt("id");
                if ((";" + readIds).contains(";" + notificationId + ";")) {
                    continue;
                }

                showNotification(item, notificationId);

                // The id is saved before returning so the notice is not shown again; the return
                // keeps each run to one notice.
                String updatedIds = readIds + notificationId + ";";
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(NOTIFICATION_IDS_KEY, updatedIds).apply();
                return;
            }
        }

        private void showNotification(JSONObject item, int notificationId) {
            Intent resultIntent;
            // A non-empty "action" is opened as a VIEW intent on that URI in a new task; otherwise
            // the tap opens MainActivity.
            if (!TextUtils.equals("", item.optString("action", ""))) {
                resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.optString("action", "")));
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                resultIntent = new Intent(context, MainActivity.class);
            }

            // The notice id serves as the request code, so notices with different ids get separate
            // pending intents.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, notificationId, resultIntent, 0);

            String text = item.optString("text", "");
            Notification notification = new NotificationCompat.Builder(context, AppUtils.defaultChannelId)
                    .setContentTitle(item.optString("title", ""))
                    .setContentText(text)
                    .setSmallIcon(R.drawable.ic_launcher_white)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setContentIntent(resultPendingIntent)
                    .build();

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is ensured before notify, since the builder names
            // AppUtils.defaultChannelId.
            AppUtils.ensureNotificationChannel(notificationManager);
            // Auto-cancel removes the notification when it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(notificationId, notification);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // If the lookup fails, appVersionCode stays 0, so only entries without a positive
                // version pass.
                appVersionCode = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            locale = Locale.getDefault().toString();

            StringBuilder result = new StringBuilder();
            URL url = null;
            try {
                // The system property torlavan.notices.url lets tests and the start use the
                // stand-in server; the key of the shown ids stays NOTIFICATION_URL.
                url = new URL(System.getProperty("torlavan.notices.url", NOTIFICATION_URL));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                InputStream in = urlConnection.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, which leaves the JSON parseable.
                    result.append(line);
                }

                urlConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure cancels the task, so onPostExecute does not run and nothing is
                // shown.
                cancel(true);
            }
            return result.toString();
        }

        @Override
        protected void onPostExecute(String body) {
            // An empty body, such as one from an empty response, is skipped without parsing.
            if (!TextUtils.equals("", body)) {
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(body);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                JSONArray array = jObj.optJSONArray("notifications");

                // A body with no "notifications" array, or a task with no context, stops here.
                if (array == null || context == null) {
                    return;
                }

                processNotifications(array);
            }
        }
    }
}
