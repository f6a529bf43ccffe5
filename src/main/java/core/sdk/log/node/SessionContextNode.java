/*
 * Builds the "omid" node payload of session id, account id and type once, at construction. A
 * JSONException leaves it null, so the sender skips the node.
 */
package core.sdk.log.node;

import app.log.node.LogNode;

import org.json.JSONException;
import org.json.JSONObject;

/** Log node of an Open Measurement session: its ids and the kind of creative. */
public class SessionContextNode extends LogNode {

    public enum SessionContextType { NATIVE, WEBVIEW }

    private JSONObject payload;

    public SessionContextNode(String sessionId, String accountId, SessionContextType type) {
        try {
            payload = new JSONObject().put("sessionId", sessionId).put("accountId", accountId)
                    .put("type", type != null ? type.name().toLowerCase() : null);
        } catch (JSONException e) {
            payload = null;
        }
    }

    @Override
    public String getType() {
        return "omid";
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }
}
