package app.log.node;

import com.smartadserver.android.coresdk.util.consent.TcfConsent;
import com.smartadserver.android.coresdk.util.privacy.UsPrivacyString;

import core.sdk.log.node.EnvironmentLogNode;

/**
 * Log node describing the SDK, the app, the device and the user's consent for the display ad logs:
 * the environment node's payload with the user agent in place of the connection type.
 */
public class DeviceInfoNode extends EnvironmentLogNode {

    public DeviceInfoNode(String sdkName, String sdkVersion, int sdkVersionId, String appName, String bundleId,
                          String deviceModel, String osVersion, String advertisingId, boolean limitAdTracking,
                          String tcfString, boolean gdprApplies, TcfConsent.TcfVersion tcfVersion,
                          String usPrivacyString, boolean usPrivacyValid, UsPrivacyString.CcpaVersion ccpaVersion,
                          String userAgent, Priority priority) {
        super(sdkName, sdkVersion, sdkVersionId, appName, bundleId, deviceModel, osVersion, advertisingId, limitAdTracking,
                tcfString, gdprApplies, tcfVersion, usPrivacyString, usPrivacyValid, ccpaVersion,
                "userAgent", userAgent, "device", priority);
    }
}
