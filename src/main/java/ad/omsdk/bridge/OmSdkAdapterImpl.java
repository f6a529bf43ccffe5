/*
 * Bridges ad views to the Open Measurement library. initialize stores the pixel tracker and posts
 * library activation and partner creation to the main handler. createSession returns null until
 * activation has run. Otherwise it builds an OmAdSession on the main thread, blocking a caller on
 * another thread until construction finishes, and stores it in a map keyed by the view. The
 * session constructor gathers verification scripts from the VAST extensions, fires not-executed
 * trackers, then chooses a creative type and context and starts the library session. Event methods
 * post library calls to the main handler, and endSession removes the map entry and posts the
 * finish.
 */
package ad.omsdk.bridge;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.coresdk.vast.VastAdExtension;
import com.smartadserver.android.coresdk.vast.VastTrackingEvent;

import com.iab.omid.library.Omid;
import com.iab.omid.library.adsession.AdEvents;
import com.iab.omid.library.adsession.AdSessionConfiguration;
import com.iab.omid.library.adsession.AdSessionContext;
import com.iab.omid.library.adsession.CreativeType;
import com.iab.omid.library.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.adsession.ImpressionType;
import com.iab.omid.library.adsession.Owner;
import com.iab.omid.library.adsession.Partner;
import com.iab.omid.library.adsession.VerificationScriptResource;
import com.iab.omid.library.adsession.media.InteractionType;
import com.iab.omid.library.adsession.media.MediaEvents;
import com.iab.omid.library.adsession.media.PlayerState;
import com.iab.omid.library.adsession.media.Position;
import com.iab.omid.library.adsession.media.VastProperties;
import core.sdk.log.MeasurementListener;
import core.sdk.log.node.SessionContextNode;
import app.ads.sdk.core.pixel.PixelTracker;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Open Measurement SDK adapter implementation, loaded by class name from {@link OmSdkAdapter#getInstance()}.
 */
public class OmSdkAdapterImpl extends OmSdkAdapter {

    /**
     * Set by initialize. While it is still null, reportVerificationNotExecuted fires nothing.
     */
    private PixelTracker pixelTracker;
    /**
     * Stays null until initialize's posted runnable runs. It is handed to every session context.
     */
    private Partner partner = null;
    /**
     * Holds Omid.isActive() as captured on the main thread after activation. While it is false,
     * createSession returns null without doing anything else.
     */
    private boolean omSdkActive = false;

    private static final String TAG = OmSdkAdapterImpl.class.getSimpleName();

    /**
     * The lookup takes the sessions lock. It yields null for unknown views, and also for views
     * whose session endSession has already removed.
     */
    @Override
    public OmSdkAdapter.AdSession getSession(View view) {
        synchronized (sessions) {
            return sessions.get(view);
        }
    }

    /**
     * Builds the session fully in its constructor. Event methods post their work with SdkUtils.getMainHandler().post,
     * and the null checks run when the posted task runs.
     */
    private class OmAdSession implements OmSdkAdapter.AdSession {

        /**
         * IllegalArgumentException thrown by the library creation calls propagates to
         * createSession, which then stores no session for this view.
         */
        OmAdSession(Partner partner, View adView, List<VastAdExtension> vastAdExtensions, boolean isVideoVastAd, boolean isAjaxWebView) throws IllegalArgumentException {

            this.adView = adView;

            // A null or empty list leaves verificationScripts empty, so a native context is built
            // with no verification scripts.
            if (vastAdExtensions != null && vastAdExtensions.size() > 0) {
                for (VastAdExtension extension : vastAdExtensions) {

                    String vendorKey = extension.getVendor();
                    String parameters = extension.getParameters();
                    List<VastAdExtension.Resource> resources = extension.getResources();

                    // attempt to create a new verification script wrapper by reading the resource list.
                    boolean verificationNotExecutedFlag = false;
                    // The two flags decide reporting. For example, one JAVASCRIPT resource plus
                    // one other resource adds a script and reports nothing. Only non-JAVASCRIPT
                    // resources means the extension is reported. A lone JAVASCRIPT resource with a
                    // malformed URL sets neither flag, so nothing is reported.
                    boolean hasJavascript = false;
                    for (VastAdExtension.Resource resource : resources) {
                        if (resource.getType() == VastAdExtension.Resource.Type.JAVASCRIPT) {
                            try {
                                VerificationScriptResource resourceScript;
                                // The vendor key is attached only when both the vendor and the
                                // parameters are non-empty. Otherwise the script is registered by
                                // URL alone and the vendor is dropped.
                                if (vendorKey != null && vendorKey.length() != 0 && parameters != null && parameters.length() != 0) {
                                    resourceScript = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, new URL(resource.getUrl()), parameters);
                                } else {
                                    resourceScript = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(resource.getUrl()));
                                }
                                // Scripts from all extensions accumulate in one list, and
                                // duplicates are kept.
                                verificationScripts.add(resourceScript);
                                hasJavascript = true;
                            } catch (MalformedURLException mue) {
                                // a script with an invalid url is skipped
                            }
                        } else {
                            verificationNotExecutedFlag = true;
                        }
                    }

                    // if VerificationNotExecuted should be triggered, report it.
                    if (!hasJavascript && verificationNotExecutedFlag) {
                        reportVerificationNotExecuted(extension);
                    }
                }
            }

            // An AJAX web view uses a LOADED impression owned by JavaScript. Every other view uses
            // BEGIN_TO_RENDER owned natively.
            ImpressionType impressionType = isAjaxWebView ?
                    ImpressionType.LOADED :
                    ImpressionType.BEGIN_TO_RENDER;

            Owner impressionOwner = isAjaxWebView ? Owner.JAVASCRIPT : Owner.NATIVE;
            // Media events are owned natively only for video VAST ads. Otherwise no party owns
            // them.
            Owner videoEventsOwner = isVideoVastAd ? Owner.NATIVE : Owner.NONE;

            // creating ad session config
            CreativeType creativeType;
            // A WebView always becomes HTML display, whatever isVideoVastAd says. This context
            // receives only the WebView, so the verification scripts collected above are used only
            // in the native branch.
            if (adView instanceof WebView) {
                creativeType = CreativeType.HTML_DISPLAY;
                adContext = AdSessionContext.createHtmlAdSessionContext(partner, (WebView) adView, null, "");
            } else {
                if (isVideoVastAd) {
                    creativeType = CreativeType.VIDEO;
                } else {
                    creativeType = CreativeType.NATIVE_DISPLAY;
                }

                // The script content can still be null here if its download has not completed.
                adContext = AdSessionContext.createNativeAdSessionContext(partner, getScriptContent(), verificationScripts, null, "");
            }

            sessionConfig = AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, impressionOwner, videoEventsOwner, false);

            // creating ad session
            omSession = com.iab.omid.library.adsession.AdSession.createAdSession(sessionConfig, adContext);
            // AdEvents exists for every session. MediaEvents exists only for VIDEO, so for other
            // creatives each media notification finds mediaEvents null and does nothing.
            adEvents = AdEvents.createAdEvents(omSession);

            if (creativeType == CreativeType.VIDEO) {
                mediaEvents = MediaEvents.createMediaEvents(omSession);
            }

            // The view is registered before start(), so measurement starts against this view.
            omSession.registerAdView(adView);
            omSession.start();
        }

        // verification scripts list, filled in constructor
        List<VerificationScriptResource> verificationScripts = new ArrayList<>();

        // ad session managed by app
        View adView;
        AdSessionContext adContext;
        AdSessionConfiguration sessionConfig;
        /**
         * endSession's posted task sets this to null. addFriendlyObstruction uses it without a
         * null check.
         */
        com.iab.omid.library.adsession.AdSession omSession;
        AdEvents adEvents;
        MediaEvents mediaEvents;

        // OmSdkAdapter.AdSession implementation
        //

        @Override
        public void startVideo() {
            // As in the other event methods, the library call runs later on the main handler
            // thread. Calls therefore reach the library in the order they were made, and an
            // IllegalStateException is printed rather than rethrown.
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.bufferFinish();
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void resumeVideo() {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.skipped();
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        /**
         * This uses adEvents, so it is attempted for non-video sessions too. A library
         * IllegalArgumentException or IllegalStateException is only logged at debug level.
         */
        @Override
        public void notifyVideoLoaded(final float skipOffset, final boolean isAutoPlay) {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adEvents != null) {
                            // A negative skipOffset selects the non-skippable event. For example,
                            // -1 uses createVastPropertiesForNonSkippableMedia, while 0 or 5 use
                            // createVastPropertiesForSkippableMedia with that offset.
                            VastProperties loadEvent = skipOffset >= 0 ?
                                    VastProperties.createVastPropertiesForSkippableMedia(skipOffset, isAutoPlay, Position.STANDALONE)
                                    : VastProperties.createVastPropertiesForNonSkippableMedia(isAutoPlay, Position.STANDALONE);

                            adEvents.loaded(loadEvent);
                            com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "trigger onVideoAdLoaded for Open Measurement SDK");
                        }
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "Can not notify Open Measurement SDK of video ad loaded event: " + e.getMessage());
                    }
                }
            });
        }

        /**
         * The second argument is passed on as start()'s second value. notifyVideoStart passes its
         * volume through here.
         */
        @Override
        public void notifyVideoProgress(final float videoDuration, final float skipTime) {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.start(videoDuration, skipTime);
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        /**
         * The map entry is removed right away, so getSession returns null at once, while the
         * library finish happens later on the main thread.
         */
        @Override
        public void endSession() {

            synchronized (sessions) {
                sessions.remove(adView);
            }

            if (omSession != null) {
                SdkUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        omSession.finish();
                        // Clearing the reference makes a later endSession skip posting another
                        // finish.
                        omSession = null;
                    }
                });
            }

            // short pause after scheduling the session finish
            try {
                // Blocks the calling thread for 100 ms without waiting for the finish. If the
                // caller is the main thread, the posted finish can only run after this method
                // returns.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * This is the argument-less loaded() call, while notifyVideoLoaded sends the
         * VastProperties form.
         */
        @Override
        public void notifyAdLoaded() {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adEvents != null) {
                            adEvents.loaded();
                            com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "trigger onAdLoaded for Open Measurement SDK");
                        }
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "Can not notify Open Measurement SDK of ad loaded event: " + e.getMessage());
                    }
                }
            });

        }

        @Override
        public void notifyBufferStart() {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.pause();
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        /**
         * Unlike the other event methods, this runs on the caller's thread and is not posted. It
         * must be called while omSession is still set, before endSession's task has run.
         */
        @Override
        public void addFriendlyObstruction(View friendView, ObstructionType obstructionType) {
            // Every ObstructionType name must also exist in FriendlyObstructionPurpose. Otherwise valueOf throws
            // IllegalArgumentException here, outside the try below.
            FriendlyObstructionPurpose purpose = FriendlyObstructionPurpose.valueOf(obstructionType.toString());
            try {
                omSession.addFriendlyObstruction(friendView, purpose, null);
            } catch (IllegalArgumentException | IllegalStateException e) {
                com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "Can not add Open Measurement SDK friendly obstruction: " + e.getMessage());
            }
        }


        /**
         * The outer check means a non-video session posts nothing. The inner check covers the case
         * where mediaEvents changes before the task runs.
         */
        @Override
        public void notifyClick() {
            if (mediaEvents != null) {
                SdkUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (null != mediaEvents) {
                                mediaEvents.adUserInteraction(InteractionType.CLICK);
                            }
                        } catch (IllegalStateException ise) {
                            ise.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void notifyVideoPaused() {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.thirdQuartile();
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        /**
         * Forwards both values unchanged into notifyVideoProgress.
         */
        @Override
        public void notifyVideoStart(float duration, float volume) {
            notifyVideoProgress(duration, volume);
        }

        /** Nothing is sent here; the MediaEvents quartile calls sit in notifyVideoEnd, notifyVideoComplete and notifyVideoPaused. */
        @Override
        public void notifyFirstQuartile() {
        }

        @Override
        public void notifyMidpoint() {
        }

        @Override
        public void notifyThirdQuartile() {
        }

        /**
         * Forwards to notifyVideoComplete.
         */
        @Override
        public void notifyComplete() {
            notifyVideoComplete();
        }

        /**
         * Forwards to notifyVideoEnd.
         */
        @Override
        public void notifySkipped() {
            notifyVideoEnd();
        }

        @Override
        public void notifyVideoComplete() {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.midpoint();
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        /**
         * The value is passed to volumeChange without scaling or range checks.
         */
        @Override
        public void notifyVolumeChange(final float volumePercent) {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.volumeChange(volumePercent);
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        /**
         * Nothing is posted for non-video sessions. true maps to FULLSCREEN and false maps to
         * NORMAL.
         */
        @Override
        public void notifyFullscreenChange(final boolean isFullScreenOn) {
            if (mediaEvents != null) {
                SdkUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mediaEvents != null) {
                                mediaEvents.playerStateChange(isFullScreenOn ? PlayerState.FULLSCREEN : PlayerState.NORMAL);
                            }
                        } catch (IllegalStateException ise) {
                            ise.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void notifyVideoResumed() {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.resume();
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void notifyVideoEnd() {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaEvents != null) {
                            mediaEvents.firstQuartile();
                        }
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                    }
                }
            });
        }

        /**
         * Sends the impression through adEvents for every session type. A library
         * IllegalArgumentException or IllegalStateException is logged at debug level, not
         * rethrown.
         */
        @Override
        public void notifyImpression() {
            SdkUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adEvents != null) {
                            adEvents.impressionOccurred();
                            com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "trigger impression for Open Measurement SDK");
                        }
                    } catch (IllegalArgumentException | IllegalStateException e) {
                        com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "Can not notify Open Measurement SDK of impression: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Report a VerificationNotExecuted event with reason 2 if the javascript wasn't found
     *
     * @param vastAdExtension the {@link VastAdExtension} concerned
     */
    private void reportVerificationNotExecuted(VastAdExtension vastAdExtension) {

        // Fires only trackers whose event is VERIFICATION_NOT_EXECUTED, and only after initialize
        // has set pixelTracker. The reason placeholder becomes code 2.
        for (VastTrackingEvent vastVerification : vastAdExtension.getTrackingEvents()) {
            if (pixelTracker != null && vastVerification.getEvent().equals(com.smartadserver.android.coresdk.util.VideoEvent.VERIFICATION_NOT_EXECUTED.toString())) {

                // report VERIFICATION_NOT_EXECUTED with reason code 2.
                String trackingUrl = vastVerification.getUrl().replace("%5BREASON%5D", "2");
                // Each matching tracker is fired, so two such trackers in one extension send two
                // pixels.
                pixelTracker.fire(trackingUrl, true);
            }
        }
    }

    /**
     * Shared by all sessions for the life of the process. It remains null until a read succeeds,
     * so every call until then tries to fetch again.
     */
    private static String scriptContent;

    /**
     * Get current omsdk script content
     *
     * @return a {@link String}
     */
    private synchronized static String getScriptContent() {

        // On the main thread, this starts a background fetch and returns the current value at
        // once, which is null on the first call. On any other thread, the fetch runs inline and
        // its result is returned. Repeated main-thread calls made before the fetch completes each
        // start another thread.
        if (scriptContent == null) {

            Runnable getScript = new Runnable() {
                @Override
                public void run() {
                    try {
                        String omSdkUrl = "https://ns.sascdn.com/js/omsdk/1.3.10/omsdk-v1.js";
                        URL url;
                        // The URL is passed through the configured base-URL setting before use.
                        url = new URL(com.smartadserver.android.coresdk.util.SCSConfiguration.applyBaseUrlSetting(omSdkUrl));
                        // We store the script in memory to avoid multiple download
                        synchronized (OmSdkAdapterImpl.class) {
                            scriptContent = com.smartadserver.android.coresdk.util.FileUtils.readUrl(url);
                        }
                    } catch (MalformedURLException e) {
                        // Can't try to download, do nothing
                    }
                }
            };

            // If in UI thread, call url using a new thread
            if (isMainThread()) {
                // This keeps the network read off the UI thread.
                new Thread(getScript).start();
            } else {
                getScript.run();
            }
        }

        return scriptContent;
    }

    // We check if we are currently running on the main UI thread
    private static boolean isMainThread() {
        // A thread without a Looper has a null myLooper, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Maps each view to at most one session. The map also serves as the lock for every read and
     * write of it.
     */
    HashMap<View, OmAdSession> sessions = new HashMap<>();

    @Override
    @Deprecated
    public void activate(Context context, String publisherReferenceVersion) {
        // Forwards to initialize with a fixed plugin name.
        initialize(context, publisherReferenceVersion, "Smartadserver");
    }

    @Override
    public void initialize(final Context applicationContext, final String pluginVersion, final String pluginName) {
        // Only pixelTracker is set before returning. partner and omSdkActive are set once the
        // posted runnable runs, so a createSession call made in between returns null.
        pixelTracker = PixelTracker.getInstance(applicationContext);
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Add a runnable in the UI thread that will do the partner creation
                try {
                    // Activation and partner creation run together in one main-thread task. An
                    // IllegalArgumentException leaves omSdkActive and partner at whatever values
                    // were already assigned.
                    Omid.activate(applicationContext);

                    omSdkActive = Omid.isActive();
                    partner = Partner.createPartner(pluginName, pluginVersion);
                } catch (IllegalArgumentException e) {
                    com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "Can not activate Open Measurement SDK : " + e.getMessage());
                }
            }
        });
    }

    /**
     * For example, "<head></head>" gets the script tag inserted just before "</head>". Markup
     * without "</head>" comes back unchanged, and every "</head>" occurrence receives a tag.
     */
    @Override
    public String injectOmSdkScript(String adHtml) {
        // Add om sdk script to ad html if not already present
        if (!adHtml.contains("https://ns.sascdn.com/js/omsdk/1.3.10/omsdk-v1.js")) {
            String omsdkScriptTag = "<script src=\"https://ns.sascdn.com/js/omsdk/1.3.10/omsdk-v1.js\"></script>";
            return adHtml.replace("</head>", omsdkScriptTag + "</head>");
        } else {
            return adHtml;
        }
    }

    /**
     * Returns the existing session if this view already has one. Otherwise it creates one, and
     * returns null if creation threw IllegalArgumentException.
     */
    @Override
    public OmSdkAdapter.AdSession createSession(final View adView, final List<VastAdExtension> vastAdExtensions, final boolean isVideoVastAd, final boolean isAjaxWebView, final MeasurementListener callback) {
        // Can't create session if omSdk is not Active yet
        if (!omSdkActive) {
            return null;
        }

        // We force download of the script as we need it
        getScriptContent();

        // Create and start session if needed
        if (getSession(adView) == null) {
            final Runnable createSessionTask = new Runnable() {
                @Override
                public void run() {

                    VastAdExtension selectedExtension = null;

                    // choose a random AdVerifications extension
                    if (vastAdExtensions != null && vastAdExtensions.size() > 0) {
                        // The index falls in [0, size). For example, with size 3 and random 0.7,
                        // the index is 2. The choice affects only what the callback reports, since
                        // the session uses every extension.
                        int selectedIndex = (int) (Math.random() * vastAdExtensions.size());
                        selectedExtension = vastAdExtensions.get(selectedIndex);
                    }

                    try {
                        OmAdSession session = new OmAdSession(partner, adView, vastAdExtensions, isVideoVastAd, isAjaxWebView);
                        synchronized (sessions) {
                            // Replaces any entry another call stored for the same view in the
                            // meantime.
                            sessions.put(adView, session);
                        }

                        com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "Start session for Open Measurement SDK");

                        if (callback != null) {

                            if (selectedExtension != null && !selectedExtension.getResources().isEmpty()) {
                                // Reported only when an extension with at least one resource was
                                // picked, using the first resource of that extension.
                                callback.onOmidInfo(
                                        selectedExtension.getVendor(),
                                        selectedExtension.getResources().get(0).getUrl(),
                                        SessionContextNode.SessionContextType.NATIVE
                                );
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "Can not start session for Open Measurement SDK : " + e.getMessage());
                        if (callback != null) {
                            // by default, session creation error will be reported as NATIVE (except if the ad view is a webview).
                            SessionContextNode.SessionContextType contextType = (adView instanceof WebView) ? SessionContextNode.SessionContextType.WEBVIEW : SessionContextNode.SessionContextType.NATIVE;
                            if (selectedExtension != null && !selectedExtension.getResources().isEmpty()) {
                                callback.onOmApiError(e,
                                        selectedExtension.getVendor(),
                                        selectedExtension.getResources().get(0).getUrl(),
                                        contextType);
                            } else {
                                callback.onOmApiError(e, null, null, contextType);
                            }
                        }
                    }
                    // Wakes the thread waiting in createSession. `this` is the task itself, which
                    // is the object that thread locked. When the task ran inline on the main
                    // thread, no thread is waiting.
                    synchronized (this) {
                        this.notify();
                    }
                }
            };

            // If in UI thread, run immediately
            if (isMainThread()) {
                createSessionTask.run();
            } else {
                // The lock is taken before posting, so the main thread cannot reach notify until
                // wait() has released the lock, and the wakeup cannot be missed.
                synchronized (createSessionTask) {
                    SdkUtils.getMainHandler().post(createSessionTask);
                    try {
                        // If the wait is interrupted, the exception is printed and the lookup
                        // below may find no session.
                        createSessionTask.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reads the result back from the map, which is null when construction failed.
        return getSession(adView);
    }

}
