/*
 * Collects the ad server identifiers for one ad break into a "smart" log node. These are the
 * response network id, the channel and break type, the placement's site, format, page and target,
 * and the ad's insertion, template, advertiser and RTB details. Numeric ids are kept only when
 * positive and RTB strings only when non-null, and the RTB fields are nested as a sorted JSON
 * object under "rtb". The payload is built once in the constructor and returned by getPayload.
 */
package ad.logging.nodes;

import ad.adbreak.AdBreakType;
import app.preferences.DefaultPreferences;
import app.viewability.logging.InstreamLogger;
import app.log.node.LogNode;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdInfo;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartLogNode extends LogNode {
    private JSONObject json;

    /**
     * adPlacement and adInfo may be null, and their fields are then skipped. channelType and
     * adBreakType are dereferenced and must not be null.
     */
    public SmartLogNode(SVSAdPlacement adPlacement, int adResponseNetworkId, InstreamLogger.ChannelType channelType, AdBreakType adBreakType, SVSAdInfo adInfo) {
        super();

        Map<String, Object> params = new HashMap<>();

        // The response network id is used only when positive. A positive adInfo.getNetworkId() later
        // replaces it under the same key.
        if (adResponseNetworkId > 0) {
            // Example: a response id of 10 with an adInfo network id of 20 logs networkId 20; with
            // an adInfo network id of 0, it keeps 10.
            params.put("networkId", adResponseNetworkId);
        }

        // Channel and break type are stored as their integer values rather than labels, so both
        // keys are present in every payload.
        params.put("channelType", channelType.getValue());
        params.put("adBreakType", adBreakType.getValue());

        if (adPlacement != null) {
            // siteId
            if (adPlacement.getSiteId() > 0) {
                params.put("siteId", adPlacement.getSiteId());
            }
            // formatId
            if (adPlacement.getFormatId() > 0) {
                params.put("formatId", adPlacement.getFormatId());
            }

            //  pageId or pageName
            if (adPlacement.hasPageName()) {
                // A page name takes precedence when present, and pageId is then omitted even if it
                // is positive.
                params.put("pageName", adPlacement.getPageName());
            } else if (adPlacement.getPageId() > 0){
                params.put("pageId", adPlacement.getPageId());
            }

            // target
            if (adPlacement.getTarget(adBreakType) != null && adPlacement.getTarget(adBreakType).isEmpty() == false) {
                // The target is looked up for the given break type; a null or empty target is left
                // out.
                params.put("target", adPlacement.getTarget(adBreakType));
            }
        }

        // RTB extra options if available
        Map<String, Object> rtbParams = new HashMap<>();
        if (adInfo != null) {
            if (adInfo.getNetworkId() > 0) {
                params.put("networkId", adInfo.getNetworkId());
            }
            if (adInfo.getInsertionId() > 0) {
                params.put("insertionId", adInfo.getInsertionId());
            }
            if (adInfo.getTemplateId() > 0) {
                params.put("templateId", adInfo.getTemplateId());
            }
            if (adInfo.getAdvertiserId() > 0) {
                params.put("advertiserId", adInfo.getAdvertiserId());
            }
            if (adInfo.getRtbAdvertiser() != null) {
                // The RTB advertiser goes under rtb.advertiserId, separate from the top-level
                // numeric advertiserId set above.
                rtbParams.put("advertiserId", adInfo.getRtbAdvertiser());
            }
            if (adInfo.getDspId() != null) {
                rtbParams.put("dspId", adInfo.getDspId());
            }
            if (adInfo.getBuyerId() != null) {
                rtbParams.put("buyerId", adInfo.getBuyerId());
            }
            if (adInfo.getDealId() != null) {
                rtbParams.put("dealId", adInfo.getDealId());
            }
            if (adInfo.getPublisherId() != null) {
                rtbParams.put("publisherId", adInfo.getPublisherId());
            }
        }

        try {
            // The rtb object is added only when at least one RTB field was set, and it is
            // converted first, so a failure there also ends in the catch below.
            if (rtbParams.size() > 0) {
                params.put("rtb", SdkUtils.toSortedJson(rtbParams));
            }
            JSONObject payload = SdkUtils.toSortedJson(params);

            // channelType and adBreakType are always put, so a successful conversion is never
            // empty; on JSONException json stays null and getPayload returns null.
            if (payload.length() > 0) {
                this.json = payload;
            }
        } catch (JSONException e) {
            DefaultPreferences.getInstance2().error("SVSLogSmartNode" + ": " + "Error while creating the SVSLogSmartNode");
        }
    }

    @Override
    public String getType() {
        return "smart";
    }

    @Override
    public JSONObject getPayload() {
        return json;
    }
}
