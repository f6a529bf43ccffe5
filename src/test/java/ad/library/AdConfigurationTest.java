/*
 * Checks that initializing the ad configuration for site 3935 fetches the remote configuration
 * from a local ad server and adopts its base URL. It also checks that a VAST error reported
 * afterwards is posted to the remote log endpoint. setUp points the SDK's base-URL system property
 * at the server before any SDK call. tearDown stops the server and clears the property, so later
 * tests are not sent to it.
 */
package ad.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import adserver.AdServer;
import app.viewability.logging.InstreamErrorReporter;

import com.smartadserver.android.coresdk.util.SCSConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Configuring the SDK at app start fetches its remote configuration, which also turns remote logging on. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigurationTest {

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

    @Test
    public void initializeAppliesRemoteConfigurationAndLogsErrorsRemotely() throws Exception {
        AdConfiguration configuration = AdConfiguration.getInstance();
        configuration.initialize(RuntimeEnvironment.getApplication(), 3935);
        configuration.setLoggingEnabled(false);

        AdServer.Request configCall = server.await("/api/config/3030/3935", 5000);
        assertNotNull(configCall);
        // Configuration completes asynchronously after the request arrives, so the test polls up
        // to 50 times at 100 ms each, about five seconds, before asserting.
        for (int i = 0; i < 50 && !configuration.isConfigured(); i++) {
            Thread.sleep(100);
        }
        assertTrue(configuration.isConfigured());
        assertEquals(server.url().substring(0, server.url().length() - 1), configuration.getBaseUrl());

        // Local logging was switched off above, yet this error must still reach the log endpoint,
        // so remote logging has to come from the fetched configuration. The body is then checked
        // for smart code 303.
        new InstreamErrorReporter(null).onVastError("No ad", "http://ad/error", 1, 303, "4.0", null);
        AdServer.Request log = server.await("/v1/input/", 5000);
        assertNotNull(log);
        assertTrue(log.body.contains("\"type\":\"vast_error\""));
        assertTrue(log.body, log.body.contains("\"smartCode\":303"));
    }
}
