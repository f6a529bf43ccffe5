/*
 * Defines the measurement bridge as an abstract class with a single shared instance that is
 * created on first use. getInstance tries to load a named implementation class by reflection. If
 * that throws any Exception, it substitutes an adapter that does nothing: its session methods
 * return null and its script injection returns the HTML as given. AdSession is the per-ad surface
 * that callers drive with display and playback events. Callers must handle a null session from
 * either path.
 */
package ad.omsdk.bridge;

import android.content.Context;
import android.view.View;

import com.smartadserver.android.coresdk.vast.VastAdExtension;

import core.sdk.log.MeasurementListener;

import java.util.List;

/**
 * Adapter interface to the OM SDK.
 * The implementation is loaded by class name in {@link #getInstance()}.
 */
public abstract class OmSdkAdapter {

    public interface AdSession {

        /**
         * In the implementation, each constant is converted to FriendlyObstructionPurpose through
         * valueOf on its name, so these names must match that enum's names exactly.
         */
        enum ObstructionType {
            VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
        }

        void startVideo();

        void resumeVideo();

        void notifyVideoLoaded(float skipOffset, boolean isAutoPlay);

        void notifyVideoProgress(float videoDuration, float skipTime);

        void endSession();

        void notifyAdLoaded();

        void notifyBufferStart();

        void addFriendlyObstruction(View view, ObstructionType type);

        void notifyClick();

        void notifyVideoPaused();

        void notifyVideoComplete();

        void notifyVolumeChange(float volume);

        void notifyFullscreenChange(boolean fullScreen);

        void notifyVideoResumed();

        void notifyVideoEnd();

        void notifyImpression();

        void notifyVideoStart(float duration, float volume);

        void notifyFirstQuartile();

        void notifyMidpoint();

        void notifyThirdQuartile();

        void notifyComplete();

        void notifySkipped();
    }

    /**
     * Get the OmSdkAdapter instance. The factory used by default is defined dynamically.
     *
     * @return the OmSdkAdapter instance, never {@code null}.
     */
    public static OmSdkAdapter getInstance() {
        if (instance == null) {
            try {
                // This needs a public no-argument constructor. Only Exception subclasses reach the
                // catch below.
                instance = (OmSdkAdapter) Class.forName("ad.omsdk.bridge.OmSdkAdapterImpl").newInstance();
            } catch (Exception e) {
                // The implementation could not be loaded, fall back to a no-op adapter
                instance = new OmSdkAdapter() {
                    @Override
                    public AdSession getSession(View view) {
                        // Every lookup yields no session, so callers skip all measurement calls.
                        return null;
                    }

                    @Override
                    public void activate(Context context, String publisherVersion) {
                    }

                    @Override
                    public void initialize(Context applicationContext, String publisherReferenceVersion, String pluginName) {

                    }

                    @Override
                    public String injectOmSdkScript(String adHtml) {
                        // The ad markup passes through unchanged, and no script tag is added.
                        return adHtml;
                    }

                    @Override
                    public AdSession createSession(View view, List<VastAdExtension> vastAdExtensions, boolean isVideoVastAd, boolean isAjaxWebView, MeasurementListener callback) {
                        // Session creation always fails softly with null, and the callback is
                        // never invoked.
                        return null;
                    }
                };
            }
        }
        return instance;
    }

    /**
     * Holds either the loaded implementation or the fallback. Once set, it is reused and loading
     * is not attempted again.
     */
    private static OmSdkAdapter instance;


    /**
     * Returns the session registered for this view, if any.
     */
    public abstract AdSession getSession(View view);

    @Deprecated
    public abstract void activate(Context context, String publisherReferenceVersion);

    /**
     * Must run before sessions can be created by the implementation.
     */
    public abstract void initialize(Context context, String publisherReferenceVersion, String pluginName);

    public abstract String injectOmSdkScript(String adHtml);

    /**
     * May return null, for example before activation has finished or when creation fails.
     */
    public abstract AdSession createSession(View adView, List<VastAdExtension> vastAdExtensions, boolean isVideoVastAd, boolean isAjaxWebView, MeasurementListener callback);
}
