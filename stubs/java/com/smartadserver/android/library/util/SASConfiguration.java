// Stand-in for the Smart display SDK's configuration (the display SDK is not served): keeps the
// site id it is configured with and the two flags that the code sets (q, whose meaning its use
// does not show, and setLoggingEnabled); configuring also sets the core SDK's context. Its
// internals read it as SASBaseConfiguration.
package com.smartadserver.android.library.util;

import android.content.Context;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.coresdk.util.identity.UserIdentifier;

public class SASConfiguration extends SASBaseConfiguration {
  private static final SASConfiguration INSTANCE = new SASConfiguration();
  private int siteId;
  private boolean configured;
  private boolean flagQ;
  private boolean loggingEnabled;
  private Context context;
  private UserIdentifier identifier;

  public static SASConfiguration getSharedInstance() {
    return INSTANCE;
  }

  public synchronized void configure(Context context, int siteId) {
    this.siteId = siteId;
    this.context = context.getApplicationContext();
    SdkUtils.init(context);
    configured = true;
  }

  public synchronized void q(boolean value) {
    flagQ = value;
  }

  public synchronized void setLoggingEnabled(boolean value) {
    loggingEnabled = value;
  }

  @Override
  public synchronized String getSdkKey() {
    return String.valueOf(siteId);
  }

  @Override
  public synchronized UserIdentifier getIdentity() {
    if (identifier == null && context != null) {
      identifier = new UserIdentifier(context, false, null);
    }
    return identifier;
  }

  @Override
  public synchronized boolean isConfigured() {
    return configured;
  }
}
