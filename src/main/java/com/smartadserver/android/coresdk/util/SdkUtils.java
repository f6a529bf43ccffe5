package com.smartadserver.android.coresdk.util;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.huawei.hms.api.HuaweiApiAvailability;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.network.http.util.HttpResources;
import sdk.core.network.http.util.NetworkInfo;
import sdk.core.network.http.util.UrlCaller;

/**
 * Utility class to store utility methods
 *
 */
public class SdkUtils {

    private static Context appContext;

    // Class members
    public static boolean initialized = false;
    private static boolean gmsAvailable = false;
    private static boolean huaweiAvailable = false;
    private static boolean isFireTv = false;
    private static boolean isTelevision = false;

    private static AdvertisingProvider adIdProvider;

    public static String defaultPackageName = "unknown package";
    public static String defaultAppName = "unknown app";

    private static Handler mainHandler;

    private static final Object lock = new Object();
    private static OkHttpClient httpClient;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Stores the application context of the given context, if any.
     *
     * @param context a Context
     */
    private static void storeAppContext(Context context) {
        if (null != context) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Get current application name
     *
     * @return app name
     */
    public static String getAppName(Context context) {

        storeAppContext(context);
        String appName = defaultAppName;

        if (context != null) {
            appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        }

        return appName;
    }

    /**
     * Get current application package name
     *
     * @return package name
     */
    public static String getPackageName(Context context) {

        storeAppContext(context);
        String packageName = defaultPackageName;

        if (context != null) {
            packageName = context.getPackageName();
        }

        return packageName;
    }

    /**
     * Returns a hexadecimal digest for a given string using the given algorithm.
     *
     * @param key         the string to encode.
     * @param cypherCombo the name of the digest algorithm.
     * @return the encoding string.
     * @throws NoSuchAlgorithmException If an implementation of the algorithm can't be found.
     */
    private static String digest(String key, String cypherCombo) throws NoSuchAlgorithmException {
        MessageDigest m = MessageDigest.getInstance(cypherCombo);
        byte[] value = key.getBytes();
        m.update(value);
        byte[] digestByte = m.digest();
        int digestInt;
        String digestString;
        StringBuffer digestSb = new StringBuffer();
        String digitChar;
        for (int i = 0; i < digestByte.length; i++) {
            digestInt = digestByte[i] & 0xff;
            digitChar = Integer.toHexString(digestInt);
            if (digitChar.length() < 2) {
                digestSb.append("0");
            }
            digestSb.append(digitChar);
        }
        digestString = digestSb.toString();

        return digestString;
    }

    /**
     * Gets the android id.
     * If the android id is unknown , "0000000000000000" is returned.
     *
     * @return the android id
     */
    public static String getAndroidId(Context context, boolean hashed) {
        String androidId;
        storeAppContext(context);

        androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "0000000000000000";
        }

        // potentially hash
        if (hashed) {
            try {
                androidId = hash(androidId);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return androidId;
    }

    /**
     * Helper function to get the advertising id from the AdvertisingProvider instance,
     * null when not available.
     *
     * @return the advertising id
     */
    public static synchronized String getAdvertisingId(Context context) {
        return (null != adIdProvider) ? adIdProvider.getAdvertisingId(context) : null;
    }

    /**
     * Determines if limit ad tracking is enabled.
     * When no advertising provider is available, returns false.
     *
     * @return true if limit ad tracking is enabled, false otherwise.
     */
    public static synchronized boolean isLimitAdTrackingEnabled(Context context) {
        // if no ad id provider, eligibility should be false (not eligible)
        return (null != adIdProvider) && adIdProvider.isLimitAdTrackingEnabled(context);
    }

    /**
     * Initialization of services with storage of an information about external advertising ID feature availability.
     */
    private static synchronized void initServices(Context context) {
        storeAppContext(context);
        // determine if Google Services are available (0 means success)
        try {
            gmsAvailable = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        } catch (Throwable ignored) {
        }

        // determine if Huawei Services are available (0 means success)
        try {
            huaweiAvailable = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0;
        } catch (Throwable ignored) {
        }

        // Create the specific AdvertisingProvider implementation
        if (gmsAvailable) {
            adIdProvider = new GoogleAdvertisingProvider(context);
        } else if (huaweiAvailable) {
            adIdProvider = new HuaweiAdvertisingProvider(context);
        }
    }

    /**
     * Initializes the application context if not already performed
     *
     * @param context a Context
     */
    public static void init(Context context) {
        if (!initialized) {
            initialized = true;

            // check if external advertising ID feature is available
            initServices(context);

            UrlCaller.init(context.getApplicationContext());

            // check if we run on tv
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            isTelevision = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;

            // detect Amazon Fire TV devices
            isFireTv = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        }
    }

    /**
     * Get location of the SDK user
     * ATTENTION can be null according to params
     *
     * @return Location location of the device (can be null)
     */
    public static synchronized Location getLastLocation() {
        Location location = null;
        if (null != adIdProvider) {
            location = adIdProvider.getLocation();
        }
        return location;
    }

    /**
     * @return String : representation of the network connection type
     */
    @Deprecated
    public static String getConnectionType() {
        return NetworkInfo.getNetworkConnectionType() == NetworkInfo.NetworkConnectionType.NETWORK_CONNECTION_TYPE_WIFI ? "wifi" : "cell";
    }

    /**
     * Get the digest of the given key.
     */
    public static String hash(String key) throws NoSuchAlgorithmException {
        return digest(key, "SHA-1");
    }

    /**
     * @return Handler the main thread handler
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    /**
     * Get the current connection status
     *
     * @return connection status
     */
    @SuppressLint("MissingPermission")
    @Deprecated
    public static int getConnectionTypeValue() {
        return NetworkInfo.getNetworkConnectionType().getValue();
    }

    /**
     * Build a string from a Query map
     *
     * @param query - query to build
     * @return string built from a given Query
     */
    public static String buildQueryString(Map<String, String> query) {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> parameter : query.entrySet()) {
            String key = parameter.getKey();
            String value = parameter.getValue();

            if (null != value) {
                if (sb.length() != 0) {
                    sb.append("&");
                }

                sb.append(key);
                sb.append("=");
                sb.append(urlEncode(value));
            }
        }

        return sb.toString();
    }

    public static OkHttpClient getHttpClient() {
        synchronized (lock) {
            if (httpClient == null) {
                httpClient = new OkHttpClient.Builder()
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .connectionPool(HttpResources.getSharedComponent())
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Interceptor.Chain chain) throws IOException {
                                // add the User-Agent header to every request
                                return chain.proceed(chain.request().newBuilder().header("User-Agent", SdkUtils.getUserAgent()).build());
                            }
                        })
                        .build();
            }
            return httpClient;
        }
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * Merge the given error string to the array of error urls, and fire them all.
     *
     * @param errorURLs The server-provided tracking events.
     */
    public static void fireErrorUrls(List<String> errorURLs, int errorCode, UrlCaller listener) {
        if (listener == null) {
            return;
        }
        Map<String, String> replacements = new HashMap<>();
        replacements.put("ERRORCODE", String.valueOf(errorCode));
        for (String url : errorURLs) {
            listener.callUrl(replacePlaceholders(url, replacements), true);
        }
    }

    /**
     * Replace the placeholders with the given values.
     *
     * @param format     the String on which the replacement has to be done.
     * @param parameters the name of the parameters to replace - value to replace with.
     * @return the given format URL, with the parameters replaced.
     */
    public static String replacePlaceholders(String format, Map<String, String> parameters) {
        // optimization: don't re-create a string if there are no replacements
        if (0 == parameters.size()) {
            return format;
        }

        String formatted = format;
        for (Map.Entry<String, String> e : parameters.entrySet()) {
            formatted = formatted.replace("[" + e.getKey() + "]", e.getValue());
        }

        return formatted;
    }

    /**
     * Does a simple url encode on the given string.
     *
     * @param str The string to be encoded.
     * @return The encoded string, or null if <code>str</code> is null.
     */
    public static String urlEncode(String str) {
        String encodedString = str;
        if (null != encodedString) {
            try {
                encodedString = URLEncoder.encode(str, "UTF-8");

                // URLEncoder.encode encodes the space to "+", the
                // official replacement being "%20"
                encodedString = encodedString.replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return encodedString;
    }

    /**
     * Check if we're on a tv ui
     *
     * @return true if running on tv, false otherwise
     */
    public static boolean isTelevisionDevice() {
        return isTelevision;
    }

    /**
     * Check if we're running on Fire TV device.
     *
     * @return true or false depending on check result.
     */
    public static boolean isFireTvDevice() {
        return isFireTv;
    }

    /**
     * Produces a {@link JSONObject} representing the provided Map, with its keys sorted.
     *
     * @param map A map to represent
     * @param <T> The type of objects contained in the map
     * @return The produced JSONObject
     * @throws JSONException if a value can't be put in the JSONObject
     */
    public static <T> JSONObject toSortedJson(Map<String, T> map) throws JSONException {

        // Put the keys in a List and sort it
        ArrayList<String> sortedKeys = new ArrayList<>(map.keySet());
        Collections.sort(sortedKeys);

        // Create a new JSONObject and put keys and values in it
        JSONObject sortedJson = new JSONObject();
        for (String key : sortedKeys) {
            sortedJson.put(key, map.get(key));
        }

        return sortedJson;
    }
}
