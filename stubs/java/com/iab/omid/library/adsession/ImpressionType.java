// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: ImpressionType.
package com.iab.omid.library.adsession;

public enum ImpressionType {
  LOADED, BEGIN_TO_RENDER
}
