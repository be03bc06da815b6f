/*
 * Reads the device's active network through the system ConnectivityManager to tell whether it is
 * online and whether that network is Wi-Fi. It also fetches an address's body as text with a
 * blocking GET. Failures come back as false or "" rather than as exceptions.
 */
package com.torlavan.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

    private static final String TAG = "NetworkUtils";
    /**
     * Applies both to connecting and to each wait for data while reading.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager gives null, which both checks treat as offline.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True when the device has a connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the connected network is Wi-Fi.
     */
    @SuppressWarnings("deprecation")
    public static boolean isOnWifi(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Being connected is not enough: a connected mobile network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The body of an HTTP GET of the address as UTF-8 text; "" when it can't be fetched or the
     * answer is not a success. Never null. Runs on the calling thread.
     */
    public static String loadContent(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);

            int code = connection.getResponseCode();
            // Any code outside 200–299 gives "", for example 304 or 404.
            if (code < 200 || code >= 300) {
                Log.w(TAG, "GET " + url + " answered " + code);
                return "";
            }

            InputStream input = connection.getInputStream();
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                // All bytes are gathered before decoding, so a multi-byte UTF-8 character split
                // across two reads still decodes whole.
                return output.toString("UTF-8");
            } finally {
                input.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "GET " + url + " failed", e);
            return "";
        } finally {
            // The connection is null when the URL could not be built or opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
