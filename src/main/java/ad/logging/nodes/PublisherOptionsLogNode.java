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

    public PublisherOptionsLogNode(SVSAdPlayerConfigurationPublisherOptions publisherOptions) {
        super();

        // All six options are always put, so publisherOptions must not be null.
        Map<String, Object> params = new HashMap<>();
        // l() and f() are the same accessors AdSkipSettings reads from playerConfiguration.c() to
        // force a skip delay.
        params.put("forceSkipDelay", publisherOptions.l());
        params.put("skipDelay", publisherOptions.f());
        params.put("totalTimeout", publisherOptions.g());
        params.put("requestTimeout", publisherOptions.d());
        params.put("enableSSAR", publisherOptions.j());
        params.put("enableUniversalAdIdControlPolicy", publisherOptions.k());

        try {
            JSONObject payload = SdkUtils.toSortedJson(params);
            // json stays null when building throws or gives an empty object, so getPayload may
            // return null.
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
