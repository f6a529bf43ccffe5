/*
 * Runs instream ad breaks over one content player. AdBreakManager, created in start(), calls
 * loadAdBreak and playAdBreak through the AdBreakHost methods. The ad call's VAST response feeds a
 * VastManager, and playback begins once the response has arrived and the content has reached the
 * break. A first-ad task and a playlist filler run on a two-thread executor and parse ads into the
 * pendingAds queue, from which a reused playback task starts one ad at a time. Player events come
 * back to onEvent, which fires impression, tracking, error and Open Measurement notifications,
 * moves ended ads into playedAds and finally resumes the content.
 */
package app.ads.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.browser.customtabs.CustomTabsIntent;

import com.smartadserver.android.coresdk.util.ViewabilityEvent;
import com.smartadserver.android.coresdk.vast.SCSVastParsingException;
import com.smartadserver.android.coresdk.vast.SCSVastTimeoutException;
import com.smartadserver.android.coresdk.vast.VastTrackingEvent;
import com.smartadserver.android.coresdk.vast.TrackingEventCollection;
import com.smartadserver.android.coresdk.vast.VastIdentifier;
import com.smartadserver.android.instreamsdk.adplayer.exception.SVSAdPlaybackException;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;
import com.smartadserver.android.instreamsdk.model.contentdata.SVSContentData;
import com.smartadserver.android.instreamsdk.ui.SVSAdPlayerControls;

import ad.omsdk.bridge.OmSdkAdapter;
import app.ads.sdk.core.common.reporting.ErrorReporter;
import app.tracking.Trackable;
import app.tracking.TrackableList;
import app.ads.sdk.core.common.viewability.ViewabilityManager;
import app.ads.sdk.core.common.viewability.ViewabilityManagerListener;
import app.ads.sdk.core.common.viewability.ViewabilityState;
import app.ads.sdk.core.pixel.PixelTracker;
import sdk.ads.player.VideoPlayer;
import ad.library.AdConfiguration;
import ad.library.LibraryInfo;
import app.preferences.DefaultPreferences;
import ad.adbreak.AdBreakType;
import ad.adbreak.event.AdBreakEvent;
import ad.request.RequestParams;
import app.viewability.ImpressionListener;
import app.viewability.ImpressionTracker;
import app.viewability.ViewabilityInfo;
import app.viewability.ViewabilityListener;
import app.viewability.ViewabilityTracker;
import app.viewability.logging.AdInfoProvider;
import app.viewability.logging.InstreamErrorReporter;
import app.viewability.logging.InstreamLogger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the ad breaks of a content player: loads the VAST ad breaks selected by the ad rules, plays them on an ad
 * player view overlying the content and reports the related tracking events.
 */
