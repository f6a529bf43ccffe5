// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: Owner.
package d.e.a.a.a.d;

public enum i_2 {
  NATIVE, JAVASCRIPT, NONE
}
