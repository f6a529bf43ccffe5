/*
 * Turns SDK callbacks and timing measurements into log entries sent through the InstreamLogger
 * singleton. Error and info callbacks build one or more log nodes and ask the logger for an entry
 * tagged with the SDK key. When an entry comes back, they log it with context read from the
 * AdInfoProvider at that moment. Timing works in pairs: a mark method stores the current
 * wall-clock Date, and the matching report logs the milliseconds elapsed since then and clears the
 * mark. A report without a pending mark does nothing. The two configuration callbacks log without
 * provider context.
 */
package app.viewability.logging;

import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

import ad.adbreak.AdBreakType;
import ad.library.AdConfiguration;
import core.sdk.log.LogEntry;
import core.sdk.log.node.ExceptionLogNode;
import app.log.node.ErrorLogNode;
import app.log.node.LogNode;
import app.log.node.MeasureLogNode;
import core.sdk.log.node.SessionContextNode;
import core.sdk.log.ConfigurationListener;
import core.sdk.log.MeasurementListener;
import core.sdk.log.AdLogListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstreamErrorReporter implements AdLogListener, ConfigurationListener, MeasurementListener {
    /**
     * These are the start marks for the four timed measurements; null means no measurement is in
     * progress.
     */
    private Date adBreakStartTime = null;
    private Date stallStartTime = null;
    private Date adCallStartTime = null;
    private Date mediaStartTime = null;

    /**
     * This fallback context is used when the constructor gets null. It has no placement,
     * configuration, player type, ad object, rule or tag, zero size and duration, and an UNKNOWN
     * channel, so the logging calls below can read from it without checking the provider for null.
     */
    private AdInfoProvider adInfoProvider = new AdInfoProvider() {
        @Override
        public double getDuration() {
            return 0.0;
        }

        @Override
        public InstreamLogger.ChannelType getChannelType() {
            return InstreamLogger.ChannelType.UNKNOWN;
        }

        @Override
        public SVSAdPlacement getPlacement() {
            return null;
        }

        @Override
        public SVSAdPlayerConfiguration getConfiguration() {
            return null;
        }

        @Override
        public AdBreakType getPlayerType() {
            return null;
        }

        @Override
        public float getPlayerHeight() {
            return 0.0F;
        }

        @Override
        public float getPlayerWidth() {
            return 0.0F;
        }

        @Override
        public SVSAdObject getAdObject() {
            return null;
        }

        @Override
        public SVSAdRule getAdRule() {
            return null;
        }

        @Override
        public String getAdTag() {
            return null;
        }
    };

    /**
     * A null provider keeps the fallback above; any other provider replaces it for the lifetime of
     * this reporter.
     */
    public InstreamErrorReporter(AdInfoProvider adInfoProvider) {
        if (adInfoProvider != null) {
            this.adInfoProvider = adInfoProvider;
        }
    }

    /**
     * Logs the Open Measurement session identifiers at DEBUG level as a single session context
     * node.
     */
    @Override public void onOmidInfo(String sessionId, String accountId, SessionContextNode.SessionContextType type) {
        SessionContextNode sessionNode = new SessionContextNode(sessionId, accountId, type);
        List<LogNode> nodes = new ArrayList<>();
        nodes.add(sessionNode);
        LogEntry entry = InstreamLogger.getInstance().createEntryWithNodes("Open Measurement ID info", LogEntry.LogLevel.DEBUG, "omid_info", AdConfiguration.getInstance().getSdkKey(), nodes);
        if (entry != null) {
            // A null player type from the provider is sent as AdBreakType.UNKNOWN. This same
            // context argument list is repeated in every provider-based logging call below.
            InstreamLogger.getInstance().logAdEvent(entry, adInfoProvider.getPlacement(), adInfoProvider.getChannelType(), adInfoProvider.getPlayerType() != null ? adInfoProvider.getPlayerType() : AdBreakType.UNKNOWN, adInfoProvider.getConfiguration(), adInfoProvider.getAdRule(), adInfoProvider.getAdObject(), adInfoProvider.getPlayerWidth(), adInfoProvider.getPlayerHeight(), adInfoProvider.getAdTag(), adInfoProvider.getDuration());
        }
    }

    @Override public void onOmApiError(Exception e, String sessionId, String accountId, SessionContextNode.SessionContextType type) {
        // Uses a fixed text when the exception or its message is null, so the node gets a non-null
        // message.
        ExceptionLogNode exceptionNode = new ExceptionLogNode((e != null && e.getMessage() != null) ? e.getMessage() : "Error not defined.", null, -1);
        SessionContextNode sessionNode = new SessionContextNode(sessionId, accountId, type);
        List<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);
        // The exception node is added before the session node, which fixes their order in the
        // entry.
        nodes.add(sessionNode);
        LogEntry entry = InstreamLogger.getInstance().createEntryWithNodes("Open Measurement API Error", LogEntry.LogLevel.ERROR, "om_api_error", AdConfiguration.getInstance().getSdkKey(), nodes);
        if (entry != null) {
            InstreamLogger.getInstance().logAdEvent(entry, adInfoProvider.getPlacement(), adInfoProvider.getChannelType(), adInfoProvider.getPlayerType() != null ? adInfoProvider.getPlayerType() : AdBreakType.UNKNOWN, adInfoProvider.getConfiguration(), adInfoProvider.getAdRule(), adInfoProvider.getAdObject(), adInfoProvider.getPlayerWidth(), adInfoProvider.getPlayerHeight(), adInfoProvider.getAdTag(), adInfoProvider.getDuration());
        }
    }

    /**
     * Wraps the VAST error details, including the raw error map, in one error node; the caller's
     * message becomes the entry message.
     */
    @Override public void onVastError(String message, String errorUrl, int vastDocumentRequestResult, int vastResult, String vastVersion, Map<String, Object> vastError) {
        ErrorLogNode errorNode = new ErrorLogNode(errorUrl, vastVersion, vastDocumentRequestResult, vastResult, vastError);
        List<LogNode> nodes = new ArrayList<>();
        nodes.add(errorNode);
        LogEntry entry = InstreamLogger.getInstance().createEntryWithNodes(message, LogEntry.LogLevel.ERROR, "vast_error", AdConfiguration.getInstance().getSdkKey(), nodes);
        if (entry != null) {
            InstreamLogger.getInstance().logAdEvent(entry, adInfoProvider.getPlacement(), adInfoProvider.getChannelType(), adInfoProvider.getPlayerType() != null ? adInfoProvider.getPlayerType() : AdBreakType.UNKNOWN, adInfoProvider.getConfiguration(), adInfoProvider.getAdRule(), adInfoProvider.getAdObject(), adInfoProvider.getPlayerWidth(), adInfoProvider.getPlayerHeight(), adInfoProvider.getAdTag(), adInfoProvider.getDuration());
        }
    }

    /**
     * Logs at ERROR under the same event name as onWrongSiteId; only the message text tells the
     * two apart.
     */
    @Override public void onRemoteConfigurationError(ConfigurationListener.AdditionalParams additionalParams) {
        String errorMessage = "Invalid additional parameters";
        if (additionalParams != null) {
            // Appends the string form of the parameters, so the message becomes the base text, a
            // space, and whatever toString returns.
            errorMessage = errorMessage + " " + additionalParams;
        }
        LogEntry entry = InstreamLogger.getInstance().createEntry(errorMessage, LogEntry.LogLevel.ERROR, "remote_configuration_error", AdConfiguration.getInstance().getSdkKey());
        if (entry != null) {
            // Sent without ad context: null placement, configuration, rule, object and tag,
            // UNKNOWN channel and break type, and -1 for width, height and duration.
            InstreamLogger.getInstance().logAdEvent(entry, null, InstreamLogger.ChannelType.UNKNOWN, AdBreakType.UNKNOWN, null, null, null, -1, -1, null, -1);
        }
    }

    @Override public void onWrongSiteId() {
        LogEntry entry = InstreamLogger.getInstance().createEntry("Wrong / Missing SiteID", LogEntry.LogLevel.ERROR, "remote_configuration_error", AdConfiguration.getInstance().getSdkKey());
        if (entry != null) {
            InstreamLogger.getInstance().logAdEvent(entry, null, InstreamLogger.ChannelType.UNKNOWN, AdBreakType.UNKNOWN, null, null, null, -1, -1, null, -1);
        }
    }

    /**
     * Logs the milliseconds elapsed since markAdBreakStart; for example, a mark at 10000 ms and a
     * call at 12500 ms log 2500.
     */
    public void reportAdBreakLoading() {
        // With no mark there is nothing to measure, which also makes a second report after the
        // first one a no-op.
        if (adBreakStartTime == null)
            return;
        long adBreakLoadingTime = new Date().getTime() - adBreakStartTime.getTime();
        Map<String, Object> adBreakLoadingTimeMap = new HashMap<>();
        adBreakLoadingTimeMap.put("adbreak_loading_time", adBreakLoadingTime);
        MeasureLogNode measureNode = new MeasureLogNode(adBreakLoadingTimeMap);
        List<LogNode> nodes = new ArrayList<>();
        nodes.add(measureNode);
        LogEntry entry = InstreamLogger.getInstance().createEntryWithNodes("AdBreak info", LogEntry.LogLevel.INFO, "adbreak_info", AdConfiguration.getInstance().getSdkKey(), nodes);
        if (entry != null) {
            InstreamLogger.getInstance().logAdEvent(entry, adInfoProvider.getPlacement(), adInfoProvider.getChannelType(), adInfoProvider.getPlayerType() != null ? adInfoProvider.getPlayerType() : AdBreakType.UNKNOWN, adInfoProvider.getConfiguration(), adInfoProvider.getAdRule(), adInfoProvider.getAdObject(), adInfoProvider.getPlayerWidth(), adInfoProvider.getPlayerHeight(), adInfoProvider.getAdTag(), adInfoProvider.getDuration());
        }
        // Clearing the mark limits each markAdBreakStart to one logged measure.
        adBreakStartTime = null;
    }

    /**
     * Starts ad break timing; reportAdBreakLoading logs something only after this has run.
     */
    public void markAdBreakStart() {
        adBreakStartTime = new Date();
    }

    /**
     * Logs the time since markAdCallStart together with the caller-supplied response size, both in
     * one measure node.
     */
    public void reportAdCallResponse(long responseSize) {
        if (adCallStartTime == null)
            return;
        long responseTime = new Date().getTime() - adCallStartTime.getTime();
        Map<String, Object> responseTimeMap = new HashMap<>();
        responseTimeMap.put("response_time", responseTime);
        responseTimeMap.put("response_size", responseSize);
        MeasureLogNode measureNode = new MeasureLogNode(responseTimeMap);
        List<LogNode> nodes = new ArrayList<>();
        nodes.add(measureNode);
        LogEntry entry = InstreamLogger.getInstance().createEntryWithNodes("Ad call response", LogEntry.LogLevel.INFO, "ad_call_response", AdConfiguration.getInstance().getSdkKey(), nodes);
        if (entry != null) {
            InstreamLogger.getInstance().logAdEvent(entry, adInfoProvider.getPlacement(), adInfoProvider.getChannelType(), adInfoProvider.getPlayerType() != null ? adInfoProvider.getPlayerType() : AdBreakType.UNKNOWN, adInfoProvider.getConfiguration(), adInfoProvider.getAdRule(), adInfoProvider.getAdObject(), adInfoProvider.getPlayerWidth(), adInfoProvider.getPlayerHeight(), adInfoProvider.getAdTag(), adInfoProvider.getDuration());
        }
        adCallStartTime = null;
    }

    /**
     * Call this before issuing the request; calling it again before the report restarts the
     * timing.
     */
    public void markAdCallStart() {
        adCallStartTime = new Date();
    }

    /**
     * Follows the same mark, measure, log and clear sequence as reportAdBreakLoading, applied to
     * media loading.
     */
    public void reportMediaLoading() {
        if (mediaStartTime == null)
            return;
        long mediaLoadingTime = new Date().getTime() - mediaStartTime.getTime();
        Map<String, Object> mediaLoadingTimeMap = new HashMap<>();
        mediaLoadingTimeMap.put("media_loading_time", mediaLoadingTime);
        MeasureLogNode measureNode = new MeasureLogNode(mediaLoadingTimeMap);
        List<LogNode> nodes = new ArrayList<>();
        nodes.add(measureNode);
        LogEntry entry = InstreamLogger.getInstance().createEntryWithNodes("Media info", LogEntry.LogLevel.INFO, "media_info", AdConfiguration.getInstance().getSdkKey(), nodes);
        if (entry != null) {
            InstreamLogger.getInstance().logAdEvent(entry, adInfoProvider.getPlacement(), adInfoProvider.getChannelType(), adInfoProvider.getPlayerType() != null ? adInfoProvider.getPlayerType() : AdBreakType.UNKNOWN, adInfoProvider.getConfiguration(), adInfoProvider.getAdRule(), adInfoProvider.getAdObject(), adInfoProvider.getPlayerWidth(), adInfoProvider.getPlayerHeight(), adInfoProvider.getAdTag(), adInfoProvider.getDuration());
        }
        mediaStartTime = null;
    }

    public void markMediaStart() {
        mediaStartTime = new Date();
    }

    /**
     * Logs a playback stall at DEBUG level only when it lasted at least 250 ms.
     */
    public void reportStall() {
        if (stallStartTime == null)
            return;
        long stallDuration = new Date().getTime() - stallStartTime.getTime();
        // A shorter stall returns before the mark is cleared. The next reportStall without a new
        // markStallStart therefore measures from the same start: a call 100 ms after the mark is
        // skipped, but a later call 300 ms after it logs 300.
        if (stallDuration < 250)
            return;
        Map<String, Object> stallDurationMap = new HashMap<>();
        stallDurationMap.put("stall_duration", stallDuration);
        MeasureLogNode measureNode = new MeasureLogNode(stallDurationMap);
        List<LogNode> nodes = new ArrayList<>();
        nodes.add(measureNode);
        LogEntry entry = InstreamLogger.getInstance().createEntryWithNodes("Stall info", LogEntry.LogLevel.DEBUG, "stall_info", AdConfiguration.getInstance().getSdkKey(), nodes);
        if (entry != null) {
            InstreamLogger.getInstance().logAdEvent(entry, adInfoProvider.getPlacement(), adInfoProvider.getChannelType(), adInfoProvider.getPlayerType() != null ? adInfoProvider.getPlayerType() : AdBreakType.UNKNOWN, adInfoProvider.getConfiguration(), adInfoProvider.getAdRule(), adInfoProvider.getAdObject(), adInfoProvider.getPlayerWidth(), adInfoProvider.getPlayerHeight(), adInfoProvider.getAdTag(), adInfoProvider.getDuration());
        }
        stallStartTime = null;
    }

    /**
     * Replaces any earlier pending start, so a stall is timed from the latest mark.
     */
    public void markStallStart() {
        stallStartTime = new Date();
    }
}
