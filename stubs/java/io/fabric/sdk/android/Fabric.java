/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served by any registry here), the entry point of the
 * Crashlytics crash reporting service. Nothing is sent anywhere: the first call to with() keeps the
 * application context and the kits in memory.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the kits the app starts with. Like the real library, only the first call sets them up; later
 * calls return the same instance.
 */
public class Fabric {
    private static Fabric singleton;

    private final Context context;

    private final List<Kit> kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = Collections.unmodifiableList(Arrays.asList(kits.clone()));
    }

    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            if (singleton == null) {
                Context appContext = context.getApplicationContext();
                singleton = new Fabric(appContext != null ? appContext : context, kits);
            }
            return singleton;
        }
    }
}
