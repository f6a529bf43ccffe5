// Stand-in for the Smart display SDK's loaded ad (the display SDK is not served), named as the
// code calls it. No display ad server exists here, so none is ever made.
package d.h.a.c.i;

public class a {
  private a() {
  }
}
