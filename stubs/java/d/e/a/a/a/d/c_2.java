// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: AdSessionConfiguration.
package d.e.a.a.a.d;

public final class c_2 {
  final f_2 creativeType;
  final h_2 impressionType;
  final i_2 impressionOwner;
  final i_2 mediaEventsOwner;

  private c_2(f_2 creativeType, h_2 impressionType, i_2 impressionOwner, i_2 mediaEventsOwner) {
    this.creativeType = creativeType;
    this.impressionType = impressionType;
    this.impressionOwner = impressionOwner;
    this.mediaEventsOwner = mediaEventsOwner;
  }

  public static c_2 a(f_2 creativeType, h_2 impressionType, i_2 impressionOwner,
      i_2 mediaEventsOwner, boolean isolateVerificationScripts) {
    return new c_2(creativeType, impressionType, impressionOwner, mediaEventsOwner);
  }
}
