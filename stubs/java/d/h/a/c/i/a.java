// Stand-in for the Smart display SDK's loaded ad (the display SDK is not served), named as the
// code calls it: the banner that the ad server's display call answered (SASBannerView makes it).
package d.h.a.c.i;

import app.model.AdResponse;

public class a {
  private final AdResponse response;

  public a(AdResponse response) {
    this.response = response;
  }
}
