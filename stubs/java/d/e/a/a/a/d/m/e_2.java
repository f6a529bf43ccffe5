// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: VastProperties (skippable or not, autoplay, position).
package d.e.a.a.a.d.m;

public final class e_2 {
  final boolean skippable;
  final float skipOffset;
  final boolean autoPlay;
  final d_2 position;

  private e_2(boolean skippable, float skipOffset, boolean autoPlay, d_2 position) {
    this.skippable = skippable;
    this.skipOffset = skipOffset;
    this.autoPlay = autoPlay;
    this.position = position;
  }

  public static e_2 c(float skipOffset, boolean autoPlay, d_2 position) {
    return new e_2(true, skipOffset, autoPlay, position);
  }

  public static e_2 b(boolean autoPlay, d_2 position) {
    return new e_2(false, 0f, autoPlay, position);
  }
}
