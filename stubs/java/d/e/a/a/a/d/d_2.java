// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: AdSessionContext (web view or native context).
package d.e.a.a.a.d;

import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;

public final class d_2 {
  final j_2 partner;
  final WebView webView;
  final List<k> scripts;

  private d_2(j_2 partner, WebView webView, List<k> scripts) {
    this.partner = partner;
    this.webView = webView;
    this.scripts = scripts;
  }

  public static d_2 a(j_2 partner, WebView webView, String contentUrl, String customReference) {
    return new d_2(partner, webView, new ArrayList<k>());
  }

  public static d_2 b(j_2 partner, String omidJs, List<k> scripts, String contentUrl,
      String customReference) {
    return new d_2(partner, null, new ArrayList<>(scripts));
  }
}
