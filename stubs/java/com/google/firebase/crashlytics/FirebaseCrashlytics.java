// Stand-in for Firebase Crashlytics (not served): writes its log lines to the Android log
// instead of sending crash reports.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
  private static final String TAG = "Crashlytics";
  private static FirebaseCrashlytics instance;
  private boolean enabled;
  private String userId;

  private FirebaseCrashlytics() {
  }

  public static synchronized FirebaseCrashlytics getInstance() {
    if (instance == null) {
      instance = new FirebaseCrashlytics();
    }
    return instance;
  }

  public void setCrashlyticsCollectionEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setUserId(String id) {
    userId = id;
  }

  public void log(String message) {
    Log.i(TAG, (userId == null ? "" : "[" + userId + "] ") + message);
  }
}
