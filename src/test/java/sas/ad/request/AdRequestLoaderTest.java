/*
 * Runs the display AdRequestLoader against a local AdServer. It checks the delivered banner, the
 * ad call parameters, the remote log entry, and the failure path for site 0. setUp points the
 * SDK's base URL at the server and configures the shared SASConfiguration and RemoteLogger before
 * any load. tearDown clears that JVM-wide property so it does not leak into other tests. Each load
 * blocks on a latch until one callback fires.
 */
package sas.ad.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adserver.AdServer;
import app.adcall.RemoteLogger;
import app.model.AdRequest;
import app.model.AdResponse;
import app.model.AdType;
import sas.ad.params.AdParams;

import com.smartadserver.android.coresdk.util.SCSConfiguration;
import com.smartadserver.android.library.ui.AdLoadingListener;
import com.smartadserver.android.library.util.SASConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A display banner request goes to the ad server, hands the ad (or "no ad") to the callback and logs the ad call. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestLoaderTest {

    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = AdServer.start(0);
        System.setProperty(SCSConfiguration.BASE_URL_SETTING, server.url());
        System.setProperty("http.agent", "test-agent");
        SASConfiguration.getSharedInstance().configure(RuntimeEnvironment.getApplication(), 3935);
        // the display SDK's remote configuration turns its remote logging on
        RemoteLogger.getInstance().configure(Collections.singletonMap("minLogLevel", 0));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(SCSConfiguration.BASE_URL_SETTING);
    }

    @Test
    public void loadAdDeliversBannerAndNoAd() throws Exception {
        // The third argument comes back as the placement id and as the log's formatId, and the
        // fourth as the tgt parameter of the ad call.
        Result banner = load(new AdRequest(3935, "1234", 5678, "home"));
        assertNull(banner.error);
        assertNotNull(banner.ad);
        assertEquals("5678", banner.ad.getPlacementId());
        assertEquals(AdType.BANNER, banner.ad.getAdType());
        AdServer.Request call = server.await("/ac", 5000);
        assertEquals("3935", call.params().get("siteid"));
        assertEquals("home", call.params().get("tgt"));
        // Remote logging, turned on in setUp, posts to the server's log intake path, and its body
        // is checked as raw JSON text.
        AdServer.Request log = server.await("/v1/input/", 5000);
        assertNotNull(log);
        assertTrue(log.body, log.body.contains("\"type\":\"ad_call_response\""));
        assertTrue(log.body, log.body.contains("\"formatId\":5678"));

        // For site 0 the server answers the ad call with an empty body, and the test expects that
        // to end in adLoadingFailed rather than an ad.
        Result noAd = load(new AdRequest(0, "1234", 5678, null));
        assertNull(noAd.ad);
        assertNotNull(noAd.error);
    }

    /**
     * Both callbacks count the latch down, so whichever fires first releases load. The latch also
     * makes the fields written on the callback thread visible to the test thread.
     */
    private static class Result implements AdLoadingListener {
        final CountDownLatch done = new CountDownLatch(1);
        AdResponse ad;
        Exception error;

        @Override
        public void adLoadingCompleted(AdResponse ad) {
            this.ad = ad;
            done.countDown();
        }

        @Override
        public void adLoadingFailed(Exception exception) {
            error = exception;
            done.countDown();
        }
    }

    private Result load(AdRequest placement) throws InterruptedException {
        Result result = new Result();
        new AdRequestLoader(RuntimeEnvironment.getApplication()).loadAd(new AdParams(placement, AdType.BANNER), result);
        // Fails the test if neither callback arrives within 5 seconds, instead of going on to read
        // unset fields.
        assertTrue(result.done.await(5, TimeUnit.SECONDS));
        return result;
    }
}
