/*
 * Stand-in for Crashlytics (com.crashlytics.android, not served by any registry here), the crash reporting
 * service. It reports nothing remote: the user identifier is only kept in memory.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * The crash reporting kit passed to Fabric.with.
 */
public class Crashlytics extends Kit {
    private static volatile String userIdentifier;

    /**
     * Names the user that later crash reports would be attached to.
     */
    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
