// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: VerificationScriptResource.
package d.e.a.a.a.d;

import java.net.URL;

public final class k {
  final String vendorKey;
  final URL url;
  final String parameters;

  private k(String vendorKey, URL url, String parameters) {
    this.vendorKey = vendorKey;
    this.url = url;
    this.parameters = parameters;
  }

  public static k a(String vendorKey, URL url, String parameters) {
    return new k(vendorKey, url, parameters);
  }

  public static k b(URL url) {
    return new k(null, url, null);
  }
}
