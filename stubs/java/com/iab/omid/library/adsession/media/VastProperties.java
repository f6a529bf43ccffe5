// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: VastProperties (skippable or not, autoplay, position).
package com.iab.omid.library.adsession.media;

public final class VastProperties {
  final boolean skippable;
  final float skipOffset;
  final boolean autoPlay;
  final Position position;

  private VastProperties(boolean skippable, float skipOffset, boolean autoPlay,
      Position position) {
    this.skippable = skippable;
    this.skipOffset = skipOffset;
    this.autoPlay = autoPlay;
    this.position = position;
  }

  public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset,
      boolean autoPlay, Position position) {
    return new VastProperties(true, skipOffset, autoPlay, position);
  }

  public static VastProperties createVastPropertiesForNonSkippableMedia(boolean autoPlay,
      Position position) {
    return new VastProperties(false, 0f, autoPlay, position);
  }
}
