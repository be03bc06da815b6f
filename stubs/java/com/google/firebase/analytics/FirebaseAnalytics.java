/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics, not served by any registry here), the
 * analytics service. Nothing is sent anywhere: each event is written to the debug log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs the app's analytics events with Log.d under the tag "FirebaseAnalytics".
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        synchronized (FirebaseAnalytics.class) {
            if (instance == null) {
                instance = new FirebaseAnalytics();
            }
            return instance;
        }
    }

    /**
     * Logs the event with its parameters as "name {key=value, ...}".
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name).append(" {");
        if (params != null) {
            boolean first = true;
            for (String key : params.keySet()) {
                if (!first) {
                    text.append(", ");
                }
                text.append(key).append('=').append(params.get(key));
                first = false;
            }
        }
        Log.d(TAG, text.append('}').toString());
    }

    /**
     * Names of event parameters.
     */
    public static class Param {
        public static final String ITEM_ID = "item_id";

        public static final String ITEM_NAME = "item_name";
    }

    /**
     * Names of events.
     */
    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
