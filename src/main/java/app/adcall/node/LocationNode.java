/*
 * Builds a JSON payload of latitude and longitude once, at construction, and returns it unchanged
 * under the type "location". If building it throws, the payload is null.
 */
package app.adcall.node;

import app.log.node.LogNode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log node with the location an ad response was targeted at.
 */
public class LocationNode extends LogNode {
    private JSONObject payload;

    public LocationNode(double latitude, double longitude) {
        try {
            payload = new JSONObject().put("latitude", latitude).put("longitude", longitude);
        } catch (JSONException e) {
            // put rejects NaN or infinite coordinates with JSONException, so such a location
            // yields no payload at all.
            payload = null;
        }
    }

    @Override
    public String getType() {
        return "location";
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }
}
