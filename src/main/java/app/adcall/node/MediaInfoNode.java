/*
 * Serializes all constructor arguments into one JSON payload at construction, which getPayload
 * returns unchanged under the type "media". Enum values are written as lowercase names, so VIDEO
 * becomes "video", and the string lists become JSON arrays.
 */
package app.adcall.node;

import app.log.node.LogNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Log node describing the media an ad played: kind, quality, URL, buffer and player timings, and the
 * URLs fetched and failing.
 */
public class MediaInfoNode extends LogNode {
    public enum MediaKind { VIDEO }

    public enum MediaQuality { UNKNOWN }

    private JSONObject payload;

    public MediaInfoNode(MediaKind kind, MediaQuality quality, String url, long circularBufferDuration,
                         long renderingDuration, long playerLifetime, long playerStallingTime,
                         List<String> httpUrls, List<String> failingUrls) {
        try {
            // Null arguments reach put as null, which in org.json removes the key, so a missing
            // kind, quality, url or list leaves no entry rather than a JSON null.
            payload = new JSONObject().put("kind", kind != null ? kind.name().toLowerCase() : null)
                    .put("quality", quality != null ? quality.name().toLowerCase() : null).put("url", url)
                    .put("circularBufferDuration", circularBufferDuration).put("renderingDuration", renderingDuration)
                    .put("playerLifetime", playerLifetime).put("playerStallingTime", playerStallingTime)
                    .put("httpUrls", httpUrls != null ? new JSONArray(httpUrls) : null)
                    .put("failingUrls", failingUrls != null ? new JSONArray(failingUrls) : null);
        } catch (JSONException e) {
            // Any JSONException discards the whole payload, so getPayload returns null instead of
            // a partly filled object.
            payload = null;
        }
    }

    @Override
    public String getType() {
        return "media";
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }
}
