package app.log.node;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log node of an ad call error: its message, the format id and timeout involved, and the site id and
 * page URL of the call where known.
 */
public class ExceptionNode extends LogNode {
    private JSONObject payload;

    public ExceptionNode(String message, String formatId, Integer timeout, String siteId, String pageUrl) {
        try {
            payload = new JSONObject().put("message", message).put("formatId", formatId).put("timeout", timeout)
                    .put("siteId", siteId).put("pageUrl", pageUrl);
        } catch (JSONException e) {
            payload = null;
        }
    }

    @Override
    public String getType() {
        return "exception";
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }
}
