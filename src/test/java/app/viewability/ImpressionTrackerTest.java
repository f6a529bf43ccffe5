/*
 * Fetches a VAST ad from a local ad server and wraps each companion ad in a ViewabilityInfo that
 * needs 2000 ms at 50% on screen. An ImpressionTracker is fed simulated play time while a
 * ViewabilityManager reports how much of the ad view is visible. The first playback, with the view
 * invisible, must send no viewable request. A second playback from zero, with the view visible and
 * lasting the media's duration, must send it. playTime is shared across calls to play, so it has
 * to be reset between playbacks.
 */
package app.viewability;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import adserver.AdServer;
import app.ads.sdk.core.common.viewability.ViewabilityManager;
import app.tracking.Trackable;
import app.tracking.TrackableList;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.coresdk.vast.VastAd;
import com.smartadserver.android.coresdk.vast.VastManager;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The viewable impression of an ad is sent after two seconds of play with half of the ad view on screen. */
@RunWith(RobolectricTestRunner.class)
public class ImpressionTrackerTest {

    private AdServer server;
    /**
     * This holds the elapsed play time in ms. It carries over from one play call to the next and
     * grows by 50 at each step.
     */
    private long playTime = 0;

    @Before
    public void setUp() throws Exception {
        server = AdServer.start(0);
        System.setProperty("http.agent", "test-agent");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AdServer.Request play(ImpressionTracker tracker, long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // The first tick comes 50 ms after the previous value, so a 2500 ms play from zero
            // reports 50, 100 and so on up to 2500.
            tracker.onTimeElapsed(playTime += 50);
            Thread.sleep(50);
        }
        // After playback the test waits up to 300 ms for the viewable request, and a null result
        // means none was sent.
        return server.await("/track/viewable", 300);
    }

    @Test
    public void viewableImpressionNeedsTwoSecondsOnScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkUtils.init(activity);
        FrameLayout adView = new FrameLayout(activity);
        // Because the view starts invisible, none of the ad view is on screen during the first
        // playback, so the 50% threshold is never met.
        adView.setVisibility(View.INVISIBLE);
        activity.setContentView(adView);
        shadowOf(Looper.getMainLooper()).idle();

        VastAd vastAd;
        try (Response response = SdkUtils.getHttpClient().newCall(new Request.Builder()
                .url(server.url() + "ac?siteid=3935&pgid=7&fmtid=97413").build()).execute()) {
            // try-with-resources closes the response once its body has been read into a string.
            vastAd = new VastManager(response.body().string(), false, null).nextAdPodAd(5000);
        }
        ArrayList<Trackable> trackables = new ArrayList<>();
        for (Trackable event : new SVSAdObject(vastAd).getCompanionAds()) {
            trackables.add(new ViewabilityInfo(event, 2000L, 0.50D));
        }
        final ImpressionTracker tracker = new ImpressionTracker(new TrackableList(trackables));
        // The manager pushes each exposure it measures into the tracker through setExposure.
        ViewabilityManager manager = ViewabilityManager.create(activity, adView, tracker::setExposure);
        tracker.onHidden();
        manager.start();

        // 2500 ms of play is longer than the 2000 ms threshold, yet nothing must be sent because
        // the view is invisible.
        assertNull(play(tracker, 2500));
        // The ad played again from its start, shown, to its end (its media's duration): the first
        // tick only sets the baseline, so the media must last past the two seconds.
        tracker.onHidden();
        playTime = 0;
        adView.setVisibility(View.VISIBLE);
        assertNotNull(play(tracker, new SVSAdObject(vastAd).getMediaFile().getDuration()));
        manager.stop();
        tracker.onShown();
    }
}
