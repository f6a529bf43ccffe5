// Stand-in for HMS Core's advertising id client (HMS Core is not served): with no Huawei
// services on this host there is no OAID to read.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {
  public static Info getAdvertisingIdInfo(Context context) throws IOException {
    throw new IOException("Huawei Mobile Services are not available");
  }

  public static final class Info {
    private final String id;
    private final boolean limitAdTracking;

    public Info(String id, boolean limitAdTracking) {
      this.id = id;
      this.limitAdTracking = limitAdTracking;
    }

    public String getId() {
      return id;
    }

    public boolean isLimitAdTrackingEnabled() {
      return limitAdTracking;
    }
  }
}
