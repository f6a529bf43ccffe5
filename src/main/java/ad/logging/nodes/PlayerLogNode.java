/*
 * Builds a "player" log node whose payload holds the player's size, name and content duration,
 * converted once to sorted JSON in the constructor.
 */
package ad.logging.nodes;

import app.preferences.DefaultPreferences;
import app.log.node.LogNode;

import com.smartadserver.android.coresdk.util.SdkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerLogNode extends LogNode {
    private JSONObject json;

    public PlayerLogNode(String name, float width, float height, double contentDuration) {
        super();

        Map<String, Object> params = new HashMap<>();
        // Size is kept only when both dimensions are positive; a 0 by 720 player, for example,
        // logs neither width nor height.
        if (width > 0 && height > 0) {
            params.put("width", width);
            params.put("height", height);
        }
        if (name != null && name.isEmpty() == false) {
            params.put("name", name);
        }
        // contentDuration is always put, even when zero or negative, so the payload is never
        // empty; only a JSONException leaves json null for getPayload.
        params.put("contentDuration", contentDuration);

        try {
            JSONObject payload = SdkUtils.toSortedJson(params);

            if (payload.length() > 0) {
                this.json = payload;
            }
        } catch (JSONException e) {
            DefaultPreferences.getInstance2().error("SVSLogPlayerNode" + ": " + "Error while creating the SVSLogPlayerNode");
        }
    }

    @Override
    public String getType() {
        return "player";
    }

    @Override
    public JSONObject getPayload() {
        return json;
    }
}
