// Stand-in for the Smart display SDK's logger (the display SDK is not served), named as the code
// calls it: g the shared logger, e a debug line, c a debug line with a tag. Writes to logcat.
package com.smartadserver.android.library.util.g;

import android.util.Log;

public class a {
  private static final a INSTANCE = new a();

  public static a g() {
    return INSTANCE;
  }

  public void e(String message) {
    Log.d("SASDisplay", message);
  }

  public void c(String tag, String message) {
    Log.d(tag, message);
  }
}
