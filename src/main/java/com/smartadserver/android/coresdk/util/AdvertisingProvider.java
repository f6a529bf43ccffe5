package com.smartadserver.android.coresdk.util;

import android.content.Context;
import android.location.Location;

/**
 * Both implementations in this package answer from cached state or system settings, so the
 * location may lag one fetch behind.
 */
public interface AdvertisingProvider {

    /**
     * @return the advertising id, or null if it could not be retrieved. We NEVER ask to the end user to enable his advertising identifier.
     */
    String getAdvertisingId(Context context);

    /**
     * @return the latest location known for the device, or null if not provided or if access is disabled
     */
    Location getLocation();

    /**
     * @return true if the device should disable personalized ad retrieval/display
     */
    boolean isLimitAdTrackingEnabled(Context context);
}
