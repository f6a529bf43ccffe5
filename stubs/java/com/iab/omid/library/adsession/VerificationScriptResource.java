// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: VerificationScriptResource.
package com.iab.omid.library.adsession;

import java.net.URL;

public final class VerificationScriptResource {
  final String vendorKey;
  final URL url;
  final String parameters;

  private VerificationScriptResource(String vendorKey, URL url, String parameters) {
    this.vendorKey = vendorKey;
    this.url = url;
    this.parameters = parameters;
  }

  public static VerificationScriptResource createVerificationScriptResourceWithParameters(
      String vendorKey, URL url, String parameters) {
    return new VerificationScriptResource(vendorKey, url, parameters);
  }

  public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(
      URL url) {
    return new VerificationScriptResource(null, url, null);
  }
}
