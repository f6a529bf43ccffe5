/*
 * Builds query strings for ad reporting: the no-ad URL and the VAST no-ad and wrapper tracking
 * URLs, plus shared helpers that add placement, content, player and view-size parameters. The URL
 * builders fill a LinkedHashMap so parameters keep insertion order, a later put of the same key
 * replaces the earlier value in place, and joinQuery writes them out after the base URL and path.
 */
package app.ads.manager;

import android.view.ViewGroup;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.coresdk.vast.VastAd;
import com.smartadserver.android.coresdk.vast.VastAdDetails;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.contentdata.SVSContentData;

import sdk.ads.player.VideoPlayer;
import ad.library.AdConfiguration;
import ad.library.LibraryInfo;
import ad.adbreak.AdBreakType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class AdUrlBuilder {

    /**
     * Also used by AdRequestFactory. The vcp code is chosen from the player's class simple name;
     * any other class leaves vcp out.
     */
    static void putPlayerParams(HashMap<String, String> params, VideoPlayer videoPlayer) {
        params.put("vit", "1");
        // "7" when both SdkUtils.isTelevisionDevice() and SdkUtils.isFireTvDevice() are true, "6" when only SdkUtils.isTelevisionDevice() is, and "4" otherwise.
        params.put("vct", SdkUtils.isTelevisionDevice() ? SdkUtils.isFireTvDevice() ? "7" : "6" : "4");
        params.put("vrn", LibraryInfo.getInstance().getVersion());
        String simpleName = videoPlayer.getClass().getSimpleName();
        String playerCode = null;
        switch (simpleName) {
            case "SVSVideoViewPlugin":
                playerCode = "13";
                break;
            case "SVSJWPlayerPlugin":
                playerCode = "9";
                break;
            case "SVSBrightcovePlayerPlugin":
                playerCode = "11";
                break;
            case "SVSExoPlayerPlugin":
                playerCode = "14";
                break;
            case "SVSOoyalaPlayerPlugin":
                playerCode = "10";
                break;
        }
        if (playerCode != null) {
            params.put("vcp", playerCode);
        }
    }

    /**
     * adBreakPosition is sent as abpos; common parameters go in before player parameters.
     */
    public static String buildNoAdUrl(SVSAdPlacement adPlacement, int adBreakPosition, SVSContentData contentData, SVSAdRuleData adRuleData, VideoPlayer videoPlayer) {
        String concat = AdConfiguration.getInstance().getBaseUrl().concat("/noad?");
        LinkedHashMap params = new LinkedHashMap();
        putCommonParams(params, adPlacement, adBreakPosition, contentData, adRuleData, videoPlayer);
        putPlayerParams(params, videoPlayer);
        return concat.concat(joinQuery(params));
    }

    /**
     * actionKey becomes the key parameter, which tells the tracking actions apart.
     */
    private static String buildTrackingUrl(String actionKey, VastAd vastAd, SVSAdPlacement adPlacement, SVSContentData contentData, SVSAdRuleData adRuleData, VideoPlayer videoPlayer) {
        String concat = AdConfiguration.getInstance().getBaseUrl().concat("/diffx/track/action?");
        LinkedHashMap params = new LinkedHashMap();
        // sid stays empty when the ad has no details.
        String sid = "";
        VastAdDetails adDetails = vastAd.getDetails();
        if (adDetails != null) {
            sid = "" + adDetails.getSiteId();
            params.put("iid", "" + adDetails.getInsertionId());
            String rtbBid = adDetails.getRtbBid();
            String rtbEt = adDetails.getRtbEt();
            String rtbLt = adDetails.getRtbLt();
            String rtbNid = adDetails.getRtbNid();
            String rtbH = adDetails.getRtbH();
            // RTB fields are sent only as a set, when all five are non-empty.
            if (rtbBid != null && rtbBid.length() > 0 && rtbEt != null && rtbEt.length() > 0 && rtbLt != null && rtbLt.length() > 0 && rtbNid != null && rtbNid.length() > 0 && rtbH != null && rtbH.length() > 0) {
                params.put("rtb", "1");
                params.put("rtbbid", rtbBid);
                params.put("rtbet", rtbEt);
                params.put("rtblt", rtbLt);
                params.put("rtbnid", rtbNid);
                params.put("rtbh", rtbH);
            }
        }
        params.put("sid", sid);
        adPlacement.putAdCallParameters(params, adRuleData.getType());
        // The placement's siteid and tgt entries are dropped; the site travels as sid above.
        params.remove("siteid");
        params.remove("tgt");
        int value = adRuleData.getType().getValue();
        params.put("cid", "");
        params.put("key", actionKey);
        params.put("num1", "0");
        // num3 and ab both carry the break type value.
        params.put("num3", "" + value);
        params.put("ab", "" + value);
        long duration = videoPlayer.getDuration();
        params.put("ctd", "" + ((int) (duration > 0 ? duration / 1000 : duration)));
        if (contentData != null) {
            contentData.fillParams(params);
        }
        putPlayerParams(params, videoPlayer);
        ViewGroup videoContainer = videoPlayer.getVideoContainer();
        if (videoContainer != null) {
            params.put("vpw", "" + videoContainer.getWidth());
            params.put("vph", "" + videoContainer.getHeight());
        }
        // ts and sasTimestamp share one reading of the clock.
        long currentTimeMillis = System.currentTimeMillis();
        params.put("ts", "" + currentTimeMillis);
        params.put("sasTimestamp", "" + currentTimeMillis);
        return concat.concat(joinQuery(params));
    }

    /**
     * Joins entries in map order as key=value separated by &, skipping null values but keeping
     * empty ones: {a=1, b=null, c=""} gives a=1&c=. Keys and values are written as given.
     */
    private static String joinQuery(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry next : map.entrySet()) {
            String key = (String) next.getKey();
            String value = (String) next.getValue();
            if (value != null) {
                if (sb.length() != 0) {
                    sb.append("&");
                }
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }
        }
        return sb.toString();
    }

    public static String buildVastNoAdUrl(VastAd vastAd, SVSAdPlacement adPlacement, SVSContentData contentData, SVSAdRuleData adRuleData, VideoPlayer videoPlayer) {
        return buildTrackingUrl("vnoad", vastAd, adPlacement, contentData, adRuleData, videoPlayer);
    }

    public static String buildWrapperUrl(VastAd vastAd, SVSAdPlacement adPlacement, SVSContentData contentData, SVSAdRuleData adRuleData, VideoPlayer videoPlayer) {
        return buildTrackingUrl("wrapper", vastAd, adPlacement, contentData, adRuleData, videoPlayer);
    }

    /**
     * ab is omitted for overlay breaks, while tgt always carries the break type value.
     */
    static void putCommonParams(HashMap<String, String> params, SVSAdPlacement adPlacement, int adBreakPosition, SVSContentData contentData, SVSAdRuleData adRuleData, VideoPlayer videoPlayer) {
        adPlacement.putAdCallParameters(params, adRuleData.getType());
        if (adRuleData.getType() != AdBreakType.OVERLAY) {
            params.put("ab", "" + adRuleData.getType().getValue());
        }
        long duration = videoPlayer.getDuration();
        params.put("ctd", "" + ((int) (duration > 0 ? duration / 1000 : duration)));
        if (contentData != null) {
            contentData.fillParams(params);
        }
        params.put("tgt", "vpp=android;revision=" + LibraryInfo.getInstance().getRevision() + ";$ab=" + adRuleData.getType().getValue());
        ViewGroup videoContainer = videoPlayer.getVideoContainer();
        if (videoContainer != null) {
            params.put("vpw", "" + videoContainer.getWidth());
            params.put("vph", "" + videoContainer.getHeight());
        }
        params.put("abpos", "" + adBreakPosition);
        params.put("tmstp", "" + System.currentTimeMillis());
        // rnd is a random value from 0 to Integer.MAX_VALUE - 1.
        params.put("rnd", "" + new Random().nextInt(Integer.MAX_VALUE));
    }
}
