// Stand-in for HMS Core's location entry point (HMS Core is not served).
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(context);
  }
}
