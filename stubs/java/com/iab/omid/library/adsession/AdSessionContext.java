// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central. No verification
// scripts run: sessions and events are accepted and kept only as state.
// This class: AdSessionContext (web view or native context).
package com.iab.omid.library.adsession;

import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
  final Partner partner;
  final WebView webView;
  final List<VerificationScriptResource> scripts;

  private AdSessionContext(Partner partner, WebView webView,
      List<VerificationScriptResource> scripts) {
    this.partner = partner;
    this.webView = webView;
    this.scripts = scripts;
  }

  public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView,
      String contentUrl, String customReference) {
    return new AdSessionContext(partner, webView, new ArrayList<VerificationScriptResource>());
  }

  public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJs,
      List<VerificationScriptResource> scripts, String contentUrl, String customReference) {
    return new AdSessionContext(partner, null, new ArrayList<>(scripts));
  }
}
