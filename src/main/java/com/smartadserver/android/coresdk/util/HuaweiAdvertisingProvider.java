package com.smartadserver.android.coresdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.provider.Settings;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;
import com.smartadserver.android.coresdk.util.logging.Logger;

/**
 * The static fields are shared by every instance, and each construction starts another fetch that
 * overwrites them.
 */
public class HuaweiAdvertisingProvider implements AdvertisingProvider {
    public static final String TAG = "i";
    private static volatile Location lastLocation;

    private static AdvertisingIdClient.Info advertisingIdInfo = null;
    private static FusedLocationProviderClient fusedLocationClient = null;


    /**
     * Internal constructor.
     * Get geolocation if possible, and retrieve advertising info if necessary.
     *
     * @param appContext Application context, used to fetch the advertising info and to init location retrieval
     */
    public HuaweiAdvertisingProvider(final Context appContext) {
        // initialize services on main thread
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only the thread start is posted to the main handler; the advertising id and
                // location client are set up on this new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Run possibly slow operations in a separate thread
                            synchronized (HuaweiAdvertisingProvider.this) {
                                long start = System.currentTimeMillis();
                                // fetch Advertising Id info

                                if (appContext != null) {
                                    try {
                                        // If this throws, the previous static value is kept; while
                                        // it is null, the getters use secure settings instead.
                                        HuaweiAdvertisingProvider.advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                                        Logger.getInstance().debug(HuaweiAdvertisingProvider.TAG,
                                                "Retrieved Huawei Advertising id in : " +
                                                        (System.currentTimeMillis() - start) + " ms");
                                    } catch (Exception e) {
                                        Logger.getInstance().warning("Can not retrieve Huawei Advertising id due to " +
                                                "exception: " + e.getMessage());
                                    }
                                }

                                // init location retrieval
                                fusedLocationClient = LocationServices.getFusedLocationProviderClient(
                                        appContext.getApplicationContext());

                                // Pre-fetch the location
                                getLocation();
                            }
                        } catch (NoClassDefFoundError e) {
                            // Raised when the Huawei service classes are absent at runtime. The
                            // getters then rely on settings and whatever location was cached.
                            Logger.getInstance().warning("Missing Huawei services framework : " + e.getMessage());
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
        // Uses the secure setting while the fetch has not finished or has failed.
        if (HuaweiAdvertisingProvider.advertisingIdInfo != null) {
            return HuaweiAdvertisingProvider.advertisingIdInfo.getId();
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
        final long startTime = System.currentTimeMillis();
        // Returns the cached location immediately. This request's result only updates lastLocation
        // for a later call, so early calls may return null.
        if (fusedLocationClient != null) {
            com.huawei.hmf.tasks.Task<Location> lastLocTask = fusedLocationClient.getLastLocation();
            if (lastLocTask != null) {
                lastLocTask.addOnSuccessListener(new com.huawei.hmf.tasks.OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // This locks the listener object, not the provider instance.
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
        if (HuaweiAdvertisingProvider.advertisingIdInfo != null) {
            return advertisingIdInfo.isLimitAdTrackingEnabled();
        } else {
            try {
                // Any nonzero value means limited. A missing setting throws, which is read as not
                // limited.
                return (Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking") != 0);
            } catch (Exception e) {
                return false;
            }
        }
    }
}
