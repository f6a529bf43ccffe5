package app.adcall;

import android.os.Build;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.library.util.SASLibraryInfo;

import app.adcall.node.RequestInfoNode;
import core.sdk.log.LogEntry;
import app.log.LogSender;
import app.log.node.DeviceInfoNode;
import app.log.node.LogNode;
import app.model.AdRequest;
import app.model.AdResponse;
import app.model.AdType;
import app.model.MediationInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Remote logger class to manage Ad Call events
 *
 * @hide
 */
public class RemoteLogger extends LogSender {
    //region Enums
    public enum  ChannelType {
        /**
         * The int values are what getValue reports; channelTypeForValue maps them back.
         */
        NOAD(0),
        DIRECT(1),
        RTB(2),
        MEDIATION(3),
        BIDDING_WIN(4),
        UNKNOWN(-1);

        //region Implementation

        //region Private members
        private int value;
        //endregion

        //region Constructor
        ChannelType(int value) {
            this.value = value;
        }
        //endregion

        //region Getters
        public int getValue() {
            return value;
        }
        //endregion

        //region Static reverse getters
        static public ChannelType channelTypeForValue(int value) {
            // Any value outside 0..4 maps to UNKNOWN, so -1 and unexpected codes round-trip to
            // UNKNOWN.
            switch (value) {
                case 0:
                    return NOAD;
                case 1:
                    return DIRECT;
                case 2:
                    return RTB;
                case 3:
                    return MEDIATION;
                case 4:
                    return BIDDING_WIN;
                default:
                    return UNKNOWN;
            }
        }
        //endregion

        //endregion
    }
    //endregion

    //region Private members
    private static RemoteLogger instance;
    //endregion

    //region Initializer
    private RemoteLogger(String sdkKey) {
        super("https://http-intake.logs.datadoghq.eu/v1/input/YOUR_DATADOG_CLIENT_TOKEN?&service=sdk&ddtags=display&ddsource=displaysdk", sdkKey);
    }

    /**
     * The SDK key is read from SASLibraryInfo.getSharedInstance().getName() only on first
     * creation and kept for the logger's lifetime.
     */
    public static RemoteLogger getInstance() {
        if (instance == null) {
            instance = new RemoteLogger(SASLibraryInfo.getSharedInstance().getName());
        }
        return instance;
    }
    //endregion

    //region Public methods
    /**
     * Builds the request and device info nodes and sends them with the given log entry
     *
     * @param logEntry        Log entry to send
     * @param requestInfo     Request used by Ad Call
     * @param requestAdType   Ad type requested
     * @param adResponse      Ad response, if any
     * @param mediationInfo   Mediation info, if any; its ad type and status code take precedence over the response's
     * @param channelType     Delivery channel type of the creative
     * @param rtbEnabled      True if RTB is enabled
     */
    public void sendEvent(
            LogEntry logEntry,
            AdRequest requestInfo,
            AdType requestAdType,
            AdResponse adResponse,
            MediationInfo mediationInfo,
            ChannelType channelType,
            boolean rtbEnabled)
    {
        // Prepare Ad Call Request and Response nodes
        AdType responseAdType = AdType.UNKNOWN;
        // Defaults used when neither a response nor mediation info is given: UNKNOWN type, no
        // extras, status -1.
        HashMap<String, Object> extras = null;
        int statusCode = -1;

        if (adResponse != null)
        {
            responseAdType = adResponse.getAdType();
            extras = adResponse.getExtras();
            statusCode = adResponse.getStatusCode();
        }
        // Applied after the response, so mediation info wins; the response's extras are dropped
        // even if present.
        if (mediationInfo != null)
        {
            responseAdType = mediationInfo.getAdType();
            extras = null;
            statusCode = mediationInfo.getStatusCode();
        }
        RequestInfoNode requestInfoNode = new RequestInfoNode(
                requestInfo,
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getBaseUrl(),
                channelType,
                rtbEnabled,
                requestAdType,
                responseAdType,
                extras,
                statusCode,
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getAdCallTimeout()
        );

        // Prepare consent values to aggregate to device info node
        com.smartadserver.android.coresdk.util.consent.TcfConsent.TcfVersion tcfVersion = com.smartadserver.android.coresdk.util.consent.TcfConsent.TcfVersion.TCF_VERSION_UNKNOWN;
        String tcfString = "";
        boolean isGdpdApplies = false;
        com.smartadserver.android.coresdk.util.privacy.UsPrivacyString.CcpaVersion ccpaVersion = com.smartadserver.android.coresdk.util.privacy.UsPrivacyString.CcpaVersion.CCPA_VERSION_UNKNOWN;
        String ccpaString = "";
        boolean isGpcValid = false;

        // When no TCF or US privacy object is available, the device node gets empty strings, false
        // and the UNKNOWN versions.
        com.smartadserver.android.coresdk.util.consent.TcfConsent tcfConsent = com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getIdentity().getTcfConsent();
        if (tcfConsent != null)
        {
            tcfString = tcfConsent.getConsentString();
            isGdpdApplies = tcfConsent.isGdprApplies();
            tcfVersion = tcfConsent.getVersion();
        }

        com.smartadserver.android.coresdk.util.privacy.UsPrivacyString usPrivacyString = com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getIdentity().getCcpaConsent();
        if (usPrivacyString != null)
        {
            ccpaString = usPrivacyString.getPrivacyString();
            isGpcValid = usPrivacyString.isValid();
            ccpaVersion = usPrivacyString.getVersion();
        }

        // Prepare Device Info node
        DeviceInfoNode deviceInfoNode = new DeviceInfoNode(
                "displaysdk",
                SASLibraryInfo.getSharedInstance().getVersion(),
                3032,
                com.smartadserver.android.coresdk.util.AppIdentity.getInstance(SdkUtils.getAppContext()).getAppLabel(),
                com.smartadserver.android.coresdk.util.AppIdentity.getInstance(SdkUtils.getAppContext()).getPackageName2(),
                Build.MODEL,
                Build.VERSION.RELEASE,
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getIdentity().getId(),
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getIdentity().isLimitAdTracking(),
                tcfString,
                isGdpdApplies,
                tcfVersion,
                ccpaString,
                isGpcValid,
                ccpaVersion,
                SdkUtils.getUserAgent(),
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().isConfigured() ? DeviceInfoNode.Priority.PRIMARY : DeviceInfoNode.Priority.SECONDARY
        );

        // Prepare LogNode array
        ArrayList<LogNode> nodes = new ArrayList<>();
        // Request node first, then device node; sendLogs receives them with the entry.
        nodes.add(requestInfoNode);
        nodes.add(deviceInfoNode);

        // Send data to backend
        super.sendLogs(logEntry, nodes);

    }
    //endregion
}
