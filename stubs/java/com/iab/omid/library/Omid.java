// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: Omid (activate, isActive).
package com.iab.omid.library;

import android.content.Context;

public final class Omid {
  private static boolean active;

  private Omid() {
  }

  public static synchronized void activate(Context context) {
    active = true;
  }

  public static synchronized boolean isActive() {
    return active;
  }
}
