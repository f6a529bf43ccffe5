/*
 * Builds the request URL once, at construction, from the given URL and any extra parameters. Each
 * fetch() sends an asynchronous OkHttp GET; toMap turns the response body into nested maps, and
 * the listener gets the "smart" map, or an empty map, together with the whole document. A
 * non-success status, an I/O failure and malformed JSON all go to onConfigurationFailed. Listener
 * calls run on OkHttp's callback threads, not on the thread that called fetch().
 */
package com.smartadserver.android.coresdk.components.remoteconfig;

import com.smartadserver.android.coresdk.util.SCSConfiguration;
import com.smartadserver.android.coresdk.util.SdkUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the SDK's remote configuration (a JSON document) and hands it to its listener: the "smart"
 * section as the configuration, the whole document as auxiliary data (e.g. its "logger" section).
 */
public class SCSRemoteConfigManager {

    /** Receives the fetched configuration. */
    public interface Listener {
        void onConfigurationFetched(Map<String, Object> config, Map<String, Object> auxData);

        void onConfigurationFailed(Exception e);
    }

    private final Listener listener;
    private final String configUrl;

    public SCSRemoteConfigManager(Listener listener, String configUrl, Map<String, String> extraParams) {
        this.listener = listener;
        String url = configUrl;
        // Null or empty extra parameters leave the URL as given.
        if (extraParams != null && !extraParams.isEmpty()) {
            // A URL that already has a "?" gets "&" before the extra query; one without gets "?".
            url = url + (url.contains("?") ? "&" : "?") + SdkUtils.buildQueryString(extraParams);
        }
        this.configUrl = url;
    }

    /** Fetches the configuration, in the background. */
    public void fetch() {
        // The base URL setting is read on every fetch, not at construction, so a system property
        // set later still applies.
        Request request = new Request.Builder().url(SCSConfiguration.applyBaseUrlSetting(configUrl)).build();
        SdkUtils.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onConfigurationFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException so it takes the same failure path as
                    // a transport error, and the body is never parsed.
                    if (!response.isSuccessful()) {
                        throw new IOException("Remote configuration HTTP " + response.code());
                    }
                    Map<String, Object> document = toMap(new JSONObject(response.body().string()));
                    Object smart = document.get("smart");
                    // A missing "smart" key, or one that is not an object, yields an empty map, so
                    // the config passed here is never null.
                    listener.onConfigurationFetched(smart instanceof Map ? castMap(smart) : new HashMap<String, Object>(), document);
                } catch (IOException | JSONException e) {
                    listener.onConfigurationFailed(e);
                } finally {
                    // In finally so the response is closed whether parsing succeeds, fails, or the
                    // listener itself throws.
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object map) {
        // Unchecked, but reached only after an instanceof Map test on a map built by toMap, whose
        // keys are JSON keys and thus strings.
        return (Map<String, Object>) map;
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            // Nested objects become nested maps recursively; arrays are stored as their JSON text,
            // e.g. [1,2] becomes the string "[1,2]"; other values are kept as parsed.
            if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                value = value.toString();
            }
            map.put(key, value);
        }
        return map;
    }
}
