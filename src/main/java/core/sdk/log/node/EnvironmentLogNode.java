/*
 * Builds the payload of the "environment" node once, in the constructor, from all of its
 * arguments. BaseLogger puts that payload under the key "environment" of the posted body. If a
 * JSONException occurs, the payload stays null and BaseLogger skips the node.
 */
package core.sdk.log.node;

import com.smartadserver.android.coresdk.util.consent.TcfConsent;
import com.smartadserver.android.coresdk.util.privacy.UsPrivacyString;

import app.log.node.LogNode;

import org.json.JSONException;
import org.json.JSONObject;

/** Log node of the environment: SDK, app, device, identifiers, privacy strings and connection. */
public class EnvironmentLogNode extends LogNode {

    public enum Priority { PRIMARY, SECONDARY }

    private JSONObject payload;

    public EnvironmentLogNode(String sdkName, String sdkVersion, int sdkVersionId, String appName, String bundleId,
                              String deviceModel, String osVersion, String advertisingId, Boolean limitAdTracking,
                              String tcfString, Boolean gdprApplies, TcfConsent.TcfVersion tcfVersion,
                              String usPrivacyString, Boolean usPrivacyValid, UsPrivacyString.CcpaVersion ccpaVersion,
                              int connectionType, Priority priority) {
        try {
            // tcfVersion, ccpaVersion and priority are dereferenced, so a null value for any of
            // them throws NullPointerException out of the constructor instead of being caught.
            // Null strings or Booleans make org.json drop that key from the payload.
            payload = new JSONObject().put("sdkName", sdkName).put("sdkVersion", sdkVersion).put("sdkVersionId", sdkVersionId)
                    .put("appName", appName).put("bundleId", bundleId).put("deviceModel", deviceModel)
                    .put("osVersion", osVersion).put("uid", advertisingId).put("limitAdTracking", limitAdTracking)
                    .put("tcfString", tcfString).put("gdprApplies", gdprApplies).put("tcfVersion", tcfVersion.getValue())
                    .put("usPrivacy", usPrivacyString).put("usPrivacyValid", usPrivacyValid)
                    .put("ccpaVersion", ccpaVersion.getValue()).put("connection", connectionType)
                    .put("priority", priority.name().toLowerCase());
        } catch (JSONException e) {
            payload = null;
        }
    }

    @Override
    public String getType() {
        return "environment";
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }
}
