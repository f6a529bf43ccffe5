// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: Omid (activate, isActive).
package d.e.a.a.a;

import android.content.Context;

public final class a {
  private static boolean active;

  private a() {
  }

  public static synchronized void a(Context context) {
    active = true;
  }

  public static synchronized boolean b() {
    return active;
  }
}
