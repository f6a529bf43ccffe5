// Stand-in for HMS Core's fused location client (HMS Core is not served): hands on to Android's
// LocationManager for the last known location (null without permission or a fix).
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
  private final Context context;

  FusedLocationProviderClient(Context context) {
    this.context = context;
  }

  public Task<Location> getLastLocation() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    try {
      return Task.forResult(manager == null ? null
          : manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER));
    } catch (SecurityException e) {
      return Task.forException(e);
    }
  }
}
