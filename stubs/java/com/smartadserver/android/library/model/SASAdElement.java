// Stand-in for the Smart display SDK's loaded ad (the display SDK is not served): the banner that
// the ad server's display call answered (SASBannerView makes it).
package com.smartadserver.android.library.model;

import app.model.AdResponse;

public class SASAdElement {
  private final AdResponse response;

  public SASAdElement(AdResponse response) {
    this.response = response;
  }
}
