/*
 * Records the publisher options of the ad player configuration as a "publisherOptions" log node.
 * The skip, timeout, SSAR and universal ad id settings are captured as sorted JSON when the node
 * is constructed.
 */
package ad.logging.nodes;

import app.preferences.DefaultPreferences;
import app.log.node.LogNode;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfigurationPublisherOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublisherOptionsLogNode extends LogNode {
    private JSONObject json;

    /**
     * publisherOptions is dereferenced right away, so a null argument throws before any field is
     * set.
     */
    public PublisherOptionsLogNode(SVSAdPlayerConfigurationPublisherOptions publisherOptions) {
        super();

        Map<String, Object> params = new HashMap<>();
        // isForceSkipDelay() and getSkipDelay() are the same accessors AdSkipSettings reads from playerConfiguration.getPublisherOptions() to
        // force a skip delay.
        params.put("forceSkipDelay", publisherOptions.isForceSkipDelay());
        params.put("skipDelay", publisherOptions.getSkipDelay());
        // Timeouts are logged as returned with no range check, unlike the positive-only filtering
        // in the media, player and smart log nodes.
        params.put("totalTimeout", publisherOptions.getTotalTimeout());
        params.put("requestTimeout", publisherOptions.getRequestTimeout());
        params.put("enableSSAR", publisherOptions.isEnableSSAR());
        params.put("enableUniversalAdIdControlPolicy", publisherOptions.isEnableUniversalAdIdControlPolicy());

        // All six keys are always present, so the payload is non-empty whenever conversion
        // succeeds; on JSONException the error goes to DefaultPreferences and getPayload returns
        // null.
        try {
            JSONObject payload = SdkUtils.toSortedJson(params);
            if (payload.length() > 0) {
                this.json = payload;
            }
        } catch (JSONException e) {
            DefaultPreferences.getInstance2().error("SVSLogPublisherOptionsNode" + ": " + "Error while creating the SVSLogPublisherOptionsNode");
        }
    }

    @Override
    public String getType() {
        return "publisherOptions";
    }

    @Override
    public JSONObject getPayload() {
        return json;
    }
}
