/*
 * Builds the "exception" node payload once, at construction. A JSONException leaves it null, so
 * the sender skips the node.
 */
package core.sdk.log.node;

import app.log.node.LogNode;

import org.json.JSONException;
import org.json.JSONObject;

/** Log node of an exception: its message, stack trace and code. */
public class ExceptionLogNode extends LogNode {

    private JSONObject payload;

    public ExceptionLogNode(String message, String stackTrace, int code) {
        try {
            // A null message or stack trace drops that key, while "code" is always present.
            payload = new JSONObject().put("message", message).put("stacktrace", stackTrace).put("code", code);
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
