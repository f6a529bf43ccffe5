/*
 * Wraps a caller-supplied digest map as a "measure" log node, turning it into a sorted JSON object
 * once at construction.
 */
package app.log.node;

import com.smartadserver.android.coresdk.util.SdkUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeasureLogNode extends LogNode {

    private JSONObject payload;

    public MeasureLogNode(Map<String, Object> digest) {
        try {

            // A digest that yields an empty JSON object, or one that throws JSONException, leaves
            // payload null, so getPayload then returns null.
            JSONObject digestParams = SdkUtils.toSortedJson(digest);
            if (digestParams.length() > 0) {
                this.payload = digestParams;
            }

        } catch (JSONException e) {
            com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug("SCSLogMeasureNode", "Error while creating the SCSLogMeasureNode");
        }
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }

    @Override
    public String getType() {
        return "measure";
    }
}
