// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: FriendlyObstructionPurpose (the names OmSdkAdapter.AdSession.ObstructionType maps to).
package com.iab.omid.library.adsession;

public enum FriendlyObstructionPurpose {
  VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
