// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: AdEvents (loaded, impression).
package d.e.a.a.a.d;

public final class a {
  final b_2 session;
  boolean loaded;
  boolean impression;

  private a(b_2 session) {
    this.session = session;
  }

  public static a a(b_2 session) {
    return new a(session);
  }

  public void c() {
    loaded = true;
  }

  public void d(d.e.a.a.a.d.m.e_2 properties) {
    loaded = true;
  }

  public void b() {
    impression = true;
  }
}
