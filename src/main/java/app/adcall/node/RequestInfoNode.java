/*
 * Builds the "request" payload once, in the constructor. Call settings are put first, then the
 * request's site, page, format and target when a request is given. channelType is read without a
 * null check, so callers must pass one. Null ad types and extras are passed to put as null and
 * leave no key.
 */
package app.adcall.node;

import app.adcall.RemoteLogger;
import app.log.node.LogNode;
import app.model.AdRequest;
import app.model.AdType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Log node describing an ad call: its placement and base URL, the delivery channel, the ad types
 * asked for and answered, the response's extras and status code, and the call timeout.
 */
public class RequestInfoNode extends LogNode {
    private JSONObject payload;

    public RequestInfoNode(AdRequest request, String baseUrl, RemoteLogger.ChannelType channelType, boolean rtbEnabled,
                           AdType requestAdType, AdType responseAdType, Map<String, Object> extras, int statusCode,
                           int timeout) {
        try {
            // Ad types are logged as lowercase enum names, for example BANNER as "banner". The
            // extras map is wrapped in a JSONObject.
            payload = new JSONObject().put("baseUrl", baseUrl).put("channelType", channelType.getValue())
                    .put("rtb", rtbEnabled).put("timeout", timeout).put("statusCode", statusCode)
                    .put("requestAdType", requestAdType != null ? requestAdType.name().toLowerCase() : null)
                    .put("responseAdType", responseAdType != null ? responseAdType.name().toLowerCase() : null)
                    .put("extras", extras != null ? new JSONObject(extras) : null);
            // Without a request the id fields are left out. With one, they are added to the same
            // payload after the base fields.
            if (request != null) {
                payload.put("siteId", request.getSiteId()).put("pageId", request.getPageId())
                        .put("formatId", request.getFormatId()).put("target", request.getTarget());
            }
        } catch (JSONException e) {
            // A JSONException from either step nulls the whole payload, including fields already
            // put.
            payload = null;
        }
    }

    @Override
    public String getType() {
        return "request";
    }

    @Override
    public JSONObject getPayload() {
        return payload;
    }
}
