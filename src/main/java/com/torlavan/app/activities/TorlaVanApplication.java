/*
 * Application class that keeps the application context in a static field for code that has no
 * Context, and installs LeakCanary except in LeakCanary's own analyzer process. It also picks the
 * notifications provider authority from the package name.
 */
package com.torlavan.app.activities;

import com.squareup.leakcanary.LeakCanary;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

public class TorlaVanApplication extends MultiDexApplication {
  private static Context appContext;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set before the analyzer-process early return, so the context is available in every process.
    TorlaVanApplication.setAppContext(getApplicationContext());

    if (LeakCanary.isInAnalyzerProcess(this)) {
      return;
    }
    LeakCanary.install(this);
  }

  public static Context getAppContext() {
    return TorlaVanApplication.appContext;
  }

  public static void setAppContext(final Context ctx) {
    TorlaVanApplication.appContext = ctx;
  }

  public static String getNotificationsAuthority() {
    if (isFreeBuild()) {
      return "com.torlavan.notifications.provider";
    } else {
      return "com.torlavan.notifications.provider.pro";
    }
  }

  public static boolean isFreeBuild() {
    final Context appContext = TorlaVanApplication.getAppContext();
    Log.d("FooLibrary", appContext.getPackageName());
    // Any package name containing "pro" in any letter case counts as the paid build. This needs
    // onCreate to have stored the context first.
    return !appContext.getPackageName().toLowerCase().contains("pro");
  }
}
