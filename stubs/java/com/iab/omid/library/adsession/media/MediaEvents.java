// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: MediaEvents (the video events of a session, accepted and dropped).
package com.iab.omid.library.adsession.media;

import com.iab.omid.library.adsession.AdSession;

public final class MediaEvents {
  final AdSession session;

  private MediaEvents(AdSession session) {
    this.session = session;
  }

  public static MediaEvents createMediaEvents(AdSession session) {
    return new MediaEvents(session);
  }

  public void start(float duration, float volume) {
  }

  public void bufferFinish() {
  }

  public void skipped() {
  }

  public void thirdQuartile() {
  }

  public void firstQuartile() {
  }

  public void pause() {
  }

  public void resume() {
  }

  public void midpoint() {
  }

  public void adUserInteraction(InteractionType interactionType) {
  }

  public void playerStateChange(PlayerState playerState) {
  }

  public void volumeChange(float volume) {
  }
}
