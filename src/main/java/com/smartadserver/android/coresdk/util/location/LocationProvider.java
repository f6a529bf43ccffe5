package com.smartadserver.android.coresdk.util.location;

import android.location.Location;

import com.smartadserver.android.coresdk.util.SdkUtils;

/**
 * Provides location data.
 *
 */
public class LocationProvider {

    private Location lastLocation = null;

    /**
     * Location source
     */
    private LocationSource source;

    /**
     * Constructor
     *
     * @param source the location source (can never be null)
     */
    protected LocationProvider(LocationSource source) {
        this.source = source;
    }

    /**
     * @return the source location, null if not provided
     */
    private Location getSourceLocation() {
        return source.getLastKnownLocation();
    }

    /**
     * Get the location of the user
     *
     * @return the source location, else the last known location if allowed, else null
     */
    public Location getLocation() {
        Location bestLocation;

        // try source location first
        bestLocation = getSourceLocation();

        if (null != bestLocation) {
            // source location is set, return it
            return bestLocation;

        } else {
            // location source did not provide a value
            if (source.isLocationAllowed()) {
                // send location has been explicitly allowed by the source, try best last known location
                return SdkUtils.getLastLocation();
            }
        }

        // default case: don't send location
        return null;
    }
}
