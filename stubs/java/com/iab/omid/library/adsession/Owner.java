// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: Owner.
package com.iab.omid.library.adsession;

public enum Owner {
  NATIVE, JAVASCRIPT, NONE
}
