// Stand-in for the Smart display SDK's library info (the display SDK is not served): its name and
// version.
package com.smartadserver.android.library.util;

public class SASLibraryInfo {
  private static final SASLibraryInfo INSTANCE = new SASLibraryInfo();

  public static SASLibraryInfo getSharedInstance() {
    return INSTANCE;
  }

  public String getName() {
    return "displaysdk";
  }

  public String getVersion() {
    return "1.0";
  }
}
