/*
 * Supplies the advertising id, the limit-ad-tracking flag and the last known location from Google
 * Play services. When the id info is unavailable, it falls back to Settings.Secure values. The
 * constructor posts to the main handler, which starts a worker thread; that thread, holding the
 * instance lock, fetches the id info, creates the fused location client and pre-fetches a
 * location. The id info, client and last location are static, so all instances share them.
 */
package com.smartadserver.android.coresdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.provider.Settings;

import com.smartadserver.android.coresdk.util.logging.Logger;

public class GoogleAdvertisingProvider implements AdvertisingProvider {
    public static final String TAG = "h";
    /**
     * Written by the location success listener on a later callback; volatile lets other threads
     * see the newest value.
     */
    private static volatile Location lastLocation;

    private static com.google.android.gms.ads.identifier.AdvertisingIdClient.Info advertisingIdInfo = null;
    private static com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient = null;


    /**
     * Internal constructor.
     * Get geolocation if possible, and retrieve advertising info if necessary.
     *
     * @param appContext Application context, used to fetch the advertising info and to init location retrieval
     */
    public GoogleAdvertisingProvider(final Context appContext) {
        // initialize services on main thread
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Does the work on a new thread, because fetching the advertising id info is a
                // blocking call that must not run on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Catches NoClassDefFoundError so that missing Play services classes log a
                        // warning instead of killing the thread.
                        try {
                            // The getters synchronize on this same instance. A getter called while
                            // the worker holds the lock waits for the fetch to finish instead of
                            // using the fallback.
                            synchronized (GoogleAdvertisingProvider.this) {
                                long start = System.currentTimeMillis();
                                // fetch Advertising Id info
                                if (appContext != null) {
                                    try {
                                        GoogleAdvertisingProvider.advertisingIdInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                                        Logger.getInstance().debug(GoogleAdvertisingProvider.TAG, "Retrieved Google" +
                                                " Advertising id in : " +
                                                (System.currentTimeMillis() - start) + " ms");
                                    } catch (Exception e) {
                                        Logger.getInstance().warning("Can not retrieve Google Advertising id due to " +
                                                "exception: " + e.getMessage());
                                    }
                                }

                                // init location retrieval
                                fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(appContext.getApplicationContext());

                                // Pre-fetch the location
                                getLocation();
                            }
                        } catch (NoClassDefFoundError e) {
                            Logger.getInstance().warning("Missing Google play services framework : " + e.getMessage());
                        }
                    }
                }).start();
            }
        });
    }


    /**
     * @return the advertising id, or null if it could not be retrieved. We NEVER ask to the end user to enable his advertising identifier.
     */
    @Override
    public synchronized String getAdvertisingId(Context context) {
        // Prefers the Play services id. Otherwise it reads the "advertising_id" secure setting,
        // which is null when absent; any exception also gives null.
        if (GoogleAdvertisingProvider.advertisingIdInfo != null) {
            return GoogleAdvertisingProvider.advertisingIdInfo.getId();
        } else {
            try {
                return Settings.Secure.getString(context.getContentResolver(), "advertising_id");
            } catch (Exception e) {
                Logger.getInstance().warning("Can not retrieve Advertising id due" +
                        " to exception: " + e.getMessage());
                return null;
            }
        }
    }


    /**
     * @return the latest location known for the device, or null if not provided or if access is disabled
     */
    @Override
    @SuppressLint("MissingPermission")
    public synchronized Location getLocation() {
        // Returns the cached value at once. The listener registered here updates lastLocation
        // later, so this call returns a location from an earlier callback, or null if none has
        // arrived yet.
        final long startTime = System.currentTimeMillis();
        if (fusedLocationClient != null) {
            com.google.android.gms.tasks.Task<Location> lastLocTask = fusedLocationClient.getLastLocation();

            if (lastLocTask != null) {
                lastLocTask.addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // This locks the listener object, not the provider.
                        synchronized (this) {
                            lastLocation = location;

                            Logger.getInstance().debug(TAG, "Took " + (System.currentTimeMillis() - startTime) + "ms to fetch location " + location);
                        }
                    }
                });
            }
        }

        return lastLocation;
    }


    /**
     * @return true if the device should disable personalized ad retrieval/display
     */
    @Override
    public synchronized boolean isLimitAdTrackingEnabled(Context context) {
        // Uses the Play services flag when it is available. Otherwise a nonzero
        // "limit_ad_tracking" secure setting means true, and a missing setting or any error means
        // false.
        if (GoogleAdvertisingProvider.advertisingIdInfo != null) {
            return advertisingIdInfo.isLimitAdTrackingEnabled();
        } else {
            try {
                return (Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking") != 0);
            } catch (Exception e) {
                return false;
            }
        }
    }
}
