/*
 * Builds, once in the constructor, the JSON body of a "device" log node from the SDK, app, device,
 * advertising-id, consent and user-agent values passed in, and returns that same object on every
 * getPayload call. If building it throws JSONException, the payload stays null for the node's
 * whole life, so readers of getPayload must allow for null.
 */
package app.log.node;

import com.smartadserver.android.coresdk.util.consent.TcfConsent;
import com.smartadserver.android.coresdk.util.privacy.UsPrivacyString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log node describing the SDK, the app, the device and the user's consent for the display ad logs.
 */
public class DeviceInfoNode extends LogNode {
    public enum Priority { PRIMARY, SECONDARY }

    private JSONObject payload;

    public DeviceInfoNode(String sdkName, String sdkVersion, int sdkVersionId, String appName, String bundleId,
                          String deviceModel, String osVersion, String advertisingId, boolean limitAdTracking,
                          String tcfString, boolean gdprApplies, TcfConsent.TcfVersion tcfVersion,
                          String usPrivacyString, boolean usPrivacyValid, UsPrivacyString.CcpaVersion ccpaVersion,
                          String userAgent, Priority priority) {
        try {
            // The two version enums are written through getValue, and priority as its lowercased
            // name, so PRIMARY becomes "primary"; a null tcfVersion, ccpaVersion or priority
            // throws NullPointerException here, which the JSONException catch below does not take.
            payload = new JSONObject().put("sdkName", sdkName).put("sdkVersion", sdkVersion).put("sdkVersionId", sdkVersionId)
                    .put("appName", appName).put("bundleId", bundleId).put("deviceModel", deviceModel)
                    .put("osVersion", osVersion).put("uid", advertisingId).put("limitAdTracking", limitAdTracking)
                    .put("tcfString", tcfString).put("gdprApplies", gdprApplies).put("tcfVersion", tcfVersion.getValue())
                    .put("usPrivacy", usPrivacyString).put("usPrivacyValid", usPrivacyValid)
                    .put("ccpaVersion", ccpaVersion.getValue()).put("userAgent", userAgent)
                    .put("priority", priority.name().toLowerCase());
        } catch (JSONException e) {
            payload = null;
        }
    }

    @Override
    public String getType() {
        return "device";
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }
}
