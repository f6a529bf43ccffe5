/*
 * Seeds a Robolectric application with the Android ID a1b2c3 and a stored consent string. It then
 * builds the ad request parameters and decodes them back from the query string to check what is
 * sent. The same seeded values are read back through the SDK's UserIdentifier, which must report
 * the Android ID type and carry the consent string. A second test pins the hashed form of that
 * Android ID to a fixed hex value.
 */
package ad.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.provider.Settings;

import ad.library.AdConfiguration;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.coresdk.util.identity.UserIdentifier;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad request carries the device's identifier, its tracking choice and the stored privacy strings. */
@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

    @Test
    public void requestParamsCarryDeviceAndPrivacyIdentifiers() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // commit writes synchronously, so the consent string is stored before the request
        // parameters read the preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("IABConsent_ConsentString", "CPconsent").commit();

        HashMap<String, Object> base = new HashMap<>();
        base.put("srv", "standin");
        // Keys in the base map must appear in the built parameters, as the srv check below
        // confirms.
        JSONObject params = RequestParams.getInstance(app).buildRequestParams(base);
        String query = RequestParams.toQueryString(params);

        // toQueryString yields jsonMessage= followed by URL-encoded JSON, so cutting off that
        // prefix and decoding the rest gives the JSON object back, for example %7B decodes to {.
        JSONObject sent = new JSONObject(URLDecoder.decode(query.substring("jsonMessage=".length()), "UTF-8"));
        assertEquals("a1b2c3", sent.getString("uid"));
        // Nothing in this test restricts tracking, and the flag is expected to be true.
        assertTrue(sent.getBoolean("tracking"));
        assertEquals("standin", sent.getString("srv"));
        assertEquals(app.getPackageName(), sent.getString("bundleid"));

        UserIdentifier identity = AdConfiguration.getInstance().getIdentity();
        assertEquals(UserIdentifier.IdType.ANDROID_ID, identity.getIdType());
        assertEquals("CPconsent", identity.getTcfConsent().getConsentString());
    }

    @Test
    public void hashedAndroidIdIsItsHexDigest() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("2f4c5ce01f30865d02b2cc2b60d50b0bc5a1ee75", SdkUtils.getAndroidId(app, true));
    }
}
