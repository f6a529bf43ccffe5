/*
 * Parses the JSON body of an ad server answer into an object whose fields never change, paired
 * with the HTTP status code the caller passes in. fromJson reads the type through parseType,
 * copies "extras" into a map, and builds the mediation and location objects only when their JSON
 * objects are present; otherwise those fields stay null.
 */
package app.model;

import app.location.GeoLocation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A display ad answered by the ad server, read from its JSON body.
 */
public class AdResponse {
    private final AdType adType;
    private final String placementId;
    private final int statusCode;
    private final HashMap<String, Object> extras;
    private final MediationInfo mediation;
    private final GeoLocation geoLocation;

    private AdResponse(AdType adType, String placementId, int statusCode, HashMap<String, Object> extras,
                       MediationInfo mediation, GeoLocation geoLocation) {
        this.adType = adType;
        this.placementId = placementId;
        this.statusCode = statusCode;
        this.extras = extras;
        this.mediation = mediation;
        this.geoLocation = geoLocation;
    }

    /**
     * Reads a response body: "adType", "formatId", optional "extras", "mediation" ({adType, statusCode})
     * and "location" ({lat, lon}).
     */
    public static AdResponse fromJson(String body, int statusCode) throws JSONException {
        JSONObject json = new JSONObject(body);
        // A missing or unmatched "adType" yields UNKNOWN instead of an exception; matching ignores
        // case, so "banner" gives BANNER.
        AdType adType = parseType(json.optString("adType"));
        HashMap<String, Object> extras = null;
        JSONObject extrasJson = json.optJSONObject("extras");
        if (extrasJson != null) {
            extras = new HashMap<>();
            // Values are stored as org.json returns them, so a nested object or array stays a
            // JSONObject or JSONArray in the map; an empty "extras" object gives an empty map, not
            // null.
            for (Iterator<String> keys = extrasJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extras.put(key, extrasJson.get(key));
            }
        }
        JSONObject mediationJson = json.optJSONObject("mediation");
        MediationInfo mediation = mediationJson == null ? null
                : new MediationInfo(parseType(mediationJson.optString("adType")), mediationJson.optInt("statusCode", -1));
        JSONObject locationJson = json.optJSONObject("location");
        // Unlike the optional blocks, a present "location" must hold numeric "lat" and "lon", or
        // getDouble throws JSONException out of fromJson.
        GeoLocation location = locationJson == null ? null
                : new GeoLocation(locationJson.getDouble("lat"), locationJson.getDouble("lon"));
        // "formatId" is required: getString throws JSONException when it is missing, and its value
        // becomes the placement id.
        return new AdResponse(adType, json.getString("formatId"), statusCode, extras, mediation, location);
    }

    private static AdType parseType(String name) {
        for (AdType type : AdType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return AdType.UNKNOWN;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public MediationInfo getMediation() {
        return mediation;
    }

    public GeoLocation getGeoLocation() {
        return geoLocation;
    }
}
