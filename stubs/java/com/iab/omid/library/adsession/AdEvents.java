// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: AdEvents (loaded, impression).
package com.iab.omid.library.adsession;

import com.iab.omid.library.adsession.media.VastProperties;

public final class AdEvents {
  final AdSession session;
  boolean loaded;
  boolean impression;

  private AdEvents(AdSession session) {
    this.session = session;
  }

  public static AdEvents createAdEvents(AdSession session) {
    return new AdEvents(session);
  }

  public void loaded() {
    loaded = true;
  }

  public void loaded(VastProperties properties) {
    loaded = true;
  }

  public void impressionOccurred() {
    impression = true;
  }
}
