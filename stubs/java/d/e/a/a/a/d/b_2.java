// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: AdSession (create, register the ad view, start, finish, friendly obstructions).
package d.e.a.a.a.d;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
  final c_2 configuration;
  final d_2 context;
  final List<View> obstructions = new ArrayList<>();
  View adView;
  boolean started;
  boolean finished;

  private b_2(c_2 configuration, d_2 context) {
    this.configuration = configuration;
    this.context = context;
  }

  public static b_2 b(c_2 configuration, d_2 context) {
    if (!d.e.a.a.a.a.b()) {
      throw new IllegalStateException("Method called before OM SDK activation");
    }
    return new b_2(configuration, context);
  }

  public void d(View view) {
    adView = view;
  }

  public void e() {
    started = true;
  }

  public void c() {
    finished = true;
  }

  public void a(View view, g_2 purpose, String reason) {
    obstructions.add(view);
  }
}
