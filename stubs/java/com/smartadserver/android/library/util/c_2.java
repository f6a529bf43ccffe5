// Stand-in for the Smart display SDK's library info (the display SDK is not served), named as the
// code calls it: c the shared info, a the library's name, d its version.
package com.smartadserver.android.library.util;

public class c_2 {
  private static final c_2 INSTANCE = new c_2();

  public static c_2 c() {
    return INSTANCE;
  }

  public String a() {
    return "displaysdk";
  }

  public String d() {
    return "1.0";
  }
}
