package com.torlavan.app.common;

/**
 * Stands for the BuildConfig class that the original Gradle build generated for this package.
 * Only the field the code reads is kept: ADD_SMS_FEATURES switches on the SMS import and the
 * SMS auto-import jobs (the Add screen's SMS button, the settings' auto-import group).
 */
public final class BuildConfig {
  public static final boolean ADD_SMS_FEATURES = true;
}
