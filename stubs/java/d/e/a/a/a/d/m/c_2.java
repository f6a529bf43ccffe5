// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: PlayerState.
package d.e.a.a.a.d.m;

public enum c_2 {
  NORMAL, FULLSCREEN
}
