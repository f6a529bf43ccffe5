// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: AdSession (create, register the ad view, start, finish, friendly obstructions).
package com.iab.omid.library.adsession;

import android.view.View;
import com.iab.omid.library.Omid;
import java.util.ArrayList;
import java.util.List;

public final class AdSession {
  final AdSessionConfiguration configuration;
  final AdSessionContext context;
  final List<View> obstructions = new ArrayList<>();
  View adView;
  boolean started;
  boolean finished;

  private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
    this.configuration = configuration;
    this.context = context;
  }

  public static AdSession createAdSession(AdSessionConfiguration configuration,
      AdSessionContext context) {
    if (!Omid.isActive()) {
      throw new IllegalStateException("Method called before OM SDK activation");
    }
    return new AdSession(configuration, context);
  }

  public void registerAdView(View view) {
    adView = view;
  }

  public void start() {
    started = true;
  }

  public void finish() {
    finished = true;
  }

  public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
    obstructions.add(view);
  }
}
