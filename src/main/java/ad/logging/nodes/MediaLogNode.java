/*
 * Builds a log node of type "media" from a creative media. Its URL, size, bitrate and duration
 * become a sorted JSON payload, built once in the constructor and returned by getPayload.
 */
package ad.logging.nodes;

import app.preferences.DefaultPreferences;
import app.log.node.LogNode;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.model.adobjects.creative.CreativeMedia;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaLogNode extends LogNode {
    private JSONObject json;

    public MediaLogNode(CreativeMedia media)  {
        super();

        Map<String, Object> params = new HashMap<>();
        params.put("url", media.getMediaUrl());
        params.put("width", media.getWidth());
        params.put("height", media.getHeight());
        // The bitrate is added only when positive, and the same single value fills both minBitrate
        // and maxBitrate.
        if (media.getBitrate() > 0) {
            params.put("minBitrate", media.getBitrate());
        }
        if (media.getBitrate() > 0) {
            params.put("maxBitrate", media.getBitrate());
        }
        params.put("duration", media.getDuration());

        try {
            JSONObject payload = SdkUtils.toSortedJson(params);
            // The map always holds url, width, height and duration, so the payload has keys; if
            // JSON building throws, the error is logged, json stays null, and getPayload returns
            // null.
            if (payload.length() > 0) {
                this.json = payload;
            }
        } catch (JSONException e) {
            DefaultPreferences.getInstance2().error("SVSLogMediaNode" + ": " + "Error while creating the SVSLogMediaNode");
        }
    }

    @Override
    public String getType() {
        return "media";
    }

    @Override
    public JSONObject getPayload() {
        return json;
    }
}
