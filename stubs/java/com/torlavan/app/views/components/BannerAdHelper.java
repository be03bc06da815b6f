/*
 * Stand-in for the app's ad banner (an ad service, not available here): it keeps the settings MainActivity
 * gives it and shows no ad.
 */
package com.torlavan.app.views.components;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * The ad banner of MainActivity. No ad is ever shown; showIfNeeded only logs that.
 */
public class BannerAdHelper {
    private static final String TAG = "BannerAdHelper";

    private final Activity activity;

    private int[] settings = new int[0];

    public BannerAdHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes the four numbers the real banner was configured with; they are only kept.
     */
    public void configure(int first, int second, int third, int fourth) {
        settings = new int[]{first, second, third, fourth};
    }

    public void showIfNeeded() {
        Log.d(TAG, "No ad banner shown in " + activity.getClass().getSimpleName()
                + " (settings " + Arrays.toString(settings) + ")");
    }
}
