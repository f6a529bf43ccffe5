/*
 * Turns ad call lifecycle events into remote log entries: request start and response timing, call
 * and loading errors, timeouts, quality signals, media playback stats, and configuration and
 * measurement callbacks. Each tracking or listener method gathers log nodes (or none), asks the
 * RemoteLogger singleton to build an entry with a message, level, event type and the SDK key from
 * the shared base configuration, and, only when an entry comes back, sends it with the request, ad
 * type, response, mediation info, channel type and RTB flag. The request and ad type stored by
 * startAdCall serve as defaults for later events. Two timers need an order: startAdCall before
 * trackAdCallResponse, and markMediaStart before trackMediaInfo.
 */
package app.adcall;

import app.adcall.node.LocationNode;
import app.adcall.node.MediaInfoNode;
import app.location.GeoLocation;
import core.sdk.log.AdLogListener;
import core.sdk.log.ConfigurationListener;
import core.sdk.log.LogEntry;
import core.sdk.log.MeasurementListener;
import app.log.node.ErrorLogNode;
import app.log.node.ExceptionNode;
import app.log.node.LogNode;
import app.log.node.MeasureLogNode;
import core.sdk.log.node.SessionContextNode;
import app.model.AdRequest;
import app.model.AdResponse;
import app.model.AdType;
import app.model.MediationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AdCallTracker class to manage Ad Call events
 *
 * @hide
 */
