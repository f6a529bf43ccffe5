// Stand-in for the Smart display SDK's configuration (the display SDK is not served): keeps the
// site id it is configured with and the two flags that the code sets through q and r, the names
// under which it calls them.
package com.smartadserver.android.library.util;

import android.content.Context;

public class SASConfiguration {
  private static final SASConfiguration INSTANCE = new SASConfiguration();
  private int siteId;
  private boolean configured;
  private boolean flagQ;
  private boolean flagR;

  public static SASConfiguration getSharedInstance() {
    return INSTANCE;
  }

  public synchronized void configure(Context context, int siteId) {
    this.siteId = siteId;
    configured = true;
  }

  public synchronized void q(boolean value) {
    flagQ = value;
  }

  public synchronized void r(boolean value) {
    flagR = value;
  }
}
