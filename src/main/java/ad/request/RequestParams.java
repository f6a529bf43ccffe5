/*
 * Assembles the JSON body for ad requests. buildRequestParams merges the caller's parameters with
 * app, SDK, locale, network, identity and location fields into a sorted JSON object, and
 * toQueryString wraps any JSON as a URL-encoded jsonMessage parameter. A single instance caches
 * the app name and bundle id from the application context. getInstance must first be called with a
 * non-null context; later calls reuse that instance and ignore their argument.
 */
package ad.request;

import android.content.Context;
import android.location.Location;

import ad.library.AdConfiguration;
import app.storage.DefaultStorage;
import sdk.core.network.http.util.NetworkInfo;

import com.smartadserver.android.coresdk.util.SdkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {
    private static RequestParams instance;

    private Context context;
    private String appName;
    private String bundleId;

    /**
     * Private, so callers go through getInstance; the app name and package name are read once here
     * and reused by every request.
     */
    private RequestParams(Context context) {
        this.appName = SdkUtils.getAppName(context);
        this.bundleId = SdkUtils.getPackageName(context);
        this.context = context;
    }

    /**
     * Example: {"a":1} becomes jsonMessage=%7B%22a%22%3A1%7D. If encoding throws, the unencoded
     * JSON text is returned without the jsonMessage= prefix.
     */
    public static String toQueryString(JSONObject json) {
        String queryString = json.toString();
        try {
            queryString = "jsonMessage=" + URLEncoder.encode(queryString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return queryString;
    }

    public static RequestParams getInstance(Context context) {
        if (instance == null) {
            // The application context is stored rather than the caller's, while SdkUtils.init
            // below receives the original context.
            Context ctx = context.getApplicationContext();
            instance = new RequestParams(ctx);

            SdkUtils.init(context);
        }

        return instance;
    }

    public JSONObject buildRequestParams(Map<String, Object> params) {
        Map<String,Object> receivedParams = new HashMap<>();

        try {
            for (String key : params.keySet()) {
                // Collections become JSONArrays, null values are dropped, and all other values are
                // kept as given.
                if (params.get(key) instanceof Collection) {
                    JSONArray jsonArray = new JSONArray((Collection) params.get(key));
                    receivedParams.put(key, jsonArray);
                } else {
                    if (params.get(key) != null) {
                        receivedParams.put(key, params.get(key));
                    }
                }
            }

            // add global parameters
            receivedParams.put("appname", appName);
            // Global keys are written after the caller's entries, so a caller value under the same
            // key, such as lang or uid, is overwritten.
            receivedParams.put("bundleid", bundleId);
            // 3030 must match the version id used in AdConfiguration's config URL and passed to
            // super.applyRemoteConfiguration.
            receivedParams.put("sdkversionid", 3030);
            receivedParams.put("lang", Locale.getDefault().getLanguage());
            receivedParams.put("platform", "Android");
            receivedParams.put("csdkversion", com.smartadserver.android.coresdk.util.LibraryInfo.getInstance().getVersion());
            receivedParams.put("csdkrev", com.smartadserver.android.coresdk.util.LibraryInfo.getInstance().getLibraryHash());
            // Any connection type other than Wi-Fi, including none or unknown, is reported as
            // "cell".
            receivedParams.put("connection", NetworkInfo.getNetworkConnectionType() == NetworkInfo.NetworkConnectionType.NETWORK_CONNECTION_TYPE_WIFI ? "wifi" : "cell");

            String netType = NetworkInfo.getNetworkTechnology();
            if (netType != null) {
                receivedParams.put("natech", netType);
            }

            com.smartadserver.android.coresdk.util.identity.UserIdentifier uid = AdConfiguration.getInstance().getIdentity();
            // tracking is the negation of the limit-ad-tracking flag, so true means tracking is
            // allowed.
            receivedParams.put("uid", uid.getId());
            receivedParams.put("tracking", !uid.isLimitAdTracking());

            // Longitude and latitude are added only when storage holds a location.
            Location location = DefaultStorage.getInstance().getLocation();
            if (location != null) {
                receivedParams.put("longitude", location.getLongitude());
                receivedParams.put("latitude", location.getLatitude());
            }

            return SdkUtils.toSortedJson(receivedParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached only after a JSONException, whose trace is printed, so callers never get null
        // but may get an object with no fields.
        return new JSONObject();
    }
}