public class AdManager implements SVSAdPlayerControls.ControlsListener, AdBreakHost, ViewabilityManagerListener, AdInfoProvider,
        com.smartadserver.android.instreamsdk.adplayer.AdPlaybackEvent.PlaybackEventListener {
    // TAG for ad break logcat logs
    private static final String TAG = "d";
    /**
     * Key under which each video event map handed to sendVideoEvent carries the event name.
     */
    private static String EVENT_NAME_KEY = "eventName";
    /**
     * Sentinel compared by identity in the playback task: PlaylistFiller puts it after the last
     * ad, and taking it from the queue ends the break through finishAdBreak.
     */
    private static Object ADBREAK_END_MARKER = new Object();
    /**
     * View holding the ad player and its controls; showAdPlayer adds it to and removes it from the
     * content player's container, and the OMSDK session lookups key on its ad player.
     */
    com.smartadserver.android.instreamsdk.ui.SVSAdPlayerView adPlayerView;
    private PixelTracker pixelTracker;
    private SVSAdPlacement adPlacement;
    private SVSAdPlayerConfiguration playerConfiguration;
    private List<SVSAdRule> adRules;
    private Context appContext = null;
    private SVSContentData contentData;
    private RequestParams requestParams;
    /**
     * Overall budget in milliseconds for the ad call and for filling the playlist. The constructor
     * replaces this and playbackTimeout only when a configuration is passed in, so with a null
     * configuration they stay 8000 and 3000.
     */
    private int adRequestTimeout = 8000;
    /**
     * Start window for each ad after the first: the playback task gives a queued ad now plus this
     * value, so with 3000 an ad taken at time t must start by t+3000, while the first ad keeps the
     * break deadline.
     */
    private int playbackTimeout = 3000;
    /**
     * True from the moment an ad call is set up until its response is handled, it fails or it is
     * cancelled; while it is set, further loadAdBreak calls are refused.
     */
    private boolean adLoading = false;
    /**
     * The call in flight. The timeout task cancels a call only while it is still this same object,
     * so clearing this field on success or error disarms the timer.
     */
    private Call pendingAdCall = null;
    private Timer timer = new Timer();// local timer for cancelling ad calls
    /**
     * Parser of the current VAST response. Besides feeding ads, a non-null value is what lets
     * onEvent act on player events, so resumeContent and cancelAdLoading clear it to silence late
     * events.
     */
    private com.smartadserver.android.coresdk.vast.VastManager vastManager = null;
    /**
     * Created in start() and set to null in destroy(); playAd and finishAdBreak return early while
     * it is null.
     */
    private AdBreakManager adBreakManager = null;
    private boolean started = false;
    private Set<AdBreakEventListener> adBreakListeners = new HashSet<>();
    /**
     * Returned as the load lead time by getLoadLeadTime(); this class never changes it.
     */
    private int loadTimeout = 5000;
    private Set<PlaybackStateListener> adPlaybackListeners = new HashSet<>();
    private boolean resetRequested = false;
    private VideoPlayer contentPlayer;
    /**
     * Set on the first playback start of a break so the started state is notified only once;
     * viewability-driven pause and resume act only while it is true.
     */
    private boolean adBreakStarted = false;
    /**
     * Ready and loaded are the two halves of a handshake between playAdBreak (content reached the
     * break) and the ad call's onSuccess (response arrived): whichever comes second sees the
     * other's flag and starts playback.
     */
    private boolean adBreakReady;
    private boolean adBreakLoaded;
    /**
     * The ad now playing, set on playback start and cleared when it moves into playedAds; read by
     * click, skip, progress and OMSDK forwarding.
     */
    private SVSAdObject currentAd = null;
    /**
     * Tracker for the current ad's VAST and Open Measurement events, replaced on every playback
     * start.
     */
    private ViewabilityListener measurementSession;
    private SVSAdRule adRule = null;
    /**
     * Rule data of the break being loaded or played. Its type is what getCurrentAdBreakType
     * reports, and finishAdBreak sets it back to null, which returns that type to UNKNOWN.
     */
    private SVSAdRuleData adRuleData = null;
    private InstreamLogger.ChannelType channelType = InstreamLogger.ChannelType.UNKNOWN;
    /**
     * Set by a stall event and cleared on start or resume; if playback ends early while it is set,
     * the error is reported as a media fetch timeout instead of a general one.
     */
    private boolean stalled = false;
    /**
     * Position of the ad now playing within the break, incremented on each playback start and
     * zeroed by resetPlaybackState, so 0 means no ad has started yet and the first ad is 1.
     */
    private int adPodPosition = 0;
    /**
     * Two threads carry the first-ad or passback task, the playlist filler and the playback task;
     * a playback task waiting in take() holds one thread until the filler puts an entry.
     */
    ExecutorService executor = Executors.newFixedThreadPool(2);
    Future<Void> adBreakFuture = null;
    /**
     * Holds SVSAdObject entries followed by ADBREAK_END_MARKER; filled by PlaylistFiller and
     * drained one entry per run of the playback task.
     */
    private LinkedBlockingQueue<Object> pendingAds = new LinkedBlockingQueue<>();
    /**
     * Ads that have completed, ended early or been skipped in this break, in play order;
     * playedAdIds keeps their universal ad ids for the duplicate check in playAd.
     */
    ArrayList<SVSAdObject> playedAds = new ArrayList<>();
    HashSet<VastIdentifier> playedAdIds = new HashSet<>();
    /**
     * Non-null once the playlist filler has been submitted for this break, so
     * scheduleAdPlaylistFill submits it only once until resetPlaybackState cancels and clears it.
     */
    Future<Void> playlistFuture = null;
    /**
     * Built by startAdBreakPlayback and resubmitted after every ad; each run consumes exactly one
     * queue entry.
     */
    private Callable<Void> adPlaybackTask;
    // Viewability management
    private ViewabilityManager viewabilityManager;
    /**
     * Tracker for the VIEWABLE events of the current ad, created on each playback start and
     * dropped by destroyViewabilityTracker.
     */
    private ImpressionListener viewabilityTracker;
    /**
     * When null, getHttpClient falls back to the shared client from SdkUtils.
     */
    private OkHttpClient httpClient;
    private InstreamErrorReporter errorReporter;

    /**
     * Create an ad manager with all options.
     *
     * @param context              context
     * @param adPlacement          The ad unit and format settings for this ad manager.
     * @param adRules              The ad rules to reference for this ad manager. If null, the default ad rules will be used.
     * @param playerConfiguration  The player configuration to apply on the ad player. If null, the default player configuration will be used.
     * @param contentData          Additional optional info about the content being viewed.
     * @throws IllegalArgumentException if adPlacement parameter is null.
     */
    public AdManager(Context context, SVSAdPlacement adPlacement, SVSAdRule[] adRules, SVSAdPlayerConfiguration playerConfiguration,
                     SVSContentData contentData) throws IllegalArgumentException {
        // The placement check comes before anything is built, so an invalid call leaves no ad
        // player view behind.
        if (adPlacement == null) {
            throw new IllegalArgumentException("SVSAdPlacement parameter can not be null");
        }
        // Only the application context is kept, so the manager does not hold on to the caller's
        // context.
        this.appContext = context.getApplicationContext();
        this.requestParams = RequestParams.getInstance(context);
        this.pixelTracker = PixelTracker.getInstance(context);
        this.adPlacement = adPlacement;
        // supplied or default ad rules
        adRules = adRules != null ? adRules : AdConfiguration.getInstance().getAdRules();
        // Overlapping rule ranges are passed through resolveOverlaps once here, and start() later
        // picks one of the resulting rules with findRuleAt for the content duration.
        this.adRules = com.smartadserver.android.instreamsdk.adrules.SVSAdRuleUtils.resolveOverlaps(adRules);

        // Set the configuration to be used for this manager. Use the supplied one or use the global library one.
        this.playerConfiguration = playerConfiguration != null ? playerConfiguration : AdConfiguration.getInstance().getPlayerConfiguration();

        // contentData is later passed to every ad request and pixel URL builder. The steps below
        // depend on order: playerConfiguration must be set before initAdPlayerView applies it, and
        // the view must exist before initAdPlayer and attachControlsListener reach the player and
        // controls through it.
        this.contentData = contentData;

        // Take the timeouts from the supplied player configuration if there is one.
        if (playerConfiguration != null) {
            // Example: a supplied configuration with a total timeout of 10000 and a request
            // timeout of 4000 gives adRequestTimeout 10000 and playbackTimeout 4000; the global
            // fallback configuration does not change the defaults, because the check is on the
            // parameter, not on the field.
            adRequestTimeout = playerConfiguration.getPublisherOptions().getTotalTimeout();
            playbackTimeout = playerConfiguration.getPublisherOptions().getRequestTimeout();
        }

        // Init the ad player view that will be used by this manager
        initAdPlayerView(context);

        // Init the internal ad player that will be used by this manager.
        initAdPlayer(context);

        // Attach the player controls that may be inside the native view of the player.
        attachControlsListener();

        // Create the reporter of ad call and playback errors
        this.errorReporter = createAdBreakEventTracker();
    }

    /**
     * Creates the tracker firing the viewability tracking events of an ad.
     *
     * @param adObject the VAST ad whose viewability is tracked.
     * @param adBreakPosition the current position of this ad during ad break playback (used for reporting)
     * @return the newly created tracker for an ad
     */
    private ImpressionListener createViewabilityTracker(SVSAdObject adObject, int adBreakPosition) {
        // Only entries whose event name maps to ViewabilityEvent.VIEWABLE are kept, each wrapped
        // in a ViewabilityInfo; other events are ignored, so an ad with none yields a tracker over
        // an empty list.
        ArrayList<Trackable> trackables = new ArrayList<>();

        for (Trackable tracking : adObject.getCompanionAds()) {
            ViewabilityEvent eventType = ViewabilityEvent.enumValueFromEventName(tracking.getEvent());
            if (ViewabilityEvent.VIEWABLE == eventType) {
                ViewabilityInfo trackingEventViewabilityInfo = new ViewabilityInfo(tracking, 2000L, 0.50D);
                trackables.add(trackingEventViewabilityInfo);
            }
        }

        TrackableList trackableList = new TrackableList(trackables);
        ImpressionTracker viewTracker = new ImpressionTracker(trackableList) {
            // The break type is captured on the first fire and reused, so events fired after
            // finishAdBreak has cleared adRuleData still report the break the ad belonged to
            // rather than UNKNOWN.
            AdBreakType adBreakType = null;

            @Override
            protected void fire(Trackable trackable, Map<String, String> environmentVariables, Map<String, String> queryParameters) {
                if (adBreakType == null) {
                    adBreakType = getCurrentAdBreakType();
                }
                HashMap parameters = new HashMap<String, String>();
                parameters.put(EVENT_NAME_KEY, trackable.getEvent());
                // Each fired trackable counts as one pixel in the reported video event; the parent
                // fire() then performs the actual firing.
                sendVideoEvent(parameters, adBreakType, 1);
                super.fire(trackable, environmentVariables, queryParameters);
            }
        };


        viewTracker.setAdBreakPosition(adBreakPosition);

        return viewTracker;
    }

    /**
     * Indicates if the content player has reached the ad break and waits for it to be played.
     *
     * @return true if the ad break can be played as soon as it is loaded
     */
    private synchronized boolean isAdBreakReady() {
        boolean shouldPlay = adBreakReady;
        return shouldPlay;
    }

    /**
     * Indicates if the ad call of the upcoming ad break has succeeded.
     *
     * @return true if the ad break can be played as soon as the content player reaches it
     */
    private synchronized boolean isAdBreakLoaded() {
        boolean shouldPlay = adBreakLoaded;
        return shouldPlay;
    }

    /**
     * Issues the ad call for one break and answers through the callback: onSuccess once the VAST
     * response has been handed to a new VastManager, onError on refusal, HTTP failure, parse
     * failure or timeout. The whole exchange is bounded by timeBudget milliseconds, enforced by a
     * Timer task in addition to the client's own socket timeouts.
     */
    private synchronized void loadAdBreak(HttpUrl adCallUrl, final AdBreakRequestCallback callback, long timeBudget) {

        // Immediately give up if no time is left to make the ad call.
        if (timeBudget <= 0) {
            ErrorReporter.report(errorReporter, com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_TOTAL_TIMEOUT, null, null);
            notifyAdLoadError(callback, "Timeout hit before making loadAdBreak call");
            return;
        }

        // Absolute end of the budget: a budget of 13000 ms taken at time t gives t+13000, and if
        // building the request takes 5 ms the timer below is set for 12995 ms.
        final long adRequestEndTime = System.currentTimeMillis() + timeBudget;


        // Process the call only if no other ad call is pending for this manager.
        if (!adLoading) {
            // Set before the request is built; a concurrent load is answered with onError
            // directly, which leaves this flag and the pending call of the load in flight
            // untouched.
            adLoading = true;

            // Starting a new load wipes the previous break's queue, played ads, futures and pod
            // position, so leftovers cannot play in this break.
            resetPlaybackState();

            Map<String, Object> baseParams = AdConfiguration.getInstance().getBaseParams();
            JSONObject params = requestParams.buildRequestParams(baseParams);

            try {
                // The library version and revision are added to the form parameters; a
                // JSONException here only drops them.
                params.put("version", LibraryInfo.getInstance().getVersion());
                params.put("rev", LibraryInfo.getInstance().getRevision());
            } catch (JSONException e) {
                // ignored
            }
            String queryString = RequestParams.toQueryString(params);

            OkHttpClient client = getHttpClient();
            // In OkHttp, newBuilder() shares the dispatcher with the base client, so
            // cancelPendingAdCalls can still find this call through getHttpClient().dispatcher()
            // by its tag.
            final Call adCall = client.newBuilder().build().newCall(buildAdCallRequest(adCallUrl, queryString));

            this.pendingAdCall = adCall;
            errorReporter.markAdCallStart();
            // Captured in a final local so the anonymous callback can report to it.
            final InstreamErrorReporter adBreakReporter = errorReporter;

            final Callback responseCallback = new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This locks the callback object itself, the same lock the timeout task takes,
                    // so a response is never handled while the timer is cancelling the call, and
                    // the reverse.
                    synchronized (this) {
                        if (response.isSuccessful()) {
                            String vastString = response.body().string();
                            response.body().close();

                            // An empty body still counts as a response; it only switches the
                            // channel type to NOAD before parsing is attempted.
                            long adCallSizeInBytes = vastString.getBytes().length;
                            if (adCallSizeInBytes == 0) {
                                channelType = InstreamLogger.ChannelType.NOAD;
                            }
                            adBreakReporter.reportAdCallResponse(adCallSizeInBytes);
                            try {
                                // Parsing is set up here, but ads are pulled later by
                                // FirstAdFetcher and PlaylistFiller; wrappers are followed, with
                                // the depth limit taken from the configuration.
                                vastManager = new com.smartadserver.android.coresdk.vast.VastManager(vastString, false, adBreakReporter);
                                vastManager.setFollowWrappers(true);

                                if (playerConfiguration != null) {
                                    vastManager.setMaxWrapperDepth(playerConfiguration.getPublisherOptions().getMaxWrapperDepth());
                                }

                                // Attach a listener on the VAST manager to monitor VAST elements parsing
                                vastManager.setListener(new com.smartadserver.android.coresdk.vast.VastManager.Listener() {

                                    @Override
                                    public void onNoAd(String adSystem, int adPodIndex, com.smartadserver.android.coresdk.vast.VastAd vastAd) {
                                        // Send no ad pixels
                                        sendVastNoAdPixel(vastAd);
                                    }

                                    @Override
                                    public void onWrapper(String adSystem, int adPodIndex, com.smartadserver.android.coresdk.vast.VastAd vastAd) {
                                        // send wrapper pixels for the first VAST tag of the ad pod only
                                        if (adPodIndex == 0) {
                                            sendWrapperPixel(vastAd);
                                        }
                                    }

                                    @Override
                                    public void onInline(String adSystem, int adPodIndex, com.smartadserver.android.coresdk.vast.VastAd vastAd) {
                                    }
                                });

                                // The loading state is cleared under the manager's lock before
                                // onSuccess, so the callback can start playback and a later load
                                // is no longer refused; clearing pendingAdCall also makes the
                                // timeout task drop itself.
                                synchronized (AdManager.this) {
                                    adLoading = false;
                                    pendingAdCall = null;
                                }

                                // send callback
                                if (!adCall.isCanceled()) {
                                    // A call cancelled by cancelAdLoading or the timer gets no
                                    // success callback even though its body was read.
                                    callback.onSuccess();
                                }
                            } catch (SCSVastParsingException exception) {
                                // A parse failure goes through reportError, which calls onError
                                // and sends an error video event.
                                reportError("Could not create vast Manager object due to :" + exception.getMessage());
                            }
                        } else {
                            response.close();

                            // Only 4xx and 5xx statuses are reported as fetch errors; any other
                            // unsuccessful status still reaches reportError.
                            if ((response.code() >= 400) && (response.code() < 600)) {
                                ErrorReporter.report(errorReporter, com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_ADCALL_FETCH, null, null);
                            }

                            reportError("Ad server responded with code:" + response.code());
                        }
                    }
                }

                // Shared failure path: notifies the callback, clears the loading state through
                // notifyAdLoadError and sends an error video event counting no pixels.
                private void reportError(String error) {
                    notifyAdLoadError(callback, error);

                    // fire error event
                    HashMap parameters = new HashMap<String, String>();
                    parameters.put(EVENT_NAME_KEY, "error");
                    parameters.put("details", error);
                    sendVideoEvent(parameters, getCurrentAdBreakType(), 0);
                }

                @Override
                public synchronized void onFailure(Call call, IOException error) {
                    // failures of cancelled calls are ignored
                    if (call.isCanceled() == false) {
                        // Cancelled calls are skipped because the timer or cancelAdLoading has
                        // already handled them.
                        reportError(error.getMessage());

                        // A socket timeout from the client is reported as a fetch timeout, any
                        // other I/O failure as a fetch error.
                        if (error instanceof SocketTimeoutException) {
                            ErrorReporter.report(errorReporter, com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_ADCALL_FETCH_TIMEOUT, error.getMessage(), null);

                        } else {
                            ErrorReporter.report(errorReporter, com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_ADCALL_FETCH, error.getMessage(), null);
                        }
                    }

                }
            };
            final Call theCall = adCall;
            // set up the local timeout if not already passed
            long callRemainingTime = adRequestEndTime - System.currentTimeMillis();
            // If the budget ran out while the request was being built, the call is never enqueued
            // and the break fails at once with a total timeout.
            if (callRemainingTime > 0) {
                adCall.enqueue(responseCallback);

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (responseCallback) {
                            // The task cancels only a call that is still uncancelled and still
                            // pending for this manager; once the response has been handled or
                            // another call has replaced it, it only logs.
                            if (theCall.isCanceled() == false && theCall == pendingAdCall) {
                                DefaultPreferences.getInstance2().debug(TAG, "cancelling ad call");
                                theCall.cancel();
                                ErrorReporter.report(errorReporter, com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_ADCALL_FETCH_TIMEOUT, null, null);
                                notifyAdLoadError(callback, "Ad request timeout");
                            } else {
                                DefaultPreferences.getInstance2().debug(TAG, "cancel timer dropped");
                            }
                        }
                    }
                }, callRemainingTime);

            } else { // timeout hit before we even get the chance to make the call
                ErrorReporter.report(errorReporter, com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_TOTAL_TIMEOUT, null, null);
                notifyAdLoadError(callback, "Timeout hit while performing loadAdBreak request");
            }
        } else {
            // Already loading. Notify immediately.
            callback.onError("ad loading already in progress...");
        }
    }

    /**
     * Logs the break summary; with two played ads and a message it reads "End of <type> ad break
     * (message). 2 ads played [id1, id2]", and a null message adds no parentheses.
     */
    private void logAdBreakEnd(String message) {
        AdBreakType adBreakType = getCurrentAdBreakType();
        String missedMsg = "End of " + adBreakType.getName() + " ad break";

        if (message != null) {
            missedMsg += " (" + message + ")";
        }

        // count
        int adCount = this.playedAds.size();
        Integer[] adIds = new Integer[adCount];

        ArrayList<Object> adIdsString = new ArrayList<>();
        for (SVSAdObject adObject : playedAds) {
            adIdsString.add(adObject.getAdId());
        }

        missedMsg += ". " + adCount + " ad" + (adCount > 1 ? "s" : "") + " played " + adIdsString;

        DefaultPreferences.getInstance2().info(missedMsg);
    }

    /**
     * Counts the ad in progress as well as played ads, except for a complete event: with two ads
     * played, a start event for the third reports 3, and once the third has joined playedAds its
     * complete event reports 3 + 0 = 3. The counts then go to onVideoEventSent.
     */
    private void sendVideoEvent(HashMap<String, String> parameters, AdBreakType adBreakType, int noOfPixels) {
        final String eventName = parameters.get("eventName");
        // the ad in progress is counted unless the event is its completion
        int adCount = playedAds.size() + (com.smartadserver.android.coresdk.util.VideoEvent.COMPLETE.toString().equalsIgnoreCase(eventName) ? 0 : 1);
        int adBrkSize = getPlayedAdCount();
        DefaultPreferences.getInstance2().debug(TAG, "onVideoEvent:" + parameters + " adBreaktype:" + adBreakType + " ad " + adCount + "/" + adBrkSize);
        onVideoEventSent(parameters, adBreakType, adCount, adBrkSize, noOfPixels);
    }

    /**
     * Hook receiving each video event with the running ad count, the expected break size from
     * getPlayedAdCount and the pixel count; the base version ignores them.
     */
    protected void onVideoEventSent(HashMap<String, String> parameters, AdBreakType adBreakType, int adCount, int adBrkSize, int noOfPixels) {
        // Do nothing by default, can be overridden in derived classes
    }

    /**
     * Clicks are forwarded only when an OMSDK session exists for the ad player.
     */
    private void dispatchClickEvent() {
        OmSdkAdapter.AdSession adSesidentifier = OmSdkAdapter.getInstance().getSession(adPlayerView.getAdPlayer());

        if (adSesidentifier != null) {
            adSesidentifier.notifyClick();
        }
    }

    /**
     * The pause notification is sent only if the player was actually playing, so repeated pauses
     * from viewability changes report it once.
     */
    private void pauseAdPlayback() {
        boolean playing = getAdPlayer().isPlaying();
        getAdPlayer().pause();

        if (playing) {
            OmSdkAdapter.AdSession adSesidentifier = OmSdkAdapter.getInstance().getSession(adPlayerView.getAdPlayer());

            if (adSesidentifier != null) {
                adSesidentifier.notifyVideoPaused();
            }
        }
    }

    /**
     * The content keeps playing for OVERLAY breaks; every other type pauses it, and a null content
     * player is skipped.
     */
    private void pauseContentIfNeeded(AdBreakType adBreakType) {
        if ((contentPlayer != null) && (adBreakType != AdBreakType.OVERLAY)) {
            contentPlayer.pause();
        }
    }

    /**
     * Starts one ad on the ad player with an absolute deadline, unless the manager has been
     * destroyed. With the universal ad id policy on, an ad sharing any id with an ad already
     * played in this break is not started; instead a failed-start event with position -2 goes to
     * onEvent, which fires the error pixels and tries passbacks.
     */
    private synchronized void playAd(SVSAdObject adObject, long absoluteTimeLimit) {

        if (adBreakManager != null) {

            DefaultPreferences.getInstance2().info("Playback requested for Ad with Id:\"" + adObject.getAdId() + "\"");

            if (playerConfiguration.getPublisherOptions().isEnableUniversalAdIdControlPolicy()) {
                // in case this option is active, we must make sure no other ad with the same universal Id has already been played
                List<VastIdentifier> ids = adObject.getLinearTrackings();

                synchronized (playedAds) {
                    for (VastIdentifier id : ids) {
                        if (playedAdIds.contains(id)) {
                            // already played: report a failure to start
                            onEvent(new com.smartadserver.android.instreamsdk.adplayer.AdPlaybackEvent(1, adObject, absoluteTimeLimit, -2L));
                            return;
                        }
                    }
                }
            }

            errorReporter.markMediaStart();
            getAdPlayer().start(adObject, absoluteTimeLimit);
        }
    }

    /**
     * Called after each ad ends, fails or is skipped: drops the viewability tracker, detaches the
     * ad from the controls, moves the current ad and its universal ids into the played lists, then
     * submits the playback task, which either starts the next queued ad or, on the end marker,
     * finishes the break.
     */
    private void playNextAdOrResumeContent() {
        DefaultPreferences.getInstance2().debug(TAG, "playNextAdInPlaylistOrResumeContent ");
        // push current to play list (we can do it now that we're done with monitoring it)
        destroyViewabilityTracker();
        getAdPlayerControls().setAdObject(null);

        synchronized (playedAds) {
            SVSAdObject currentAd = this.currentAd;
            if (currentAd != null) {
                playedAds.add(currentAd);
                playedAdIds.addAll(this.currentAd.getLinearTrackings());
            }
        }

        // Cleared before the task is submitted so progress and click handling see no current ad
        // while the next one is being started.
        currentAd = null;

        // The next ad or the end marker is taken on an executor thread. An empty queue just waits
        // for the filler; after destroy the executor is shut and a late player event starts nothing.
        if (!executor.isShutdown()) {
            executor.submit(adPlaybackTask);
        }
    }

    /**
     * The error is reported before the loading state is cleared, so a callback that starts another
     * load during onError is still refused.
     */
    private void notifyAdLoadError(AdBreakRequestCallback callbacks, String error) {

        // Error
        callbacks.onError(error);

        // Leave the loading state after an error
        synchronized (this) {
            adLoading = false;
            pendingAdCall = null;
        }
    }

    /**
     * Returns the manager to an empty break: ends any OMSDK session, empties the queue and played
     * lists, cancels the first-ad and filler futures with interruption and zeroes the pod
     * position; currentAd is cleared so no ad counts as playing.
     */
    private void resetPlaybackState() {
        // End the measurement session of any current ad
        endAdSession();

        // Clear the playlist (we want to start from scratch)
        DefaultPreferences.getInstance2().debug(TAG, "resetAdsPlaybackProcess !");
        pendingAds.clear();
        synchronized (playedAds) {
            playedAds.clear();
            playedAdIds.clear();
        }

        adBreakStarted = false;

        // avoid playing further ads
        currentAd = null;
        if (adBreakFuture != null) {
            adBreakFuture.cancel(true);
            adBreakFuture = null;
        }
        if (playlistFuture != null) {
            playlistFuture.cancel(true);
            playlistFuture = null;
        }
        // Restart counting ad positions from 0
        adPodPosition = 0;
    }

    /**
     * Mirror of pauseAdPlayback: the resume notification goes out only when the player was not
     * already playing.
     */
    private void resumeAdPlayback() {
        boolean startedPlaying = !getAdPlayer().isPlaying();
        getAdPlayer().resume();
        if (startedPlaying) {
            // Resumed
            OmSdkAdapter.AdSession adSesidentifier = OmSdkAdapter.getInstance().getSession(adPlayerView.getAdPlayer());
            if (adSesidentifier != null) {
                adSesidentifier.notifyVideoResumed();
            }
        }
    }

    /**
     * Ends the ad phase: cue point scanning restarts unless the break was a postroll, the VAST
     * manager is dropped so onEvent ignores further player events, the ad view is removed and the
     * content plays again.
     */
    private synchronized void resumeContent(AdBreakType adBreakType) {
        DefaultPreferences.getInstance2().debug(TAG, "resume content ");
        if (adBreakManager != null) {
            if (adBreakType != AdBreakType.POSTROLL) {
                adBreakManager.startMonitoring();// Continue scanning in case of midroll,
            }

        }

        adBreakFuture = null;
        vastManager = null;
        showAdPlayer(false);

        if (contentPlayer != null) {
            contentPlayer.play();
        }
    }

    /**
     * Synchronized like the getters so the handshake flags are read and written under the
     * manager's lock.
     */
    private synchronized void setAdBreakReady(boolean ready) {
        this.adBreakReady = ready;
    }

    private synchronized void setAdBreakLoaded(boolean loaded) {
        adBreakLoaded = loaded;
    }

    /**
     * View changes are posted to the main thread because Android views may only be changed there,
     * and this method is also reached from executor and network threads. The progress bar is made
     * visible on every call; nothing else happens without a content player or container.
     */
    private void showAdPlayer(final boolean show) {
        DefaultPreferences.getInstance2().debug(TAG, "show ad player : " + show);
        adPlayerView.setProgressBarVisibility(true);
        if (contentPlayer != null) {
            final ViewGroup container = contentPlayer.getVideoContainer();

            if (container != null) {
                com.smartadserver.android.coresdk.util.SdkUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (show) {
                            // attach the ad player view only once
                            if (adPlayerView.getParent() == null) {
                                // When no ad is current the controls are emptied first so they
                                // show no stale ad.
                                if (currentAd == null) {
                                    getAdPlayerControls().setAdObject(null);
                                }
                                container.addView(adPlayerView);
                            }

                        } else {
                            container.removeView(adPlayerView);
                        }
                    }
                });
            }


        }
    }

    /**
     * Builds the playback task for this break and starts fetching the first ad. The task is only
     * submitted from playNextAdOrResumeContent, so the first ad is played by FirstAdFetcher
     * directly and the queue serves the following ones.
     */
    private void startAdBreakPlayback(final long deadline) {
        DefaultPreferences.getInstance2().debug(TAG, "starting ad playing on VAST manager " + vastManager);
        DefaultPreferences.getInstance2().info("Starting " + getCurrentAdBreakType().getName() + " ad break");

        FirstAdFetcher firstAdFetcher = new FirstAdFetcher(deadline);
        adPlaybackTask = new Callable<Void>() {
            private long startDeadline = deadline;

            @Override
            public Void call() throws Exception {

                // Blocks until the filler puts an ad or the end marker; an interrupt from
                // shutdownNow ends the wait with an InterruptedException.
                Object o = pendingAds.take();

                if (o instanceof SVSAdObject) {
                    // The first position keeps the break deadline; later ads get a fresh window of
                    // playbackTimeout from the moment they are taken.
                    long playbackDeadline = (adPodPosition == 0) ? startDeadline : System.currentTimeMillis() + playbackTimeout;
                    adPlayerView.setProgressBarVisibility(true);
                    playAd((SVSAdObject) o, playbackDeadline);
                } else if (o == ADBREAK_END_MARKER) {
                    finishAdBreak(null);
                }
                return null;
            }
        };
        adBreakFuture = executor.submit(firstAdFetcher);
    }

    private void startViewabilityManager() {
        if (viewabilityManager != null) {
            viewabilityManager.start();
        } else {
            DefaultPreferences.getInstance2().debug(TAG, "Unable to start the viewability manager because it is not initialized!");
        }
    }

    /**
     * Ends the OMSDK session bound to the ad player, if any; called on skip, early end, completion
     * and reset.
     */
    private void endAdSession() {
        OmSdkAdapter.AdSession omSdkAdapterIdentifier = OmSdkAdapter.getInstance().getSession(adPlayerView.getAdPlayer());

        if (omSdkAdapterIdentifier != null) {
            omSdkAdapterIdentifier.endSession();
        }
    }

    /**
     * Cancels every queued or running call whose request tag is this manager, the tag set in
     * buildAdCallRequest; calls of other managers on the same client are left alone.
     */
    private void cancelPendingAdCalls() {

        for (Call c : getHttpClient().dispatcher().queuedCalls()) {
            Object tag = c.request().tag();
            if (tag == this) {
                c.cancel();
            }
        }

        for (Call c : getHttpClient().dispatcher().runningCalls()) {
            Object tag = c.request().tag();
            if (tag == this) {
                c.cancel();
            }
        }
    }

    private void stopViewabilityManager() {
        if (viewabilityManager != null) {
            viewabilityManager.stop();
        } else {
            DefaultPreferences.getInstance2().debug(TAG, "Unable to stop the viewability manager because it is not initialized!");
        }
    }

    private void initAdPlayer(Context context) {
        getAdPlayer().addListener(this);
    }

    /**
     * Closes the current break. With rule data present it fires no-ad pixels for the requested
     * instances that were not played, then notifies completion when at least one ad played and
     * failure otherwise, before resuming the content. Without rule data nothing is notified and
     * onAdBreakEnded is skipped, because noOfAdsPlayed stays -1. adRuleData is cleared last, since
     * resumeContent and onAdBreakEnded still read the break type through it.
     */
    private synchronized void finishAdBreak(String message) {
        if (adBreakManager == null) {
            return;
        }

        // Mark the end of the ad break
        logAdBreakEnd(message);

        int noOfAdsPlayed = -1;
        // Send error or completed message.
        if (adRuleData != null) {
            // Send no ad pixels (if any) before sending completion events
            noOfAdsPlayed = playedAds.size();
            // Example: rule data asking for 3 instances with 1 ad played sends no-ad pixels for
            // positions 2 and 3.
            sendNoAdPixels(adRuleData.getInstance(), noOfAdsPlayed);

            if (noOfAdsPlayed > 0) {
                DefaultPreferences.getInstance2().debug(TAG, "END OF AD BREAK. Played ads:" + playedAds);
                DefaultPreferences.getInstance2().debug(TAG, " ");
                // completed successfully
                notifyAdBreakState(2, message);

            } else {
                // Error fetching ads or no ad to play for this ad break
                DefaultPreferences.getInstance2().debug(TAG, "AD BREAK FAILED TO START.");
                DefaultPreferences.getInstance2().debug(TAG, " ");
                notifyAdBreakState(0, message);
            }
        }
        // Resume the content (also resets the VAST manager)
        resumeContent(getCurrentAdBreakType());

        if (noOfAdsPlayed >= 0) {
            adBreakManager.onAdBreakEnded(getCurrentAdBreakType(), noOfAdsPlayed);
        }

        // Invalidate current ad rule data
        adRuleData = null;
    }

    /**
     * Routes clicks, skips and fullscreen toggles from the controls to this manager.
     */
    private void attachControlsListener() {
        getAdPlayerControls().setAdPlayerControlsListener(this);
    }

    /**
     * Maps a VAST event name to the matching OMSDK call; unknown names and a missing session are
     * ignored. LOADED and START read currentAd, which onEvent sets before creating the tracker
     * that sends them; mute maps to volume 0 and unmute to 1.
     */
    private void dispatchVideoEventToAdPlayer(String event) {
        OmSdkAdapter.AdSession omSdkAdapterIdentifier = OmSdkAdapter.getInstance().getSession(adPlayerView.getAdPlayer());
        if (omSdkAdapterIdentifier != null) {
            com.smartadserver.android.coresdk.util.VideoEvent videoEvent = com.smartadserver.android.coresdk.util.VideoEvent.enumValueFromEventName(event);
            if (videoEvent != null) {
                switch (videoEvent) {
                    case LOADED:
                        omSdkAdapterIdentifier.notifyVideoLoaded(currentAd.getSkipOffset(), true);
                        break;
                    case START:
                        omSdkAdapterIdentifier.notifyVideoStart(currentAd.getMediaFile().getDuration(), 1f);
                        break;
                    case FIRST_QUARTILE:
                        omSdkAdapterIdentifier.notifyFirstQuartile();
                        break;
                    case MIDPOINT:
                        omSdkAdapterIdentifier.notifyMidpoint();
                        break;
                    case THIRD_QUARTILE:
                        omSdkAdapterIdentifier.notifyThirdQuartile();
                        break;
                    case COMPLETE:
                        omSdkAdapterIdentifier.notifyComplete();
                        break;
                    case PLAYER_EXPAND:
                        omSdkAdapterIdentifier.notifyFullscreenChange(true);
                        break;
                    case PLAYER_COLLAPSE:
                        omSdkAdapterIdentifier.notifyFullscreenChange(false);
                        break;
                    case SKIP:
                        omSdkAdapterIdentifier.notifySkipped();
                        break;
                    case PAUSE:
                        omSdkAdapterIdentifier.notifyVideoPaused();
                        break;
                    case RESUME:
                        omSdkAdapterIdentifier.notifyVideoResumed();
                        break;
                    case MUTE:
                        omSdkAdapterIdentifier.notifyVolumeChange(0f);
                        break;
                    case UNMUTE:
                        omSdkAdapterIdentifier.notifyVolumeChange(1f);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Wraps a parsed inline ad; with the universal ad id policy on, an ad without any such id is
     * rejected here, and each caller then tries passbacks or skips it.
     */
    private SVSAdObject createAdObject(com.smartadserver.android.coresdk.vast.VastAd inlineVastAd) throws SVSAdObject.InvalidVastAdException {
        // Create a new ad object for the VAST ad
        SVSAdObject adObject = new SVSAdObject(inlineVastAd);
        // Check other conditions that may invalidate the ad object (like universal ad Id)
        if (playerConfiguration.getPublisherOptions().isEnableUniversalAdIdControlPolicy() && adObject.getLinearTrackings().size() == 0) {
            throw new SVSAdObject.InvalidVastAdException("No valid Universal Ad Id found", com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_UNIVERSAL_AD_ID_REJECTED, inlineVastAd, inlineVastAd.getErrorUrls());
        }

        return adObject;
    }

    /**
     * Tries the passbacks of the failed ad on an executor thread until one builds into a valid ad
     * object or the deadline passes, firing error pixels for each rejected one. The found ad is
     * played with the same deadline; with none, the playback task takes the next queued entry. The
     * playlist fill is scheduled in both cases so later ads still arrive.
     */
    private void fallbackToPassback(final long deadline) {
        // Try successively to play the passbacks until one can be played.
        Callable<Void> passbackTask = new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                SVSAdObject adObject = null;
                do {
                    // use adbreak expiration time
                    long timeLimit = deadline - System.currentTimeMillis();

                    if (timeLimit <= 0) {
                        // No time to continue fetching VAST tags
                        break;
                    }

                    com.smartadserver.android.coresdk.vast.VastAd vastAd = null;
                    try {
                        // A VAST timeout is reported as a total timeout and rethrown, ending this
                        // task without playing an ad or taking another entry.
                        vastAd = vastManager.nextPassbackAd(timeLimit);
                    } catch (SCSVastTimeoutException e) {
                        ErrorReporter.report(errorReporter, com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_TOTAL_TIMEOUT, null, null);
                        throw e;
                    }

                    // If there is no further passback, exit loop
                    if (vastAd == null) {
                        break;
                    }

                    try {
                        adObject = createAdObject(vastAd);
                    } catch (SVSAdObject.InvalidVastAdException e) {// invalid ad, try to play another passback
                        com.smartadserver.android.coresdk.util.SdkUtils.fireErrorUrls(e.getErrorUrls(), e.getErrorCode().getVastErrorCode(), pixelTracker);
                        ErrorReporter.report(errorReporter, e.getErrorCode(), null, vastManager.getVastXml());
                    }
                } while (adObject == null);

                // Schedule the fetching of the next ads into the playlist.
                scheduleAdPlaylistFill();

                // Play the passback or resume content:
                if (adObject != null) {
                    adPlayerView.setProgressBarVisibility(true);
                    playAd(adObject, deadline);
                } else {// no passback could be played
                    playNextAdOrResumeContent();
                }

                return null;
            }
        };

        // If the deadline has already passed, the break is closed at once and the error code
        // depends on whether an ad had started: total timeout at position 0, media fetch timeout
        // afterwards.
        if (deadline > System.currentTimeMillis()) {
            executor.submit(passbackTask);
        } else {// Timeout hit immediately
            finishAdBreak("Could not play any ad of the ad break (including passbacks) before timeout");
            com.smartadserver.android.coresdk.vast.VastErrorCode mediaError = adPodPosition == 0 ? com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_TOTAL_TIMEOUT : com.smartadserver.android.coresdk.vast.VastErrorCode.VAST_LINEAR_ERROR_MEDIA_FETCH_TIMEOUT;
            ErrorReporter.report(errorReporter, mediaError, null, null);
        }

    }

    /**
     * The form body carries the query string built from the request parameters; the tag marks the
     * call as this manager's for cancelPendingAdCalls.
     */
    private Request buildAdCallRequest(HttpUrl adCallUrl, String queryString) {
        Request adCallRequest = new Request.Builder()
                .url(adCallUrl)
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), queryString))
                .tag(this)
                .build();
        return adCallRequest;
    }

    /**
     * Feeds the controls a break-wide progress, total = current ad + played ads + queued ads, with
     * negative durations counted as 0. Example: 15000 played, a 20000 ad at 5000 and 10000 queued
     * gives position 20000 of 45000.
     */
    private void updateProgress(long adPosition, long adTotal) {
        SVSAdObject currentAd = this.currentAd;
        long currentAdDuration = currentAd != null ? 0 + Math.max(currentAd.getMediaFile().getDuration(), 0) : 0;
        long playedDuration = getPlayedAdsDuration();
        long total = currentAdDuration + playedDuration + getPendingAdsDuration();
        getAdPlayerControls().updateProgress(getCurrentAdBreakType(), adPosition, adTotal, playedDuration + adPosition, total);
    }

    /**
     * At a visible ratio of 0.5 or more the ad resumes; below it or when hidden it pauses. Nothing
     * is done before the break has started.
     */
    private void onViewabilityChanged(ViewabilityState exposure) {
        // pause or resume the ad depending on its exposure
        if (adBreakStarted) {
            if (exposure.isVisible() && exposure.getVisibleRatio() >= 0.5) {
                DefaultPreferences.getInstance2().debug(TAG, "player resumed from viewability event");
                resumeAdPlayback();
            } else {
                DefaultPreferences.getInstance2().debug(TAG, "player paused from viewability event");
                pauseAdPlayback();
            }
        }
    }

    /**
     * Stops and drops the viewability manager; start() calls this before creating a new one.
     */
    private void destroyViewabilityManager() {
        if (viewabilityManager != null) {
            stopViewabilityManager();
            viewabilityManager = null;
        } else {
            DefaultPreferences.getInstance2().debug(TAG, "Attempt to destroy a viewability manager failed because there was no one to destroy!");
        }
    }

    /**
     * onShown() is called on the tracker before the reference is dropped; afterwards
     * initViewabilityTracker can build one for the next ad.
     */
    private void destroyViewabilityTracker() {
        if (viewabilityTracker != null) {
            viewabilityTracker.onShown();
            viewabilityTracker = null;
        } else {
            DefaultPreferences.getInstance2().debug(TAG, "Attempt to destroy a viewability tracking event manager failed because there was no one to destroy!");
        }
    }

    /**
     * Submits PlaylistFiller at most once per break with its own deadline of now +
     * adRequestTimeout; it is called from both the impression and the passback paths, whichever
     * comes first.
     */
    private void scheduleAdPlaylistFill() {
        // Fetch the next VAST ads in background and build the list of ads that will be played
        if (playlistFuture == null) {
            playlistFuture = executor.submit(new PlaylistFiller(System.currentTimeMillis() + adRequestTimeout));
        }
    }

    /**
     * Listeners are called on the thread that reports the state, which may be an executor, network
     * or main thread.
     */
    private void fireAdBreakEvent(AdBreakEvent event) {

        DefaultPreferences.getInstance2().debug(TAG, "fireAdBreakEvent:" + event + " (" + event.getMessage() + ")");
        for (AdBreakEventListener adBreakEventListener : adBreakListeners) {
            adBreakEventListener.onAdBreakEvent(event);
        }
    }

    /**
     * Builds and fires an AdBreakEvent for the given state code. For midroll and overlay breaks
     * without a message, the message is the next cue point; count and duration are filled only for
     * code 2, which finishAdBreak passes when ads were played.
     */
    private void notifyAdBreakState(int event, String message) {

        AdBreakType adBreakType = getCurrentAdBreakType();
        String missedMessage = adBreakType == AdBreakType.MIDROLL || adBreakType == AdBreakType.OVERLAY ? adBreakManager.getNextCuePoint() != null ? adBreakManager.getNextCuePoint().toString() : "" : "";
        message = (message != null) ? message : missedMessage;

        AdBreakEvent adBreakEvent;
        int adCount = 0;
        int adBreakDuration = 0;

        // ad count and duration are only reported for completed ad breaks
        if (event == 2) {
            adCount = playedAds.size();

            for (SVSAdObject adObject : playedAds) {
                long playbackPosition = adObject.getPlaybackPosition();
                // A non-negative playback position takes precedence over the clamped media duration. Example: one ad
                // with a position of 7000 and one with a negative position and a duration of 15000 add up to 22000.
                long duration = playbackPosition >= 0 ? playbackPosition : Math.max(adObject.getMediaFile().getDuration(), 0);
                adBreakDuration += duration;
            }
        }

        adBreakEvent = new AdBreakEvent(adBreakType, event, message, adCount, adBreakDuration);

        fireAdBreakEvent(adBreakEvent);
    }

    /**
     * Fires the ad's impression pixels with the ABPOS macro, sends an impression video event
     * counting those pixels, then schedules the playlist fill, so the following ads are fetched
     * once an ad has actually started.
     */
    private void reportImpression(SVSAdObject adObject) {
        List<String> impressionPixels = adObject.getImpressionUrls();

        // Send impression pixels
        HashMap<String, String> environment = new HashMap<>();
        // Position 0 adds no ABPOS macro; from onEvent() this method is always reached with at least 1.
        if (adPodPosition > 0) {
            environment.put("ABPOS", String.valueOf(adPodPosition));
        }


        for (String adImpressionPixelUrl : impressionPixels) {
            // Replace macros with real values
            String processedUrl = com.smartadserver.android.coresdk.util.SdkUtils.replacePlaceholders(adImpressionPixelUrl, environment);

            pixelTracker.fire(processedUrl, true);
        }
        HashMap params = new HashMap<String, String>();
        params.put(EVENT_NAME_KEY, "impression");
        sendVideoEvent(params, getCurrentAdBreakType(), adObject.getImpressionUrls().size());

        // Schedule the filling of the playlist with next ads.
        scheduleAdPlaylistFill();
    }

    private SVSAdPlayerControls getAdPlayerControls() {
        return adPlayerView.getAdPlayerControls();
    }

    /**
     * UNKNOWN whenever no rule data is held, that is before the first load and after each
     * finishAdBreak; reset() relies on this to detect a break in progress.
     */
    private AdBreakType getCurrentAdBreakType() {
        AdBreakType adBreakType = AdBreakType.UNKNOWN;
        if (adRuleData != null) {
            adBreakType = adRuleData.getType();
        }

        return adBreakType;
    }

    /**
     * Estimated break size. Example: 1 played, a current ad and 3 queued entries give 1 + 1 + 2 =
     * 4, since one queued entry is left out; an empty queue adds 0.
     */
    private int getPlayedAdCount() {
        // played + current + pending ads
        return playedAds.size() + (currentAd != null ? 1 : 0) + Math.max(0, pendingAds.size() - 1);
    }

    private OkHttpClient getHttpClient() {
        OkHttpClient client = httpClient != null ? httpClient : com.smartadserver.android.coresdk.util.SdkUtils.getHttpClient();
        return client;
    }

    /**
     * Sum of played media durations with negatives counted as 0, read under the playedAds lock
     * because other threads add to the list.
     */
    private long getPlayedAdsDuration() {
        long d = 0;

        synchronized (playedAds) {
            for (SVSAdObject adObject : playedAds) {
                d += Math.max(adObject.getMediaFile().getDuration(), 0);
            }
        }
        return d;
    }

    /**
     * Only ad entries are summed, so the end marker adds nothing; iterating the blocking queue is
     * allowed while other threads add to it.
     */
    private long getPendingAdsDuration() {
        long d = 0;

        for (Object o : pendingAds) {
            if (o instanceof SVSAdObject) {
                d += Math.max(((SVSAdObject) o).getMediaFile().getDuration(), 0);
            }
        }
        return d;
    }

    private void initAdPlayerView(Context context) {
        adPlayerView = new com.smartadserver.android.instreamsdk.ui.SVSAdPlayerView(context);
        adPlayerView.setAdPlayerConfiguration(playerConfiguration);
    }

    /**
     * Creates and starts the viewability manager against the given view; if creation returns null,
     * nothing is started and no exposure updates arrive.
     */
    private void initViewabilityManager(View viewForReference) {
        if (viewabilityManager == null) {
            viewabilityManager = ViewabilityManager.create(adPlayerView.getContext().getApplicationContext(), viewForReference, this);
            if (viewabilityManager == null) {
                DefaultPreferences.getInstance2().debug(TAG, "Unable to instantiate the viewability manager because the reference view can't be retrieved!");
                return;
            }

            startViewabilityManager();
        } else {
            DefaultPreferences.getInstance2().debug(TAG, "Attempt to configure a viewability manager failed because there was already one running!");
        }
    }

    /**
     * Creates the tracker for a new ad in the hidden state, then applies the current exposure at
     * once, which may also pause or resume the ad. Does nothing while a previous tracker exists,
     * so playNextAdOrResumeContent must have dropped it first.
     */
    private void initViewabilityTracker(SVSAdObject adObject, int adBreakPosition) {
        if (viewabilityTracker == null) {
            viewabilityTracker = createViewabilityTracker(adObject, adBreakPosition);
            viewabilityTracker.onHidden();

            if (viewabilityManager != null) {
                ViewabilityState exposure = viewabilityManager.getCurrentState();
                viewabilityTracker.setExposure(exposure);
                onViewabilityChanged(exposure);
            }
        } else {
            DefaultPreferences.getInstance2().debug(TAG, "Attempt to configure a viewability tracking event manager failed because there was already one running!");
        }
    }

    /**
     * Creates the tracker firing the VAST tracking events of an ad and forwarding playback events to the Open Measurement session.
     *
     * @param adObject the VAST ad for which we are measuring events.
     * @param adBreakPosition the current position of this ad during ad break playback (used for reporting)
     * @return the newly created tracker for an ad
     */
    private ViewabilityListener createMeasurementTracker(SVSAdObject adObject, int adBreakPosition) {

        // The OMSDK markers are appended to the list returned by getTrackingEvents(), with
        // OPEN_MEASUREMENT_EVENT as their url so fire() can tell them from real pixels.
        ArrayList<VastTrackingEvent> trackingEvents = adObject.getMediaFile().getTrackingEvents();
        // events forwarded to the Open Measurement session
        trackingEvents.add(new VastTrackingEvent(com.smartadserver.android.coresdk.util.VideoEvent.START.toString(), null, "OPEN_MEASUREMENT_EVENT"));
        trackingEvents.add(new VastTrackingEvent(com.smartadserver.android.coresdk.util.VideoEvent.FIRST_QUARTILE.toString(), null, "OPEN_MEASUREMENT_EVENT"));
        trackingEvents.add(new VastTrackingEvent(com.smartadserver.android.coresdk.util.VideoEvent.MIDPOINT.toString(), null, "OPEN_MEASUREMENT_EVENT"));
        trackingEvents.add(new VastTrackingEvent(com.smartadserver.android.coresdk.util.VideoEvent.THIRD_QUARTILE.toString(), null, "OPEN_MEASUREMENT_EVENT"));
        trackingEvents.add(new VastTrackingEvent(com.smartadserver.android.coresdk.util.VideoEvent.COMPLETE.toString(), null, "OPEN_MEASUREMENT_EVENT"));


        // The collection is timed against the ad player's total time at the moment the tracker is
        // created.
        TrackingEventCollection trackingEventCollection = new TrackingEventCollection(trackingEvents, getAdPlayer().getTotalTime());


        ViewabilityTracker viewabilityTracker = new ViewabilityTracker(trackingEventCollection) {
            AdBreakType adBreakType = null;

            private void sendEvent(String eventName, int noOfPixels) {
                if (adBreakType == null) {
                    adBreakType = getCurrentAdBreakType();
                }

                HashMap params = new HashMap<String, String>();
                params.put(EVENT_NAME_KEY, eventName);
                sendVideoEvent(params, adBreakType, noOfPixels);

            }

            // Marker entries go only to OMSDK; real entries count as one pixel in a video event
            // before being fired.
            @Override
            protected void fire(Trackable trackable, Map<String, String> environmentVariables, Map<String, String> extraMacros) {
                String url = trackable.getUrl();
                if (url.equals("OPEN_MEASUREMENT_EVENT")) {
                    dispatchVideoEventToAdPlayer(trackable.getEvent());
                } else {
                    sendEvent(trackable.getEvent(), 1);
                    super.fire(trackable, environmentVariables, extraMacros);
                }

            }

            // Named events go to OMSDK, except complete, and are sent as video events counting no
            // pixels before the parent handles them.
            @Override
            public boolean fireByName(String eventName, Map<String, String> environmentVariables, Map<String, String> extraMacros) {
                // the complete event is forwarded through its tracking event
                String evt = com.smartadserver.android.coresdk.util.VideoEvent.COMPLETE.toString();
                if (!evt.equals(eventName)) {
                    dispatchVideoEventToAdPlayer(eventName);
                }

                sendEvent(eventName, 0);
                return super.fireByName(eventName, environmentVariables, extraMacros);
            }

        };
        viewabilityTracker.setAdBreakPosition(adBreakPosition);

        return viewabilityTracker;
    }

    /**
     * Releases this manager: cancels any ad loading, stops the ad break management and the ad player.
     */
    public synchronized void destroy() {
        // Tears down in this order: loading is cancelled and the timer stopped, the break manager
        // destroyed, the player reset and the break state cleared; shutdownNow then interrupts
        // tasks waiting on the VAST manager or the queue, and the viewability objects go last.
        DefaultPreferences.getInstance2().debug(TAG, "SVSAdManager onDestroy()");
        // Clear local instances and cleanup
        cancelAdLoading();
        timer.cancel();
        if (adBreakManager != null) {
            adBreakManager.destroy();
        }
        adBreakManager = null;
        getAdPlayer().reset(true);
        resetPlaybackState();
        executor.shutdownNow();
        destroyViewabilityManager();
        destroyViewabilityTracker();
    }

    /**
     * Pauses the ad player.
     */
    public void pauseAds() {
        DefaultPreferences.getInstance2().debug(TAG, "SVSAdManager onPause()");
        pauseAdPlayback();
    }

    /**
     * Tells the manager that the content has finished to play and can be replayed. Does nothing and logs an error if the
     * manager is not started, if an ad break is playing or if the content has not finished to play.
     */
    public void reset() {

        // Three refusals, each logged: not started, a break still in progress (type other than
        // UNKNOWN), or content not ended. With ad replay on, the break manager is rescheduled;
        // otherwise only the content is played again.
        if (contentPlayer == null || adBreakManager == null) {
            DefaultPreferences.getInstance2().error("SVSAdManager has not been started. You cannot call reset on this SVSAdManager instance.");
            return;
        }

        // Check that no pending ad break is playing.
        AdBreakType pendingAdBreakType = getCurrentAdBreakType();
        if (pendingAdBreakType != null && pendingAdBreakType != AdBreakType.UNKNOWN) {
            DefaultPreferences.getInstance2().error("SVSAdManager is already displaying or trying to display an ad. Wait for the ad break termination or failure before calling reset.");
            return;
        }

        // Check that previous playback has truly finished.
        if (!adBreakManager.isEnded()) {
            DefaultPreferences.getInstance2().error("SVSAdManager has not finished to play the content and can not yet reset.");
            return;
        }

        // All checks passed, resetting now.
        if (playerConfiguration.getPublisherOptions().isReplayAds()) {
            adBreakManager.reset();
        } else {
            contentPlayer.play();
        }

    }

    @Override
    public double getDuration() {
        // 0 before start, when no content player is known.
        if (contentPlayer != null) {
            return contentPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Starts the management of ad breaks for the given content player.
     *
     * @param contentPlayer The content player plugin that wraps the content player.
     * @throws IllegalStateException if the library is not configured or if the content duration is 0.
     * @throws IllegalArgumentException if the contentPlayer parameter is null.
     */
    public synchronized void start(VideoPlayer contentPlayer) throws IllegalStateException, IllegalArgumentException {
        // Only the first call builds the break machinery; later calls still validate and replace
        // the content player but change nothing else.
        DefaultPreferences.getInstance2().info("Start called on SVSAdManager");

        if (!AdConfiguration.getInstance().isConfigured()) {
            throw new IllegalStateException("SVSVideoKit is not configured for this application. Please make sure you call 'SVSConfiguration.getSharedInstance().configureWithSiteId(YOUR_SITE_ID)' before starting any ad manager.");
        }

        if (contentPlayer == null) {
            throw new IllegalArgumentException("SVSContentPlayerPlugin parameter can not be null");
        }
        this.contentPlayer = contentPlayer;

        // A duration of 0 is refused because the ad rule is chosen from it.
        long playerDuration = contentPlayer.getDuration();
        if (playerDuration == 0) {
            throw new IllegalStateException("Content duration returned by the SVSContentPlayerPlugin must not be 0. Make sure your content player is ready before calling start() on this SVSAdManager");
        }

        DefaultPreferences.getInstance2().info("Content duration returned by plugin: " + playerDuration + " ms");

        if (!started) {
            showAdPlayer(true);

            // Select the ad rule matching the content duration.
            adRule = com.smartadserver.android.instreamsdk.adrules.SVSAdRuleUtils.findRuleAt(playerDuration, adRules);

            boolean ssar = playerConfiguration.getPublisherOptions().isEnableSSAR();
            // With ssar, the rule selected locally goes through adaptRuleForLive() with the content duration
            // before it is used.
            adRule = ssar ? com.smartadserver.android.instreamsdk.adrules.SVSAdRuleUtils.adaptRuleForLive(adRule, playerDuration) : adRule;
            if (adRule != null) {
                if (ssar) {
                    DefaultPreferences.getInstance2().info("Ad rules will be applied server side (SSAR)");
                } else {
                    DefaultPreferences.getInstance2().info("Found local ad rule for current content duration");
                }
            } else {
                DefaultPreferences.getInstance2().warning("Could not find ad rule for current content duration");
            }

            // The break manager receives this manager as host, and its reset() schedules the
            // breaks for the chosen rule.
            adBreakManager = new AdBreakManager(this, this.contentPlayer);
            adBreakManager.reset();

            started = true;

            // Any previous viewability manager is dropped before one is built against the ad
            // player view.
            destroyViewabilityManager();
            initViewabilityManager(adPlayerView.getAdPlayer());
        }
    }

    /**
     * Cancel a current ad loading request processing while keeping this manager running (which is not possible using
     * the {@link #destroy()} method).
     */
    public synchronized void cancelAdLoading() {
        // Cancelling the calls triggers no callback: their onFailure is skipped because they are
        // cancelled, and the timeout task finds them cancelled and only logs.
        if (adLoading) {
            DefaultPreferences.getInstance2().debug(TAG, "cancelAdLoading");
            cancelPendingAdCalls();
            adLoading = false;
            pendingAdCall = null;
        } else {
            // With no call in flight, clearing vastManager makes onEvent() ignore any further player
            // events.
            vastManager = null;
        }
    }

    /**
     * Fullscreen toggles from the controls are forwarded to each registered playback state
     * listener.
     */
    @Override
    public void onFullscreenToggle(boolean fullscreenOn) {
        for (PlaybackStateListener pbl : adPlaybackListeners) {
            pbl.onFullscreenChanged(fullscreenOn);
        }
    }

    /**
     * The rule chosen in start(), adapted when SSAR is on; null before start or when no rule
     * matches.
     */
    public SVSAdRule getActiveAdRule() {
        return adRule;
    }

    @Override
    public SVSAdObject getAdObject() {
        return currentAd;
    }

    /**
     * Opens the current ad's click-through url and fires its click tracking. A custom tab is tried
     * first; any failure falls back to an ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when the container's context is not an Activity. Click pixels carry ABPOS
     * once an ad has started, followed by a click video event, the measurement CLICK event and the
     * OMSDK click.
     */
    @Override
    public void onPlayerClicked() {
        DefaultPreferences.getInstance2().debug(TAG, "onAdClick() called");

        // Click the currently played ad if there is one.
        SVSAdObject clickedAd = currentAd;
        if (clickedAd != null) {
            String clickUrl = clickedAd.getMediaFile().getClickThroughUrl();
            if (clickUrl != null) {
                Uri clickUri = Uri.parse(clickUrl);

                if (clickUri != null) {
                    Context context = contentPlayer.getVideoContainer().getContext();

                    try {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.launchUrl(context, clickUri);
                    } catch (Throwable t) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, clickUri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    HashMap<String, String> environment = new HashMap<>();
                    if (adPodPosition > 0) {
                        environment.put("ABPOS", String.valueOf(adPodPosition));
                    }


                    ArrayList<String> adClicktrackingPixels = currentAd.getMediaFile().getClickTrackingUrls();

                    for (String adClickPixelUrl : adClicktrackingPixels) {
                        // Replace macros with real values
                        String processedUrl = com.smartadserver.android.coresdk.util.SdkUtils.replacePlaceholders(adClickPixelUrl, environment);

                        // Fire the pixel.
                        pixelTracker.fire(processedUrl, true);
                    }
                    HashMap parameters = new HashMap<String, String>();
                    parameters.put(EVENT_NAME_KEY, "click");
                    sendVideoEvent(parameters, getCurrentAdBreakType(), adClicktrackingPixels.size());

                    if (measurementSession != null) {
                        measurementSession.onEvent(com.smartadserver.android.coresdk.util.VideoEvent.CLICK);
                    }

                    dispatchClickEvent();


                }
            }
        }

    }

    @Override
    public InstreamLogger.ChannelType getChannelType() {
        return channelType;
    }

    /**
     * Overridable factory for the error reporter; the constructor calls it last, so an override
     * runs before the subclass's own constructor body.
     */
    protected InstreamErrorReporter createAdBreakEventTracker() {
        return new InstreamErrorReporter(this);
    }

    /**
     * The playback position is stored before stopping so notifyAdBreakState counts the watched
     * part instead of the full duration; then the SKIP event is sent, the OMSDK session ended and
     * the next entry taken.
     */
    @Override
    public void onSkipClicked() {
        DefaultPreferences.getInstance2().debug(TAG, "onSkipButtonClick() called");
        DefaultPreferences.getInstance2().info("Skipped Ad with Id:\"" + currentAd.getAdId() + "\"");

        SVSAdObject skippedAd = currentAd;
        if (skippedAd != null) {
            // Record playback position when skipping
            skippedAd.setPlaybackPosition(getAdPlayer().getCurrentPosition());
        }

        // Skip the ad.
        getAdPlayer().stop();

        if (measurementSession != null) {
            measurementSession.onEvent(com.smartadserver.android.coresdk.util.VideoEvent.SKIP);
        }

        endAdSession();

        // Play the next ad in the playlist if any. Otherwise, resume the content.
        playNextAdOrResumeContent();
    }

    @Override
    public float getPlayerHeight() {
        return getAdPlayer().getPlayerHeight();
    }

    @Override
    public float getPlayerWidth() {
        return getAdPlayer().getPlayerWidth();
    }

    @Override
    public SVSAdPlayerConfiguration getConfiguration() {
        return playerConfiguration;
    }

    @Override
    public String getAdTag() {
        // Reports the content player's class name, or null before start.
        String adTag = null;
        if (contentPlayer != null) {
            adTag = contentPlayer.getClass().getName();
        }
        return adTag;
    }

    /**
     * Entry point from the break manager. Clears both handshake flags, selects the rule data for
     * the type, builds the ad request URL from it, then runs the call with a budget of
     * adRequestTimeout plus the lead time. Example: 8000 with a lead of 5000 gives 13000 ms, and a
     * negative lead counts as 0.
     */
    @Override
    public synchronized void loadAdBreak(final AdBreakType adBreakType, long loadLeadTime) {

        setAdBreakReady(false);
        setAdBreakLoaded(false);

        // Fetch the rule data from the rule to make all further calls with coherent rule data.
        if (adRule != null) {
            adRuleData = adRule.getRuleDataByType(adBreakType);
        }
        if (adRuleData == null) {
            // Notify error
            com.smartadserver.android.coresdk.util.SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    DefaultPreferences.getInstance2().warning("Fail to load " + adBreakType.getName() + " ad break because of null ad rule data");
                    finishAdBreak("Fail to load " + adBreakType + " ad break due to null ad rule data");
                }
            });
            return;
        } else {
            int instances = adRuleData.getInstance();
            DefaultPreferences.getInstance2().info("Selected ad rule data for " + adBreakType.getName() + ": " + adRuleData.getInstance() + " ad" + (instances > 1 ? "s" : ""));
        }

        HttpUrl adRequestUrl =
                AdRequestFactory.createAdRequestUrl(
                        appContext,
                        adPlacement,
                        playerConfiguration,
                        contentData,
                        adRuleData,
                        contentPlayer);

        // The same end time is handed to startAdBreakPlayback when the content already waits;
        // otherwise playAdBreak later gives the first ad now + adRequestTimeout.
        long adRequestEndTime = System.currentTimeMillis()
                + adRequestTimeout + Math.max(loadLeadTime, 0);

        loadAdBreak(adRequestUrl, new AdBreakRequestCallback() {

            @Override
            public void onSuccess() {
                DefaultPreferences.getInstance2().debug(TAG, "AdBreak Request SUCCESS for " + adBreakType);
                DefaultPreferences.getInstance2().info("Successfully loaded " + adBreakType.getName() + " ad break");
                // play now if the content player already waits for the ad break
                synchronized (AdManager.this) {
                    // Checked and set under the manager's lock, the same lock playAdBreak takes
                    // around its side, so only one side starts playback.
                    if (isAdBreakReady()) {
                        startAdBreakPlayback(adRequestEndTime);
                    } else {
                        setAdBreakLoaded(true);
                    }
                }
            }

            @Override
            public void onError(final String message) {
                DefaultPreferences.getInstance2().debug(TAG, "AdBreak Request ERROR for " + adBreakType + "-> " + message);
                // set 0 instances for adRule
                com.smartadserver.android.instreamsdk.adrules.SVSAdRuleUtils.setInstanceForType(adRule, 0, getCurrentAdBreakType());
                DefaultPreferences.getInstance2().warning("Fail to load " + adBreakType + " ad break because of error: " + message);

                finishAdBreak("Fail to load ad break due to :" + message);
            }
        }, adRequestTimeout + Math.max(loadLeadTime, 0));

        // Refresh the global configuration.
        AdConfiguration.getInstance().refreshConfiguration();
    }

    @Override
    public SVSAdPlacement getPlacement() {
        return adPlacement;
    }

    @Override
    public long getLoadLeadTime() {
        return loadTimeout;
    }

    @Override
    public SVSAdRule getAdRule() {
        return getActiveAdRule();
    }

    /**
     * One no-ad pixel per requested instance that did not play, numbered from the first missing
     * position; a count of 0 or less sends nothing, not even the video event.
     */
    void sendNoAdPixels(int noOfAdsRequested, int noOfAdReturned) {
        // send remaining pixels one by one
        int count = noOfAdsRequested - noOfAdReturned;

        if (count > 0) {
            for (int i = 0; i < count; i++) {
                // one pixel per ad not delivered
                String noAdPixelUrl = AdUrlBuilder.buildNoAdUrl(adPlacement, 1 + noOfAdReturned + i, contentData, adRuleData, contentPlayer);
                pixelTracker.fire(noAdPixelUrl, true);
            }
            HashMap params = new HashMap<String, String>();
            params.put(EVENT_NAME_KEY, "noAdPixel");
            sendVideoEvent(params, getCurrentAdBreakType(), count);
        }
    }

    @Override
    public AdBreakType getPlayerType() {
        return getCurrentAdBreakType();
    }

    /**
     * Fired from the VAST parser's onNoAd callback with the empty ad's details.
     */
    void sendVastNoAdPixel(com.smartadserver.android.coresdk.vast.VastAd vastAd) {
        String vastNoAdPixelUrl = AdUrlBuilder.buildVastNoAdUrl(vastAd, adPlacement, contentData, adRuleData, contentPlayer);
        pixelTracker.fire(vastNoAdPixelUrl, true);
        HashMap params = new HashMap<String, String>();
        params.put(EVENT_NAME_KEY, "vNoAdPixel");
        sendVideoEvent(params, getCurrentAdBreakType(), 1);
    }

    /**
     * Entry for each ad player event, handled under the manager's lock. Events arriving while
     * vastManager is null, after resumeContent or cancelAdLoading cleared it, are dropped. Type 0
     * sets up everything for a new ad, 1 and 2 report errors and move on through passbacks or the
     * next entry, 3 moves on after completion, and 4 to 7 update stall, pause and progress
     * tracking.
     */
    @Override
    public void onEvent(com.smartadserver.android.instreamsdk.adplayer.AdPlaybackEvent event) {

        synchronized (this) {

            // events received after a reset are ignored
            if (vastManager != null) {

                int eventType = event.getType();
                SVSAdObject eventAdObject = event.getAd();

                long timeLimit = event.getDuration();
                long position = event.getPosition();

                switch (eventType) {

                    case 0: // playback started
                        stalled = false;
                        DefaultPreferences.getInstance2().info("Playback started for Ad with Id:\"" + eventAdObject.getAdId() + "\"");
                        currentAd = eventAdObject;
                        adPodPosition += 1;

                        if (eventAdObject.getAdInfo() != null && eventAdObject.getAdInfo().getRtbAuctionId() != null) {
                            // Any ad with both an ad info and an RTB auction id counts as RTB; every other
                            // ad counts as DIRECT.
                            channelType = InstreamLogger.ChannelType.RTB;
                        } else {

                            channelType = InstreamLogger.ChannelType.DIRECT;
                        }

                        DefaultPreferences.getInstance2().debug(TAG, "AD_PLAYBACK_STARTED:" + position);

                        HashMap parameters = new HashMap<String, String>();
                        parameters.put(EVENT_NAME_KEY, "mediaplayback");
                        parameters.put("details", "Succeeded to load video media at url " + eventAdObject.getMediaFile().getMediaUrl());
                        sendVideoEvent(parameters, getCurrentAdBreakType(), 0);
                        errorReporter.reportMediaLoading();
                        errorReporter.reportAdBreakLoading();

                        // Create an OMSDK session using the internal ad player.
                        OmSdkAdapter.AdSession adSession = OmSdkAdapter.getInstance().createSession(
                                adPlayerView.getAdPlayer(),
                                currentAd.getTrackers(),
                                true,
                                false,
                                errorReporter);

                        // Create a measurement tracker for the new ad.
                        measurementSession = createMeasurementTracker(eventAdObject, adPodPosition);

                        // LOADED is sent right after the tracker is created, while currentAd
                        // already points at this ad as the OMSDK forwarding requires.
                        measurementSession.onEvent(com.smartadserver.android.coresdk.util.VideoEvent.LOADED);

                        // The exposure is applied to the new tracker at once; the pause or resume
                        // only takes effect for ads after the first, since onViewabilityChanged
                        // acts only once adBreakStarted is set further down.
                        if (viewabilityManager != null) {
                            ViewabilityState exposure = viewabilityManager.getCurrentState();
                            measurementSession.setExposure(viewabilityManager.getCurrentState());
                            onViewabilityChanged(exposure);
                        }


                        initViewabilityTracker(eventAdObject, adPodPosition);

                        showAdPlayer(true);
                        pauseContentIfNeeded(getCurrentAdBreakType());


                        // The started state is notified once per break; resetPlaybackState clears
                        // the flag for the next one.
                        if (!adBreakStarted) {
                            notifyAdBreakState(1, null);
                            adBreakStarted = true;
                        }

                        // Report impressions and fire associated tracking events
                        reportImpression(eventAdObject);

                        if (adSession != null) {

                            // The ad player controls and the progress bar are friendly obstructions.
                            SVSAdPlayerControls controls = adPlayerView.getAdPlayerControls();
                            OmSdkAdapter.AdSession.ObstructionType obstructionType = OmSdkAdapter.AdSession.ObstructionType.VIDEO_CONTROLS;
                            adSession.addFriendlyObstruction(controls, obstructionType);

                            adSession.addFriendlyObstruction(adPlayerView.getProgressBar(), obstructionType);

                            adSession.notifyImpression();

                        }

                        // Pass the ad reference to the ad player controls for later GUI updates.
                        getAdPlayerControls().setAdObject(eventAdObject);
                        // The progress bar, shown while the ad was being fetched or started, is
                        // hidden once the ad plays.
                        adPlayerView.setProgressBarVisibility(false);

                        break;
                    case 1: // playback failed to start
                        DefaultPreferences.getInstance2().debug(TAG, "AD_PLAYBACK_FAILED_TO_START:" + position);
                        com.smartadserver.android.coresdk.vast.VastErrorCode vastErrorCode;

                        parameters = new HashMap<String, String>();
                        parameters.put(EVENT_NAME_KEY, "error");
                        parameters.put("details", "AD_PLAYBACK_FAILED_TO_START");
                        // The error video event counts the ad's error urls as its pixels.
                        sendVideoEvent(parameters, getCurrentAdBreakType(), eventAdObject.getErrorUrls().size());

                        parameters = new HashMap<String, String>();
                        parameters.put(EVENT_NAME_KEY, "mediaplayback");
                        parameters.put("details", "Failed to load video media at url " + eventAdObject.getMediaFile().getMediaUrl());
                        sendVideoEvent(parameters, getCurrentAdBreakType(), 0);

                        if (event.getPosition() == -1) { // media fetch timeout
                            vastErrorCode = com.smartadserver.android.coresdk.vast.VastErrorCode.VAST_LINEAR_ERROR_MEDIA_FETCH_TIMEOUT;
                        } else if (event.getPosition() == -2) { // universal ad id already played
                            vastErrorCode = com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_UNIVERSAL_AD_ID_REJECTED;
                        } else {
                            vastErrorCode = com.smartadserver.android.coresdk.vast.VastErrorCode.VAST_LINEAR_ERROR_GENERAL;
                        }

                        // Send error pixels
                        com.smartadserver.android.coresdk.util.SdkUtils.fireErrorUrls(eventAdObject.getErrorUrls(), vastErrorCode.getVastErrorCode(), pixelTracker);

                        // Report the error
                        ErrorReporter.report(errorReporter, vastErrorCode, null, vastManager.getVastXml());

                        DefaultPreferences.getInstance2().warning("Ad " + eventAdObject.getAdId() + " playback failed: " + vastErrorCode + ". Try to play passback ad");
                        // Error pixels and the report go out before the passbacks are tried, with
                        // the event's duration value used as their deadline.
                        fallbackToPassback(timeLimit);
                        break;

                    case 2: // playback stopped before its end
                        DefaultPreferences.getInstance2().debug(TAG, "PREMATURE END OF AD PLAYING:" + eventAdObject);
                        DefaultPreferences.getInstance2().debug(TAG, " ");


                        parameters = new HashMap<String, String>();
                        parameters.put(EVENT_NAME_KEY, "error");
                        parameters.put("details", "AD_PLAYBACK_COULD_NOT_COMPLETE");
                        sendVideoEvent(parameters, getCurrentAdBreakType(), eventAdObject.getErrorUrls().size());

                        com.smartadserver.android.coresdk.vast.VastErrorCode errorCode;

                        // Example: a stall followed by an early end without a resume gives
                        // VAST_LINEAR_ERROR_MEDIA_FETCH_TIMEOUT; an early end during normal
                        // playback gives VAST_LINEAR_ERROR_GENERAL.
                        if (stalled) {
                            errorCode = com.smartadserver.android.coresdk.vast.VastErrorCode.VAST_LINEAR_ERROR_MEDIA_FETCH_TIMEOUT;
                        } else {
                            errorCode = com.smartadserver.android.coresdk.vast.VastErrorCode.VAST_LINEAR_ERROR_GENERAL;
                        }

                        DefaultPreferences.getInstance2().info("Playback error for Ad with Id:\"" + eventAdObject.getAdId() + "\" (" + errorCode + ")");

                        com.smartadserver.android.coresdk.util.SdkUtils.fireErrorUrls(eventAdObject.getErrorUrls(), errorCode.getVastErrorCode(), pixelTracker);

                        // Report the error
                        ErrorReporter.report(errorReporter, errorCode, null, vastManager.getVastXml());
                        endAdSession();
                        // Unlike a failed start, an early end tries no passbacks; the next queued
                        // entry is taken.
                        playNextAdOrResumeContent();
                        break;

                    case 3: // playback completed

                        DefaultPreferences.getInstance2().info("Playback completed for Ad with Id:\"" + eventAdObject.getAdId() + "\"");
                        DefaultPreferences.getInstance2().debug(TAG, "AD_PLAYBACK_COMPLETED:" + position);
                        DefaultPreferences.getInstance2().debug(TAG, "playing ad " + eventAdObject.toString() + " finished !");

                        // start playing the next ad in the playlist if any or resume content now.
                        playNextAdOrResumeContent();

                        // The ad was moved into playedAds before COMPLETE is sent, so that event's
                        // ad count includes it; the OMSDK session is ended only after COMPLETE has
                        // been forwarded.
                        if (measurementSession != null) {
                            measurementSession.onEvent(com.smartadserver.android.coresdk.util.VideoEvent.COMPLETE);
                        }
                        endAdSession();
                        break;

                    case 4: // playback paused
                        DefaultPreferences.getInstance2().debug(TAG, "AD_PLAYBACK_PAUSED:" + position);
                        if (viewabilityTracker != null) {
                            viewabilityTracker.onTimeElapsed(-1L);
                        }
                        break;

                    case 5: // playback stalled
                        // The flag decides the error code if this ad later ends early; the stall
                        // mark is closed by reportStall on resume.
                        stalled = true;
                        adPlayerView.setProgressBarVisibility(true);

                        errorReporter.markStallStart();
                        DefaultPreferences.getInstance2().debug(TAG, "AD_PLAYBACK_STALLED:" + position);
                        if (viewabilityTracker != null) {
                            viewabilityTracker.onTimeElapsed(-1L);
                        }

                        break;
                    case 6: // playback resumed
                        stalled = false;
                        adPlayerView.setProgressBarVisibility(false);

                        errorReporter.reportStall();
                        DefaultPreferences.getInstance2().debug(TAG, "AD_PLAYBACK_RESUMED:" + position);
                        break;

                    case 7: { // playback progress
                        SVSAdObject playingAd = currentAd;
                        if (playingAd != null) {
                            // Progress drives the controls' break-wide bar and the time-based
                            // events of both trackers.
                            updateProgress(position, Math.max(playingAd.getMediaFile().getDuration(), 0));
                        }

                        if (measurementSession != null) {
                            measurementSession.onTimeElapsed(position);
                        }

                        if (viewabilityTracker != null) {
                            viewabilityTracker.onTimeElapsed(position);
                        }


                        break;
                    }
                    default:
                        break;
                }
            }

            return;
        }
    }

    /**
     * Fired from the parser's onWrapper callback, only for the first ad of the pod.
     */
    void sendWrapperPixel(com.smartadserver.android.coresdk.vast.VastAd vastAd) {
        String wrapperPixelUrl = AdUrlBuilder.buildWrapperUrl(vastAd, adPlacement, contentData, adRuleData, contentPlayer);
        pixelTracker.fire(wrapperPixelUrl, true);
        HashMap params = new HashMap<String, String>();
        params.put(EVENT_NAME_KEY, "wrapperPixel");
        sendVideoEvent(params, getCurrentAdBreakType(), 1);
    }

    /**
     * Exposure updates go to both trackers and may then pause or resume the ad.
     */
    @Override
    public void onViewabilityUpdate(ViewabilityState exposure) {
        if (measurementSession != null) {
            measurementSession.setExposure(exposure);
        }

        if (viewabilityTracker != null) {
            viewabilityTracker.setExposure(exposure);
        }

        onViewabilityChanged(exposure);
    }

    com.smartadserver.android.instreamsdk.adplayer.SVSAdPlayerManager getAdPlayer() {
        // Returns the ad player used internally to display ads.
        return adPlayerView.getAdPlayer();
    }

    @Override
    public void resetAdBreak() {
        // With no call in flight this clears vastManager, which silences further player events.
        cancelAdLoading();
    }

    @Override
    public void skipAdBreak(AdBreakType adBreakType) {
        // Skipping a break only resumes the content, restarting cue point scanning unless it was
        // the postroll.
        resumeContent(adBreakType);
    }

    @Override
    public void playAdBreak(AdBreakType adBreakType) {

        // Called when the content reaches a break. The content is paused and the ad view shown
        // early only with pause-while-loading; then the handshake decides: if the response is
        // already there, playback starts now with a deadline of now + adRequestTimeout, otherwise
        // the ready flag lets onSuccess start it.
        getAdPlayerControls().reset();

        // Pause the content and show the ad player view over the content player view if enabled
        if (playerConfiguration != null && playerConfiguration.getPublisherOptions().isPauseContentWhileLoading()) {
            // The content is paused and the ad player shown before loading completes only when
            // isPauseContentWhileLoading() is set. Otherwise this happens on the first playback-started event.
            pauseContentIfNeeded(adBreakType);
            showAdPlayer(true);
        }

        errorReporter.markAdBreakStart();

        // Start now if the ad break is loaded, otherwise it starts when loaded.
        synchronized (this) {
            if (isAdBreakLoaded()) {
                startAdBreakPlayback(System.currentTimeMillis() + adRequestTimeout);
            } else {
                setAdBreakReady(true);
            }
        }
    }

    @Override
    public void setCuePoints(ArrayList<AdBreakManager.CuePoint> cuePointArrayList) {

    }

    /**
     * Receives the AdBreakEvents fired by fireAdBreakEvent.
     */
    public interface AdBreakEventListener {
        public void onAdBreakEvent(AdBreakEvent adBreakEvent);
    }

    public interface PlaybackStateListener {
        public void onFullscreenChanged(boolean fullscreen);
    }

    /**
     * Outcome of one ad call: onSuccess once the VAST is parsed, onError with a message otherwise.
     */
    private interface AdBreakRequestCallback {
        void onSuccess();

        void onError(String message);
    }

    /**
     * Fetches and starts the first ad of a break against the break deadline. With SSAR on, the
     * rule's instance count for this type is set from the returned pod size, or to 0 when there is
     * no ad. A rejected first ad falls back to passbacks; timeouts, parse errors and an empty
     * response send an error video event and close the break.
     */
    private class FirstAdFetcher implements Callable<Void> {
        private long deadline;

        public FirstAdFetcher(long deadline) {
            this.deadline = deadline;
        }

        @Override
        public Void call() {
            try {
                long timeLimit = deadline - System.currentTimeMillis();

                // Check if already out of time
                if (timeLimit <= 0) {
                    throw new SCSVastTimeoutException("Could not start fetching first ad before global timeout");
                }

                // Get the first ad retrieved by the VAST manager (blocks while fetching then parsing the VAST)
                com.smartadserver.android.coresdk.vast.VastAd inlineVastAd = vastManager.nextAdPodAd(timeLimit);

                if (inlineVastAd == null) {
                    // No ad to play: set the instances of the ad break to zero
                    if (playerConfiguration.getPublisherOptions().isEnableSSAR()) {
                        com.smartadserver.android.instreamsdk.adrules.SVSAdRuleUtils.setInstanceForType(adRule, 0, getCurrentAdBreakType());
                    }
                    DefaultPreferences.getInstance2().debug(TAG, "No ad available ");
                    throw new SVSAdPlaybackException("There was no inline ad to play in the VAST response");
                }

                if (playerConfiguration.getPublisherOptions().isEnableSSAR()) {
                    com.smartadserver.android.instreamsdk.adrules.SVSAdRuleUtils.setInstanceForType(adRule, inlineVastAd.getDetails().getPodSize(), getCurrentAdBreakType());
                }

                // The deadline is checked again after the blocking fetch, since fetching and
                // parsing may have used up the remaining time.
                if (deadline <= System.currentTimeMillis()) {
                    DefaultPreferences.getInstance2().debug(TAG, "No time left to start playing ad : " + inlineVastAd);
                    throw new SCSVastTimeoutException("Could not start playing first ad before global timeout");
                }


                SVSAdObject adObject = null;
                try {
                    adObject = createAdObject(inlineVastAd);
                } catch (SVSAdObject.InvalidVastAdException e) {
                    com.smartadserver.android.coresdk.util.SdkUtils.fireErrorUrls(e.getErrorUrls(), e.getErrorCode().getVastErrorCode(), pixelTracker);
                    ErrorReporter.report(errorReporter, e.getErrorCode(), null, vastManager.getVastXml());
                }

                if (adObject != null) {
                    playAd(adObject, deadline);
                } else {
                    // The first ad can't be played, try the passbacks
                    fallbackToPassback(deadline);
                }


            } catch (SCSVastTimeoutException | SCSVastParsingException | SVSAdPlaybackException e) {
                String errorMessage = "Could not play the first ad of adpod because of exception: " + e.getMessage();
                DefaultPreferences.getInstance2().debug(TAG, errorMessage);

                HashMap parameters = new HashMap<String, String>();
                parameters.put(EVENT_NAME_KEY, "error");
                parameters.put("details", errorMessage);
                sendVideoEvent(parameters, getCurrentAdBreakType(), 0);
                if (e instanceof SCSVastTimeoutException) {
                    ErrorReporter.report(errorReporter, com.smartadserver.android.coresdk.vast.VastErrorCode.SMART_VAST_ERROR_TOTAL_TIMEOUT, null, null);
                }
                finishAdBreak("Could not start the ad break because of exception : " + e.getMessage());
            }

            return null;
        }
    }

    /**
     * Fetches the remaining ads of the pod in order and queues them for the playback task,
     * replacing a rejected ad with its first valid passback. A parse error loses only that ad,
     * while a timeout stops the loop; once the loop ends, the end marker is queued so the break
     * finishes after every queued ad has been taken.
     */
    private class PlaylistFiller implements Callable<Void> {
        private long deadline;

        public PlaylistFiller(long deadline) {
            this.deadline = deadline;
        }

        @Override
        public Void call() throws InterruptedException {
            boolean done = false;
            do {

                try {
                    long timeLimit = deadline - System.currentTimeMillis();
                    if (timeLimit <= 0) {
                        throw new SCSVastTimeoutException("Could not fill playlist before given timeout");
                    }
                    // Get the next ad retrieved by the VAST manager (blocks while fetching then parsing the VAST)
                    com.smartadserver.android.coresdk.vast.VastAd inlineVastAd = vastManager.nextAdPodAd(timeLimit);
                    if (inlineVastAd == null) {
                        // Finished to read the inline vast ads.
                        done = true;
                        break;
                    }
                    SVSAdObject adObject = null;
                    try {
                        adObject = createAdObject(inlineVastAd);
                    } catch (SVSAdObject.InvalidVastAdException e) {
                        com.smartadserver.android.coresdk.util.SdkUtils.fireErrorUrls(e.getErrorUrls(), e.getErrorCode().getVastErrorCode(), pixelTracker);
                        ErrorReporter.report(errorReporter, e.getErrorCode(), null, vastManager.getVastXml());
                        // try the passbacks of the rejected ad
                        do {
                            timeLimit = deadline - System.currentTimeMillis();
                            if (timeLimit <= 0) {
                                break;
                            }
                            inlineVastAd = vastManager.nextPassbackAd(timeLimit);
                            if (inlineVastAd != null) {// Try each passback until ok
                                try {
                                    adObject = createAdObject(inlineVastAd);
                                } catch (SVSAdObject.InvalidVastAdException ex) {
                                    com.smartadserver.android.coresdk.util.SdkUtils.fireErrorUrls(ex.getErrorUrls(), ex.getErrorCode().getVastErrorCode(), pixelTracker);
                                    ErrorReporter.report(errorReporter, ex.getErrorCode(), null, vastManager.getVastXml());
                                }
                            }

                        } while (inlineVastAd != null && adObject == null);
                    }
                    if (adObject != null) {
                        DefaultPreferences.getInstance2().debug(TAG, "enqueuing ad " + adObject.toString() + " (time remaining:" + (deadline - System.currentTimeMillis()) + ")");

                        // put() does not wait here because the queue is created without a capacity
                        // bound.
                        synchronized (pendingAds) {
                            pendingAds.put(adObject);
                        }
                    }

                } catch (SCSVastTimeoutException | SCSVastParsingException e) {
                    DefaultPreferences.getInstance2().debug(TAG, "Missed one ad in playlist due to " + e);
                    // Continue filling the playlist unless the time is over.
                    if (e instanceof SCSVastTimeoutException) {
                        done = true;
                    }
                }
            } while (!done);

            // Push the end of ad break marker, consumed once all the ads before it have been played.
            pendingAds.put(ADBREAK_END_MARKER);
            return null;
        }
    }

}
