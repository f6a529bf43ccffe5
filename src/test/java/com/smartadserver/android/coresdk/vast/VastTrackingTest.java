/*
 * Fetches a VAST document from a local AdServer and wraps it in a VastManager that follows
 * wrappers. The tests then check which ad it resolves and which pixels reach the server. The
 * listener records each wrapper, inline and no-ad callback, in order, in seen. AdServer.await
 * returns the first recorded request whose path starts with a prefix, or null once the timeout
 * runs out.
 */
package com.smartadserver.android.coresdk.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import adserver.AdServer;
import app.viewability.ViewabilityTracker;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.core.network.http.util.UrlCaller;

/** The VAST manager resolves wrappers, and an ad's tracking, error and no-ad pixels reach the ad server. */
@RunWith(RobolectricTestRunner.class)
public class VastTrackingTest {

    private AdServer server;
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list.
     */
    private final List<String> seen = new ArrayList<>();
    private final VastManager.Listener listener = new VastManager.Listener() {
        @Override public void onNoAd(String adSystem, int adPodIndex, VastAd vastAd) { seen.add("noad " + vastAd.getId()); }
        @Override public void onWrapper(String adSystem, int adPodIndex, VastAd vastAd) { seen.add("wrapper " + vastAd.getId()); }
        @Override public void onInline(String adSystem, int adPodIndex, VastAd vastAd) { seen.add("inline " + vastAd.getId()); }
    };

    @Before
    public void setUp() throws Exception {
        server = AdServer.start(0);
        System.setProperty("http.agent", "test-agent");
        SdkUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private VastManager vastManager(String target) throws Exception {
        // The ids asserted below come from these parameters: the server names each ad
        // siteid-pgid-fmtid-sequence, here 3935-7-97413-1, and puts a w in front for a wrapper.
        Request request = new Request.Builder().url(server.url() + "ac?siteid=3935&pgid=7&fmtid=97413&tgt=" + target).build();
        try (Response response = SdkUtils.getHttpClient().newCall(request).execute()) {
            VastManager manager = new VastManager(response.body().string(), false, null);
            manager.setFollowWrappers(true);
            manager.setListener(listener);
            return manager;
        }
    }

    @Test
    public void wrapperResolvesToInlineAdWhosePixelsReachTheAdServer() throws Exception {
        VastAd ad = vastManager("wrapper").nextAdPodAd(5000);
        assertEquals("3935-7-97413-1", ad.getId());
        assertEquals("[wrapper w3935-7-97413-1, inline 3935-7-97413-1]", seen.toString());
        assertEquals(2, ad.getImpressionUrls().size());

        SVSAdObject adObject = new SVSAdObject(ad);
        ViewabilityTracker tracker = new ViewabilityTracker(
                new TrackingEventCollection(adObject.getMediaFile().getTrackingEvents(), 2000));
        // With a 2000 ms duration, firstQuartile, midpoint and thirdQuartile fall at 500, 1000 and
        // 1500 ms, so 1100 ms passes midpoint but not thirdQuartile.
        tracker.onTimeElapsed(1100);
        assertNotNull(server.await("/track/midpoint", 5000));
        assertNull(server.await("/track/thirdQuartile", 200));
        tracker.onTimeElapsed(2000);
        assertNotNull(server.await("/track/complete", 5000));
        // A zero timeout only searches requests already recorded, so firstQuartile must have been
        // sent by an earlier step.
        assertNotNull(server.await("/track/firstQuartile", 0));

        // The error URL carries the [ERRORCODE] macro, so the server should receive code=405 in
        // its query.
        SdkUtils.fireErrorUrls(adObject.getErrorUrls(), 405, UrlCaller.getInstance());
        AdServer.Request error = server.await("/track/error", 5000);
        assertEquals("405", error.params().get("code"));
    }

    @Test
    public void wrapperOfAnEmptyVastGivesNoAdAndFiresItsErrorPixel() throws Exception {
        assertNull(vastManager("wrapper-noad").nextAdPodAd(5000));
        assertEquals("[wrapper w3935-7-97413-1, noad w3935-7-97413-1]", seen.toString());
        // 303 is the VAST error code for no ad after one or more wrappers. The pixel comes from
        // the wrapper, because the empty VAST has none.
        assertEquals("303", server.await("/track/error", 5000).params().get("code"));
    }
}
