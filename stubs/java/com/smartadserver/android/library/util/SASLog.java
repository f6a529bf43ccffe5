// Stand-in for the Smart display SDK's logger (the display SDK is not served): debug lines, with
// or without a tag, to logcat.
package com.smartadserver.android.library.util;

import android.util.Log;

public class SASLog {
  private static final SASLog INSTANCE = new SASLog();

  public static SASLog getSharedInstance() {
    return INSTANCE;
  }

  public void logDebug(String message) {
    Log.d("SASDisplay", message);
  }

  public void logDebug(String tag, String message) {
    Log.d(tag, message);
  }
}
