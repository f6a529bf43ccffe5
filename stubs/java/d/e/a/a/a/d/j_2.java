// Stand-in for the IAB Open Measurement (OMID) SDK, not served on Maven Central: named as the
// code calls it (the scrambled names of the measurement library). No verification scripts run:
// sessions and events are accepted and kept only as state.
// This class: Partner (name and version of the integration).
package d.e.a.a.a.d;

public final class j_2 {
  final String name;
  final String version;

  private j_2(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public static j_2 a(String name, String version) {
    if (name == null || name.isEmpty() || version == null || version.isEmpty()) {
      throw new IllegalArgumentException("Partner name and version are required");
    }
    return new j_2(name, version);
  }
}
