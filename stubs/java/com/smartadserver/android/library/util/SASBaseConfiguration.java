// Stand-in for the Smart display SDK's configuration as its internals read it (the display SDK is
// not served): the shared configuration (SASConfiguration), the SDK key its logs carry, the ad
// call base URL (the setting raltalor.ads.baseUrl), the user's identity and consent, the ad call
// timeout in ms, and whether it is configured (its logs are then primary).
package com.smartadserver.android.library.util;

import com.smartadserver.android.coresdk.util.identity.UserIdentifier;

public abstract class SASBaseConfiguration {
  public static SASBaseConfiguration getSharedInstance() {
    return SASConfiguration.getSharedInstance();
  }

  public abstract String getSdkKey();

  public String getBaseUrl() {
    return System.getProperty("raltalor.ads.baseUrl", "");
  }

  public abstract UserIdentifier getIdentity();

  public int getAdCallTimeout() {
    return 10000;
  }

  public abstract boolean isConfigured();
}
