/*
 * Builds an "error" log node whose JSON payload gathers a message, an optional VAST response text,
 * two numeric codes and any extra parameters into one sorted JSON object. The payload is built
 * once in the constructor and then returned unchanged by getPayload, which LogNode's equality and
 * hashing rely on.
 */
package app.log.node;

import com.smartadserver.android.coresdk.util.SdkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorLogNode extends LogNode {

    private JSONObject payload;

    public ErrorLogNode(String message, String xml, int vastCode, int smartCode, Map<String, Object> additionalParams) {

        Map<String, Object> params = new HashMap<>();

        params.put("message", message);

        if (xml != null) {
            params.put("VASTResponse", xml);
        }

        params.put("VASTCode", vastCode);
        params.put("smartCode", smartCode);

        // Extra parameters are copied last, so a key such as "message" or "VASTCode" in
        // additionalParams replaces the value set above.
        if (additionalParams != null) {
            for (String key: additionalParams.keySet()) {
                params.put(key, additionalParams.get(key));
            }
        }
        try {

            JSONObject digestParams = SdkUtils.toSortedJson(params);
            // An empty JSON object or a JSONException leaves payload null, so getPayload can
            // return null; the failure is only logged at debug level.
            if (digestParams.length() > 0) {
                this.payload = digestParams;
            }

        } catch (JSONException e) {
            com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug("SCSLogVastErrorNode", "Error while creating the SCSLogVastErrorNode");
        }

    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }

    @Override
    public String getType() {
        return "error";
    }
}