public class AdCallTracker implements ConfigurationListener,
                                         MeasurementListener,
                                         AdLogListener
{
    //region Private members
    private boolean rtbEnabled;
    /**
     * Set by the constructor or startAdCall and kept after trackAdCallResponse, so later loading
     * and media events report the request and ad type.
     */
    private AdRequest requestInfo;
    /**
     * Ad type from the latest startAdCall, null before it. The listener callbacks,
     * trackAdCallResponse and trackMediaInfo always send this value; most other tracking methods
     * use it only when their ad type argument is null.
     */
    private AdType adType;
    /**
     * Start of the pending ad call. startAdCall sets it and trackAdCallResponse clears it after
     * sending; while it is null, trackAdCallResponse logs nothing.
     */
    private Date requestStartTime;
    /**
     * Start of the pending media load. markMediaStart sets it; resetMediaStart and trackMediaInfo
     * clear it, and while it is null trackMediaInfo returns without logging.
     */
    private Date mediaStartTime;
    /**
     * Empty by default and replaced by startAdCall, which may store null. Only
     * trackAdResponseJsonError reads it, together with pageUrl, into its exception node.
     */
    private String siteId = "";
    /**
     * Same lifecycle as siteId; it is read only by trackAdResponseJsonError.
     */
    private String pageUrl = "";
    //endregion

    //region Initializers
    public AdCallTracker(boolean rtbEnabled, AdRequest requestInfo)
    {
        // No method changes rtbEnabled after construction. It ranks first in channel resolution,
        // controls whether location nodes are added, and is passed to every sendEvent call.
        this.rtbEnabled = rtbEnabled;
        this.requestInfo = requestInfo;
    }

    /**
     * Starts with RTB off and no stored request. Request and ad type stay null until startAdCall,
     * so events logged before that carry null for them.
     */
    public AdCallTracker()
    {
        this(false, null);
    }
    //endregion

    //region Private methods
    private RemoteLogger.ChannelType resolveChannelType(AdResponse adResponse)
    {
        // Resolve channel type
        RemoteLogger.ChannelType channelType = RemoteLogger.ChannelType.UNKNOWN;
        // The checks run in priority order. An RTB-enabled tracker labels any non-null response
        // RTB, even one that carries mediation info. Mediation info beats the extras flag, and a
        // null response always stays UNKNOWN. NOAD and BIDDING_WIN are never returned here.
        if (rtbEnabled && adResponse != null) {
            channelType = RemoteLogger.ChannelType.RTB;
        } else if (adResponse != null && adResponse.getMediation() != null) {
            channelType = RemoteLogger.ChannelType.MEDIATION;
        } else if (adResponse != null) {
            channelType = RemoteLogger.ChannelType.DIRECT;
            // A direct response can still count as RTB when RTB is off for this tracker. With no
            // mediation, extras {"rtb": true} gives RTB, while a missing key or a null value under
            // "rtb" leaves DIRECT. Only presence is tested, so {"rtb": false} also gives RTB.
            if (adResponse.getExtras() != null) {
                Map<String, Object> extras = adResponse.getExtras();
                Object rtbFlag = extras.get("rtb");
                if (rtbFlag != null) {
                    channelType = RemoteLogger.ChannelType.RTB;
                }
            }
        }
        return channelType;
    }
    //endregion

    //region Listener implementations
    @Override
    public void onRemoteConfigurationError(ConfigurationListener.AdditionalParams badParams)
    {
        // When badParams is non-null, string concatenation appends its toString text after a
        // space. With null, the message is just this base text.
        String badParamsString = "Invalid additional parameters";
        if (badParams != null) {
            badParamsString += " " + badParams;
        }

        // Uses the same event type as onWrongSiteId, so both go under one category and differ only
        // in message.
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                badParamsString,
                LogEntry.LogLevel.ERROR,
                "remote_configuration_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                null
        );
        // When buildLog returns null, the event is dropped without error. Every send in this class
        // has the same guard.
        if (logEntry != null) {
            // Callbacks get no response or mediation info, so the channel is fixed to UNKNOWN.
            // Request and ad type come from stored state and are null if startAdCall never ran.
            RemoteLogger.getInstance().sendEvent(
                    logEntry,
                    requestInfo,
                    this.adType,
                    null,
                    null,
                    RemoteLogger.ChannelType.UNKNOWN,
                    rtbEnabled
            );
        }
    }

    @Override
    public void onVastError(String message, String impressionUrl, int errorCode, int macroErrorCode, String vastTag, Map<String, Object> macroCustoms)
    {
        // This node carries the impression URL, VAST tag, both error codes and the custom macros.
        // It is the entry's only node, and the caller's message becomes the log message.
        ErrorLogNode errorLogNode = new ErrorLogNode(impressionUrl, vastTag, errorCode, macroErrorCode, macroCustoms);
        ArrayList<LogNode> logNodes = new ArrayList<>();
        logNodes.add(errorLogNode);

        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                message,
                LogEntry.LogLevel.ERROR,
                "vast_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                logNodes
        );
        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                      logEntry,
                      requestInfo,
                      this.adType,
                      null,
                      null,
                      RemoteLogger.ChannelType.UNKNOWN,
                      rtbEnabled
            );
        }
    }

    @Override
    public void onOmApiError(Exception exception, String message, String vastTag, SessionContextNode.SessionContextType sessionContext)
    {
        // Falls back to a fixed text when the exception or its message is null, so the exception
        // node always has text.
        String errorMessage = "Error not defined.";
        if (exception != null && exception.getMessage() != null)
            errorMessage = exception.getMessage();

        ExceptionNode exceptionNode = new ExceptionNode(errorMessage, null, -1, null, null);
        // The caller's message lands only in this session node, because the log message itself is
        // fixed. The nodes are added exception first, then session.
        SessionContextNode sessionNode = new SessionContextNode(message, vastTag, sessionContext);

        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);
        nodes.add(sessionNode);

        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Open Measurement API Error",
                LogEntry.LogLevel.ERROR,
                "om_api_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );
        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                      logEntry,
                      requestInfo,
                      this.adType,
                      null,
                      null,
                      RemoteLogger.ChannelType.UNKNOWN,
                      rtbEnabled
            );
        }
    }

    @Override
    public void onOmidInfo(String message, String vastTag, SessionContextNode.SessionContextType sessionContext)
    {
        SessionContextNode sessionNode = new SessionContextNode(message, vastTag, sessionContext);

        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(sessionNode);

        // Logged at DEBUG, while the other listener callbacks log at ERROR.
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Open Measurement ID info",
                LogEntry.LogLevel.DEBUG,
                "omid_info",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );
        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                    logEntry,
                    requestInfo,
                    this.adType,
                    null,
                    null,
                    RemoteLogger.ChannelType.UNKNOWN,
                    rtbEnabled
            );
        }
    }

    @Override
    public void onWrongSiteId()
    {
        // Has no nodes and no parameters; only the fixed message tells it apart from
        // onRemoteConfigurationError.
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Wrong / Missing SiteID",
                LogEntry.LogLevel.ERROR,
                "remote_configuration_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                null
        );
        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                       logEntry,
                       requestInfo,
                       this.adType,
                       null,
                       null,
                       RemoteLogger.ChannelType.UNKNOWN,
                       rtbEnabled
            );
        }
    }
    //endregion

    //region Public methods
    public void trackAdCallResponse(AdResponse adResponse,
                                    long responseSize,
                                    RemoteLogger.ChannelType channelType)
    {
        // A call without a prior startAdCall, or a second call for the same start, returns here
        // and sends nothing.
        if (requestStartTime == null)
            return;
        // Elapsed wall-clock milliseconds since startAdCall. For example, a start at 1,000 ms and
        // a response at 1,250 ms record response_time 250. A system clock change in between skews
        // the value.
        long responseTime = (new Date()).getTime() - requestStartTime.getTime();

        HashMap<String, Object> map = new HashMap<>();
        map.put("response_time", responseTime);
        // -1 marks an unknown size and leaves out the key. Every other value, 0 included, is
        // recorded.
        if (responseSize != -1)
            map.put("response_size", responseSize);

        MeasureLogNode measureLogNode = new MeasureLogNode(map);

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(measureLogNode);
        // Location is added only when RTB is on for this tracker and the response has a
        // geolocation. The channel sent is the caller's argument, not one resolved here.
        if (this.rtbEnabled && adResponse != null)
        {
            GeoLocation geoLocation = adResponse.getGeoLocation();
            if (geoLocation != null)
                nodes.add(new LocationNode(geoLocation.getLatitude(), geoLocation.getLongitude()));
        }

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Ad call response",
                LogEntry.LogLevel.INFO,
                "ad_call_response",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );
        if (logEntry != null) {
            // Always uses the stored request and ad type, because this method takes neither as an
            // argument.
            RemoteLogger.getInstance().sendEvent(
                        logEntry,
                        requestInfo,
                        this.adType,
                        adResponse,
                        null,
                        channelType,
                        rtbEnabled
            );
        }

        // Cleared after sending so a repeated call is ignored until the next startAdCall.
        requestStartTime = null;
    }

    public void startAdCall(AdRequest requestInfo, AdType adType, String siteId, String pageUrl)
    {
        // A second startAdCall restarts the timer, so the response time is measured from the
        // latest start. It also replaces the request, ad type, site id and page URL that later
        // events report.
        this.requestStartTime = new Date();

        this.requestInfo = requestInfo;
        this.adType = adType;
        this.siteId = siteId;
        this.pageUrl = pageUrl;
    }

    public void trackAdCallError(Exception exception, AdRequest requestInfo, AdType requestAdType)
    {
        // toString gives the exception class plus its message. Only the first ExceptionNode field
        // is set.
        ExceptionNode exceptionNode = new ExceptionNode(exception.toString(), null, null, null, null);

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Ad call error",
                LogEntry.LogLevel.ERROR,
                "ad_call_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );
        if (logEntry != null) {
            // Argument values win; the stored request and ad type are used only where an argument
            // is null.
            RemoteLogger.getInstance().sendEvent(
                        logEntry,
                        requestInfo == null ? this.requestInfo : requestInfo,
                        requestAdType == null ? this.adType : requestAdType,
                        null,
                        null,
                        RemoteLogger.ChannelType.UNKNOWN,
                        rtbEnabled
            );
        }
    }

    public void trackAdCallTimeout(Exception exception, AdRequest requestInfo, AdType requestAdType)
    {
        // Same structure as trackAdCallError, but it logs at WARNING under "ad_call_timeout".
        ExceptionNode exceptionNode = new ExceptionNode(exception.toString(), null, null, null, null);

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog("Ad call timeout",
                                                                LogEntry.LogLevel.WARNING,
                                                                "ad_call_timeout",
                                                                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                                                                nodes
        );
        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                    logEntry,
                    requestInfo == null ? this.requestInfo : requestInfo,
                    requestAdType == null ? this.adType : requestAdType,
                    null,
                    null,
                    RemoteLogger.ChannelType.UNKNOWN,
                    rtbEnabled
            );
        }
    }

    public void trackAdLoadingError(Exception exception, AdType requestAdType, AdResponse adResponse, MediaInfoNode mediaInfoNode)
    {
        // Build exception node
        String formatId = null;
        // The response's placement id goes into the second ExceptionNode field; with no response
        // it stays null.
        if (adResponse != null)
            formatId = adResponse.getPlacementId();
        ExceptionNode exceptionNode = new ExceptionNode(exception.toString(), formatId, null, null, null);

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);

        // Add MediaInfoNode if present
        if (mediaInfoNode != null)
            nodes.add(mediaInfoNode);

        // Add Location node
        MediationInfo mediation = null;
        // The channel is resolved from the response itself, and the switch below adds mediation
        // info or location depending on it.
        RemoteLogger.ChannelType channelType = resolveChannelType(adResponse);
        if (adResponse != null) {
            // DIRECT and UNKNOWN have no case and add nothing. Mediation info is sent only on the
            // MEDIATION channel, otherwise it stays null.
            switch (channelType) {

                case MEDIATION:
                    mediation = adResponse.getMediation();
                    break;

                case RTB:
                    // The RTB case is also reached through the extras flag with RTB off. This
                    // check limits location nodes to RTB-enabled trackers.
                    if (rtbEnabled) {
                        GeoLocation geoLocation = adResponse.getGeoLocation();
                        if (geoLocation != null)
                            nodes.add(new LocationNode(geoLocation.getLatitude(), geoLocation.getLongitude()));
                    }
                    break;
            }
        }

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Ad loading error",
                LogEntry.LogLevel.ERROR,
                "ad_loading_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );

        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                    logEntry,
                    requestInfo,
                    requestAdType == null ? this.adType : requestAdType,
                    adResponse,
                    mediation,
                    channelType,
                    rtbEnabled
            );
        }
    }

    /**
     * Sends no exception node. The list can stay empty, for example for a DIRECT response, and an
     * empty list is still passed to buildLog.
     */
    public void trackAdLoadingSuccess(AdType requestAdType, AdResponse adResponse)
    {
        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();

        // Add Location node
        MediationInfo mediation = null;
        // Uses the same resolution and switch as trackAdLoadingError, so channel, mediation info
        // and location follow the same rules.
        RemoteLogger.ChannelType channelType = resolveChannelType(adResponse);

        if (adResponse != null) {
            switch (channelType) {

                case MEDIATION:
                    mediation = adResponse.getMediation();
                    break;

                case RTB:
                    if (rtbEnabled) {
                        GeoLocation geoLocation = adResponse.getGeoLocation();
                        if (geoLocation != null)
                            nodes.add(new LocationNode(geoLocation.getLatitude(), geoLocation.getLongitude()));
                    }
                    break;
            }
        }

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Ad loading success",
                LogEntry.LogLevel.INFO,
                "ad_loading_success",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );

        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                    logEntry,
                    requestInfo,
                    requestAdType == null ? this.adType : requestAdType,
                    adResponse,
                    mediation,
                    channelType,
                    rtbEnabled
            );
        }
    }

    public void trackAdLoadingTimeout(Exception exception, AdType requestAdType, AdResponse adResponse, MediationInfo mediationInfo, MediaInfoNode mediaInfoNode, RemoteLogger.ChannelType channelType)
    {
        // Build exception node
        String formatId = null;
        if (adResponse != null)
            formatId = adResponse.getPlacementId();

        // The ad call timeout from the shared base configuration is stored in the third
        // ExceptionNode field.
        ExceptionNode exceptionNode = new ExceptionNode(exception.toString(), formatId, com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getAdCallTimeout(), null, null);

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);


        // Add MediaInfoNode if present
        if (mediaInfoNode != null)
            nodes.add(mediaInfoNode);

        // Add Location node if needed
        RemoteLogger.ChannelType finalChannelType = channelType;
        // The caller's channel is kept unless RTB is on and a response exists; then it is forced
        // to RTB. The extras flag is not checked, and the caller's mediationInfo is forwarded
        // unchanged, even alongside RTB.
        if (rtbEnabled) {
            if (adResponse != null) {
                finalChannelType = RemoteLogger.ChannelType.RTB;
                GeoLocation geoLocation = adResponse.getGeoLocation();
                if (geoLocation != null)
                    nodes.add(new LocationNode(geoLocation.getLatitude(), geoLocation.getLongitude()));
            }
        }

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Ad loading timeout",
                LogEntry.LogLevel.WARNING,
                "ad_loading_timeout",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );
        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                         logEntry,
                         requestInfo,
                         requestAdType == null ? this.adType : requestAdType,
                         adResponse,
                         mediationInfo,
                         finalChannelType,
                         rtbEnabled
            );
        }
    }

    /**
     * Uses its arguments as given, with no fallback to stored state, so null request or ad type
     * arguments are sent as null. It carries no nodes.
     */
    public void trackAutoredirect(AdRequest requestInfo, AdType requestAdType, AdResponse adResponse, MediationInfo mediationInfo)
    {
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Autoredirect detected",
                LogEntry.LogLevel.INFO,
                "quality_autoredirect_detected",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                null
        );

        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                    logEntry,
                    requestInfo,
                    requestAdType,
                    adResponse,
                    mediationInfo,
                    RemoteLogger.ChannelType.UNKNOWN,
                    rtbEnabled
            );
        }
    }

    /**
     * Uses the same channel override as trackAdLoadingTimeout: RTB on plus a non-null response
     * replaces the caller's channel with RTB.
     */
    public void trackAdResponseInvalidFormat(Exception exception, AdType requestAdType, AdResponse adResponse, MediationInfo mediationInfo, RemoteLogger.ChannelType channelType)
    {
        // Build exception node
        String formatId = null;
        if (adResponse != null)
            formatId = adResponse.getPlacementId();

        ExceptionNode exceptionNode = new ExceptionNode(exception.toString(), formatId, null, null, null);

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);

        // Add Location node if needed
        RemoteLogger.ChannelType finalChannelType = channelType;
        if (rtbEnabled) {
            if (adResponse != null) {
                finalChannelType = RemoteLogger.ChannelType.RTB;
                GeoLocation geoLocation = adResponse.getGeoLocation();
                if (geoLocation != null)
                    nodes.add(new LocationNode(geoLocation.getLatitude(), geoLocation.getLongitude()));
            }
        }

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Ad response invalid format error",
                LogEntry.LogLevel.ERROR,
                "ad_response_invalid_format_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );

        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                      logEntry,
                      requestInfo,
                      requestAdType == null ? this.adType : requestAdType,
                      adResponse,
                      mediationInfo,
                      finalChannelType,
                      rtbEnabled
            );
        }
    }

    /**
     * When a response is given, its placement id replaces the formatId argument; the argument is
     * used only without a response. This is the only method that puts the stored site id and page
     * URL into the exception node.
     */
    public void trackAdResponseJsonError(Exception exception, AdRequest requestInfo, AdType requestAdType, AdResponse adResponse, String formatId)
    {
        // Build exception node
        if (adResponse != null)
            formatId = adResponse.getPlacementId();

        ExceptionNode exceptionNode = new ExceptionNode(exception.toString(), formatId, null, this.siteId, this.pageUrl);

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);

        // Add Location node if needed
        if (rtbEnabled) {
            // Location is added for RTB-enabled trackers, yet the channel sent below stays
            // UNKNOWN.
            if (adResponse != null) {
                GeoLocation geoLocation = adResponse.getGeoLocation();
                if (geoLocation != null)
                    nodes.add(new LocationNode(geoLocation.getLatitude(), geoLocation.getLongitude()));
            }
        }

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Ad response JSON parsing error",
                LogEntry.LogLevel.ERROR,
                "ad_response_json_parsing_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );

        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                      logEntry,
                      requestInfo == null ? this.requestInfo : requestInfo,
                      requestAdType == null ? this.adType : requestAdType,
                      adResponse,
                      null,
                      RemoteLogger.ChannelType.UNKNOWN,
                      rtbEnabled
            );
        }
    }

    public void trackMediationError(Exception exception, AdRequest requestInfo, AdType requestAdType, AdResponse adResponse, MediationInfo mediationInfo)
    {
        // Build exception node
        String formatId = null;
        if (adResponse != null)
            formatId = adResponse.getPlacementId();

        // Unlike the other tracking methods, only the exception message is recorded, not the class
        // name, and it is empty when the message is null.
        String message = "";
        if (exception.getMessage() != null)
            message = exception.getMessage();

        ExceptionNode exceptionNode = new ExceptionNode(message, formatId, null, null, null);

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(exceptionNode);

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Ad mediation error",
                LogEntry.LogLevel.ERROR,
                "ad_mediation_error",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );

        if (logEntry != null) {
            // The channel is always MEDIATION, whatever the response says.
            RemoteLogger.getInstance().sendEvent(
                      logEntry,
                      requestInfo == null ? this.requestInfo : requestInfo,
                      requestAdType == null ? this.adType : requestAdType,
                      adResponse,
                      mediationInfo,
                      RemoteLogger.ChannelType.MEDIATION,
                      rtbEnabled
            );
        }
    }

    /**
     * Like trackAutoredirect, but null arguments fall back to the stored request and ad type.
     */
    public void trackUnsupportedDeeplink(AdRequest requestInfo, AdType requestAdType, AdResponse adResponse, MediationInfo mediationInfo)
    {
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Unsupported deeplink detected",
                LogEntry.LogLevel.INFO,
                "quality_unsupported_deeplink_detected",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                null
        );

        if (logEntry != null) {
            RemoteLogger.getInstance().sendEvent(
                        logEntry,
                        requestInfo == null ? this.requestInfo : requestInfo,
                        requestAdType == null ? this.adType : requestAdType,
                        adResponse,
                        mediationInfo,
                        RemoteLogger.ChannelType.UNKNOWN,
                        rtbEnabled
            );
        }
    }

    public void trackMediaInfo(AdResponse adResponse, MediaInfoNode.MediaKind mediaKind, MediaInfoNode.MediaQuality mediaQuality, String mediaUrl, long circularBufferDuration, long renderingDuration, long playerLifetime, long playerStallingTime, long vastLoadingTime, List<String> httpUrls, List<String> failingUrls)
    {
        // Needs a prior markMediaStart; with no pending start, nothing is sent.
        if (mediaStartTime == null)
            return;
        // Elapsed milliseconds since markMediaStart. For example, a mark at 5,000 ms and this call
        // at 5,800 ms record media_loading_time 800.
        long mediaLoadingTime = (new Date()).getTime() - mediaStartTime.getTime();
        // The timer is cleared before the entry is built, so a second call returns early until
        // markMediaStart runs again, even if this entry is never sent.
        mediaStartTime = null;

        // Prepare nodes
        HashMap<String, Object> map = new HashMap<>();
        map.put("media_loading_time", mediaLoadingTime);
        // Only positive values are recorded; 0 or a negative value leaves out the key.
        if (vastLoadingTime > 0)
            map.put("vast_loading_time", vastLoadingTime);

        MeasureLogNode measureLogNode = new MeasureLogNode(map);
        // All playback stats and both URL lists go into this node; VAST loading time goes only
        // into the measure node.
        MediaInfoNode mediaInfoNode = new MediaInfoNode(mediaKind,
                mediaQuality,
                mediaUrl,
                circularBufferDuration,
                renderingDuration,
                playerLifetime,
                playerStallingTime,
                httpUrls,
                failingUrls
        );

        // Prepare LogNode list
        ArrayList<LogNode> nodes = new ArrayList<>();
        nodes.add(measureLogNode);
        nodes.add(mediaInfoNode);

        // Resolve channel type
        MediationInfo mediation = null;
        // Uses the same channel resolution as the loading methods: mediation info only on the
        // MEDIATION channel, location only for RTB-enabled trackers.
        RemoteLogger.ChannelType channelType = resolveChannelType(adResponse);
        if (adResponse != null) {
            switch (channelType) {

                case MEDIATION:
                    mediation = adResponse.getMediation();
                    break;

                case RTB:
                    if (rtbEnabled) {
                        GeoLocation geoLocation = adResponse.getGeoLocation();
                        if (geoLocation != null) {
                            LocationNode locationNode = new LocationNode(geoLocation.getLatitude(), geoLocation.getLongitude());
                            nodes.add(locationNode);
                        }
                    }
                    break;
            }
        }

        // Save log
        LogEntry logEntry = RemoteLogger.getInstance().buildLog(
                "Media info",
                LogEntry.LogLevel.INFO,
                "media_info",
                com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getSdkKey(),
                nodes
        );
        if (logEntry != null) {
            // Uses the stored request and ad type, which trackAdCallResponse keeps.
            RemoteLogger.getInstance().sendEvent(
                        logEntry,
                        requestInfo,
                        this.adType,
                        adResponse,
                        mediation,
                        channelType,
                        rtbEnabled
            );
        }
    }

    /**
     * Drops a pending media start, so the next trackMediaInfo sends nothing until markMediaStart
     * is called.
     */
    public void resetMediaStart()
    {
        mediaStartTime = null;
    }

    public void markMediaStart()
    {
        // Calling this again replaces the earlier start, so loading time is measured from the
        // latest mark.
        mediaStartTime = new Date();
    }
    //endregion
}
