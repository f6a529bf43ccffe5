// Stand-in for the Smart display SDK's configuration as its internals read it (the display SDK is
// not served), named as the code calls it: w the shared configuration (SASConfiguration), k the
// key its logs carry, n the ad call base URL (the setting raltalor.ads.baseUrl), m the user's
// identifiers and consent, v the ad call timeout in ms, x whether its logs are primary.
package com.smartadserver.android.library.util;

import com.smartadserver.android.coresdk.util.identity.UserIdentifier;

public abstract class a {
  public static a w() {
    return SASConfiguration.getSharedInstance();
  }

  public abstract String k();

  public String n() {
    return System.getProperty("raltalor.ads.baseUrl", "");
  }

  public abstract UserIdentifier m();

  public int v() {
    return 10000;
  }

  public abstract boolean x();
}
