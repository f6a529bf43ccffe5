/*
 * Lazily created singleton that adds ad, player, consent and device context to log entries before
 * handing them to BaseLogger. logAdEvent gathers nodes in a fixed order: ad-server context,
 * player, optional publisher options, optional media file, then environment. sendEntry then
 * receives the entry together with that list. ChannelType maps the numeric channel codes used in
 * these logs to enum constants and back.
 */
package app.viewability.logging;

import android.os.Build;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

import ad.adbreak.AdBreakType;
import ad.library.AdConfiguration;
import ad.library.LibraryInfo;
import ad.logging.nodes.MediaLogNode;
import ad.logging.nodes.PlayerLogNode;
import ad.logging.nodes.PublisherOptionsLogNode;
import ad.logging.nodes.SmartLogNode;
import core.sdk.log.BaseLogger;
import core.sdk.log.LogEntry;
import core.sdk.log.node.EnvironmentLogNode;
import app.log.node.LogNode;
import core.network.ConnectionInfo;

import java.util.ArrayList;
import java.util.List;

public class InstreamLogger extends BaseLogger {
    private static InstreamLogger instance;

    /**
     * The constructor is private, so instances come only from getInstance; the base logger
     * receives a fixed intake endpoint and the library name.
     */
    private InstreamLogger(String libName) {
        super("https://browser-http-intake.logs.datadoghq.eu/v1/input/DATADOG_CLIENT_TOKEN?&service=sdk&ddtags=instream&ddsource=instreamsdk", libName);
    }

    /**
     * Creates the instance on the first call, using the library name available at that time, then
     * returns that same object on later calls.
     */
    public static InstreamLogger getInstance() {
        if (InstreamLogger.instance == null) {
            InstreamLogger.instance = new InstreamLogger(LibraryInfo.getInstance().getName());
        }
        return InstreamLogger.instance;
    }

    public void logAdEvent(LogEntry entry, SVSAdPlacement placement, ChannelType channel, AdBreakType type, SVSAdPlayerConfiguration configuration, SVSAdRule rule, SVSAdObject object, float width, float height, String adTag, double duration) {
        List<LogNode> nodes = new ArrayList<>();

        // The ad info comes from the ad object when one is given; otherwise the node gets null.
        SmartLogNode smartNode = new SmartLogNode(placement, AdConfiguration.getInstance().getSessionId(), channel, type, object != null ? object.getAdInfo() : null);
        nodes.add(smartNode);

        PlayerLogNode playerNode = new PlayerLogNode(adTag, width, height, duration);
        nodes.add(playerNode);
        // The publisher options and media nodes are skipped when their source is null, so an entry
        // carries three to five nodes.
        if (configuration != null) {
            PublisherOptionsLogNode publisherNode = new PublisherOptionsLogNode(configuration.getPublisherOptions());
            nodes.add(publisherNode);
        }
        if (object != null) {
            MediaLogNode mediaNode = new MediaLogNode(object.getMediaFile());
            nodes.add(mediaNode);
        }
        // Consent defaults for a user with no TCF data: unknown version, GDPR flagged as not
        // applying, and an empty consent string.
        com.smartadserver.android.coresdk.util.consent.TcfConsent.TcfVersion tcfVersion = com.smartadserver.android.coresdk.util.consent.TcfConsent.TcfVersion.TCF_VERSION_UNKNOWN;
        boolean gdpr = false;
        String tcfString = "";
        com.smartadserver.android.coresdk.util.consent.TcfConsent tcf = AdConfiguration.getInstance().getIdentity().getTcfConsent();
        if (tcf != null) {
            tcfString = tcf.getConsentString();
            gdpr = tcf.isGdprApplies();
            tcfVersion = tcf.getVersion();
        }

        // The same kind of defaults for CCPA: unknown version, marked invalid, and an empty
        // privacy string.
        com.smartadserver.android.coresdk.util.privacy.UsPrivacyString.CcpaVersion usVersion = com.smartadserver.android.coresdk.util.privacy.UsPrivacyString.CcpaVersion.CCPA_VERSION_UNKNOWN;
        boolean valid = false;
        String usPrivacyString = "";
        com.smartadserver.android.coresdk.util.privacy.UsPrivacyString uspString = AdConfiguration.getInstance().getIdentity().getCcpaConsent();
        if (uspString != null) {
            usPrivacyString = uspString.getPrivacyString();
            valid = uspString.isValid();
            usVersion = uspString.getVersion();
        }

        // The environment node combines the library version, app label and package, device model,
        // OS release, advertising identity and tracking limit, both consent sets, and the current
        // connection value.
        EnvironmentLogNode envNode = new EnvironmentLogNode("instreamsdk", LibraryInfo.getInstance().getVersion(), 3030, com.smartadserver.android.coresdk.util.AppIdentity.getInstance(SdkUtils.getAppContext()).getAppLabel(), 
        com.smartadserver.android.coresdk.util.AppIdentity.getInstance(SdkUtils.getAppContext()).getPackageName2(), Build.MODEL, Build.VERSION.RELEASE, 
        AdConfiguration.getInstance().getIdentity().getId(), 
        Boolean.valueOf(AdConfiguration.getInstance().getIdentity().isLimitAdTracking()), 
        tcfString,
        Boolean.valueOf(gdpr), tcfVersion, usPrivacyString,
        Boolean.valueOf(valid), usVersion, ConnectionInfo.getInstance().getValue(), EnvironmentLogNode.Priority.PRIMARY);
        nodes.add(envNode);
        
        // The base logger sends the entry with every node collected above.
        super.sendEntry(entry, nodes);
    }

    public enum ChannelType {
        NOAD(0),
        DIRECT(1),
        RTB(2),
        UNKNOWN(-1);

        /**
         * Each constant's constructor argument overwrites this initializer.
         */
        private int value = 0;
        
        private ChannelType(int value) {
                this.value = value;
        }

        /**
         * Inverts getValue for the four known codes; any other number, such as 5, maps to UNKNOWN,
         * as does -1 itself.
         */
        public static ChannelType channelTypeForValue(int value) {
                switch (value) {
                case 2:
                        return RTB;
                case 1:
                        return DIRECT;
                case 0:
                        return NOAD;
                default:
                        return UNKNOWN;
                }
        }

        public int getValue() {
                return this.value;
        }
    }
}
