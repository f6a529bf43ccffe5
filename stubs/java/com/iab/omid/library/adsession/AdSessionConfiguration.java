// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: AdSessionConfiguration.
package com.iab.omid.library.adsession;

public final class AdSessionConfiguration {
  final CreativeType creativeType;
  final ImpressionType impressionType;
  final Owner impressionOwner;
  final Owner mediaEventsOwner;

  private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
      Owner impressionOwner, Owner mediaEventsOwner) {
    this.creativeType = creativeType;
    this.impressionType = impressionType;
    this.impressionOwner = impressionOwner;
    this.mediaEventsOwner = mediaEventsOwner;
  }

  public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
      ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner,
      boolean isolateVerificationScripts) {
    return new AdSessionConfiguration(creativeType, impressionType, impressionOwner,
        mediaEventsOwner);
  }
}
