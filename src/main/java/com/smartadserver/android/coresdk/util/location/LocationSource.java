package com.smartadserver.android.coresdk.util.location;

import android.location.Location;

/**
 * Interface for sources of location information used by the SDK
 *
 */
public interface LocationSource {

    Location getLastKnownLocation();

    boolean isLocationAllowed();
}
