package ad.logging.nodes;

import ad.library.logging.SdkLogger;
import app.log.node.LogNode;

import com.smartadserver.android.coresdk.util.n;
import com.smartadserver.android.instreamsdk.model.adobjects.creative.b_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log node of type "media". The media argument must not be null because its accessors are called
 * directly.
 */
public class MediaLogNode extends LogNode {
    private JSONObject json;

    public MediaLogNode(b_2 media)  {
        super();

        Map<String, Object> params = new HashMap<>();
        params.put("url", media.j());
        params.put("width", media.k());
        params.put("height", media.e());
        // Bitrates are logged only when positive; url, width, height and duration are always
        // logged.
        if (media.g() > 0) {
            params.put("minBitrate", media.g());
        }
        if (media.f() > 0) {
            params.put("maxBitrate", media.f());
        }
        params.put("duration", media.d());

        try {
            JSONObject payload = n.v(params);
            // json stays null when building throws or gives an empty object, so getPayload may
            // return null.
            if (payload.length() > 0) {
                this.json = payload;
            }
        } catch (JSONException e) {
            SdkLogger.getInstance().logError("SVSLogMediaNode", "Error while creating the SVSLogMediaNode");
        }
    }

    @Override
    public String getType() {
        return "media";
    }

    @Override
    public JSONObject getPayload() {
        return json;
    }
}
