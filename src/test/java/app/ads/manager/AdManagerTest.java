/*
 * Runs a full preroll against a local ad server. The test initializes the ad configuration for
 * site 3935, starts an AdManager on a fake content player, and waits until the manager asks the
 * content to play. It then checks that the ad call carried the site id and that an impression
 * request arrived. runUntil drives the Robolectric main looper in 20 ms steps while real
 * background threads keep running, so network results posted to the main thread still get
 * processed.
 */
package app.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.library.AdConfiguration;
import adserver.AdServer;

import com.smartadserver.android.coresdk.util.SCSConfiguration;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.ads.player.VideoPlayer;

/** An ad manager loads the preroll from the ad server, plays it and resumes the content after. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /** A paused content player of one minute. */
    static class ContentPlayer implements VideoPlayer {
        /**
         * The manager gets this container through getVideoContainer. The content reports itself
         * paused at position 0 of a 60-second video, and the counters record how often the manager
         * paused or resumed it.
         */
        final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        volatile int playCalls = 0;
        volatile int pauseCalls = 0;

        @Override public long getCurrentPosition() { return 0; }
        @Override public long getDuration() { return 60000; }
        @Override public ViewGroup getVideoContainer() { return container; }
        @Override public boolean isPlaying() { return false; }
        @Override public void pause() { pauseCalls++; }
        @Override public void play() { playCalls++; }
    }

    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = AdServer.start(0);
        System.setProperty(SCSConfiguration.BASE_URL_SETTING, server.url());
        System.setProperty("http.agent", "test-agent");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SCSConfiguration.BASE_URL_SETTING);
    }

    private void runUntil(long timeoutMs, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is checked before each step, so one that already holds returns at once. On
        // timeout the method returns quietly, and the assertions that follow report the failure.
        while (!done.call() && System.currentTimeMillis() < end) {
            // This advances the main looper's clock by 20 ms to run the tasks that fall due, then
            // sleeps 20 ms so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void prerollIsRequestedPlayedTrackedAndContentResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdConfiguration.getInstance().initialize(app, 3935);
        runUntil(5000, () -> AdConfiguration.getInstance().isConfigured());

        ContentPlayer content = new ContentPlayer();
        // The site id 3935 matches the configured one and is checked on the ad call below.
        AdManager adManager = new AdManager(app, new SVSAdPlacement(3935, 1234, 97413), null, null, null);
        adManager.start(content);

        // A play call on the content is the signal that the manager has resumed it after the ad,
        // and 30 seconds leaves time to load and play the ad.
        runUntil(30000, () -> content.playCalls > 0);
        adManager.destroy();

        // The timeout is 0 because the requests must already have arrived by the time the content
        // has resumed.
        AdServer.Request adCall = server.await("/ac", 0);
        assertNotNull(adCall);
        assertEquals("3935", adCall.params().get("siteid"));
        assertNotNull(server.await("/track/impression", 0));
        assertTrue(content.playCalls > 0);
    }
}
