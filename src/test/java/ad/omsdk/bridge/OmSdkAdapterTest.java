/*
 * Parses a VAST 4.1 ad with one OMID verification from an inline XML string and wraps it in an
 * SVSAdObject to get its trackers. It then checks that the OM adapter opens a measurement session
 * for a view inside a live Robolectric activity. Each test initializes the shared adapter and
 * idles the main looper before requesting a session. The first test records what the listener is
 * told, and checks that the session stays registered against the view until endSession removes it.
 * The second test removes the script resource and still expects a session.
 */
package ad.omsdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.smartadserver.android.coresdk.vast.VastAd;
import com.smartadserver.android.coresdk.vast.XmlUtils;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

import core.sdk.log.MeasurementListener;
import core.sdk.log.node.SessionContextNode;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The OM adapter opens a measurement session for an ad view with the ad's verifications. */
@RunWith(RobolectricTestRunner.class)
public class OmSdkAdapterTest {

    /**
     * Every URL here is on the loopback address, so nothing leaves the machine. The linear
     * creative gives the ad a two-second duration.
     */
    private static final String VAST = "<VAST version=\"4.1\"><Ad id=\"a1\"><InLine><AdTitle>t</AdTitle>"
            + "<Impression>http://127.0.0.1:9/i</Impression>"
            + "<AdVerifications><Verification vendor=\"vendor.com-omid\">"
            + "<JavaScriptResource apiFramework=\"omid\">http://127.0.0.1:9/v.js</JavaScriptResource>"
            + "<VerificationParameters>p=1</VerificationParameters></Verification></AdVerifications>"
            + "<Creatives><Creative><Linear><Duration>00:00:02</Duration><MediaFiles>"
            + "<MediaFile delivery=\"progressive\" type=\"video/mp4\">http://127.0.0.1:9/m.mp4</MediaFile>"
            + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";

    @Test
    public void createSessionMeasuresTheAdViewWithItsVerifications() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout adView = new FrameLayout(activity);
        activity.setContentView(adView);

        OmSdkAdapter adapter = OmSdkAdapter.getInstance();
        assertTrue(adapter instanceof OmSdkAdapterImpl);
        adapter.initialize(activity.getApplicationContext(), "7.9.0", "Smartadserver1");
        // This runs whatever initialize posted to the main looper, so that the adapter has
        // finished setting up before createSession is called.
        shadowOf(Looper.getMainLooper()).idle();

        // selectNodes with the path /VAST/Ad returns the document's Ad elements, and item(0) is
        // the only one, with id a1.
        VastAd vastAd = new VastAd(XmlUtils.selectNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(VAST.getBytes("UTF-8"))).getDocumentElement(), "/VAST/Ad").item(0));
        final List<String> started = new ArrayList<>();
        MeasurementListener listener = new MeasurementListener() {
            @Override
            public void onOmidInfo(String sessionId, String accountId, SessionContextNode.SessionContextType type) {
                started.add(sessionId + " " + accountId + " " + type);
            }

            @Override
            public void onOmApiError(Exception e, String sessionId, String accountId, SessionContextNode.SessionContextType type) {
                started.add("error " + e);
            }
        };

        // The listener's calls are checked right after this returns, so the expected onOmidInfo
        // call has to happen during createSession.
        OmSdkAdapter.AdSession session = adapter.createSession(adView, new SVSAdObject(vastAd).getTrackers(), true, false, listener);
        assertNotNull(session);
        assertSame(session, adapter.getSession(adView));
        // Each entry is the three listener arguments joined by spaces, so the vendor, the script
        // URL and NATIVE arrive as sessionId, accountId and type. A call to onOmApiError would
        // appear here as an error entry and fail the comparison.
        assertEquals("[vendor.com-omid http://127.0.0.1:9/v.js NATIVE]", started.toString());

        session.endSession();
        // After endSession the adapter must no longer return a session for this view.
        assertEquals(null, adapter.getSession(adView));
    }

    @Test
    public void aVerificationWithoutResourcesStillOpensASession() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout adView = new FrameLayout(activity);
        activity.setContentView(adView);
        OmSdkAdapter adapter = OmSdkAdapter.getInstance();
        adapter.initialize(activity.getApplicationContext(), "7.9.0", "Smartadserver1");
        shadowOf(Looper.getMainLooper()).idle();

        // Removing the only JavaScriptResource leaves the Verification with just its vendor and
        // its parameters.
        String vast = VAST.replace("<JavaScriptResource apiFramework=\"omid\">http://127.0.0.1:9/v.js</JavaScriptResource>", "");
        VastAd vastAd = new VastAd(XmlUtils.selectNodes(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(vast.getBytes("UTF-8"))).getDocumentElement(), "/VAST/Ad").item(0));
        // Both callbacks do nothing, because this test checks only that a session is still
        // returned.
        MeasurementListener listener = new MeasurementListener() {
            @Override
            public void onOmidInfo(String sessionId, String accountId, SessionContextNode.SessionContextType type) {
            }

            @Override
            public void onOmApiError(Exception e, String sessionId, String accountId, SessionContextNode.SessionContextType type) {
            }
        };

        OmSdkAdapter.AdSession session = adapter.createSession(adView, new SVSAdObject(vastAd).getTrackers(), true, false, listener);
        assertNotNull(session);
        session.endSession();
    }
}
