// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: MediaEvents (the video events of a session, accepted and dropped).
package d.e.a.a.a.d.m;

public final class b_2 {
  final d.e.a.a.a.d.b_2 session;

  private b_2(d.e.a.a.a.d.b_2 session) {
    this.session = session;
  }

  public static b_2 e(d.e.a.a.a.d.b_2 session) {
    return new b_2(session);
  }

  public void l(float duration, float volume) {
  }

  public void b() {
  }

  public void k() {
  }

  public void m() {
  }

  public void f() {
  }

  public void h() {
  }

  public void j() {
  }

  public void g() {
  }

  public void a(a interactionType) {
  }

  public void i(c_2 playerState) {
  }

  public void n(float volume) {
  }
}
