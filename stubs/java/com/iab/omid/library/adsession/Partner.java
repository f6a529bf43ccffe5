// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: Partner (name and version of the integration).
package com.iab.omid.library.adsession;

public final class Partner {
  final String name;
  final String version;

  private Partner(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public static Partner createPartner(String name, String version) {
    if (name == null || name.isEmpty() || version == null || version.isEmpty()) {
      throw new IllegalArgumentException("Partner name and version are required");
    }
    return new Partner(name, version);
  }
}
