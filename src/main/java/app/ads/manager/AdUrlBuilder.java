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

    static void putPlayerParams(HashMap<String, String> hashMap, VideoPlayer videoPlayer) {
        hashMap.put("vit", "1");
        // "7" when both SdkUtils.isTelevisionDevice() and SdkUtils.isFireTvDevice() are true, "6" when only SdkUtils.isTelevisionDevice() is, and "4" otherwise.
        hashMap.put("vct", SdkUtils.isTelevisionDevice() ? SdkUtils.isFireTvDevice() ? "7" : "6" : "4");
        hashMap.put("vrn", LibraryInfo.getInstance().getVersion());
        String simpleName = videoPlayer.getClass().getSimpleName();
        String playerCode = null;
        // Matched on the simple class name, so any other class, including a subclass, sends no
        // "vcp".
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
            hashMap.put("vcp", playerCode);
        }
    }

    public static String buildNoAdUrl(SVSAdPlacement sVSAdPlacement, int adBreakPosition, SVSContentData sVSContentData, SVSAdRuleData sVSAdRuleData, VideoPlayer videoPlayer) {
        String concat = AdConfiguration.getInstance().getBaseUrl().concat("/noad?");
        // Insertion order is kept, so query parameters appear in the order they are put.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        putCommonParams(linkedHashMap, sVSAdPlacement, adBreakPosition, sVSContentData, sVSAdRuleData, videoPlayer);
        putPlayerParams(linkedHashMap, videoPlayer);
        return concat.concat(joinQuery(linkedHashMap));
    }

    private static String buildTrackingUrl(String actionKey, VastAd vastAd, SVSAdPlacement sVSAdPlacement, SVSContentData sVSContentData, SVSAdRuleData sVSAdRuleData, VideoPlayer videoPlayer) {
        String concat = AdConfiguration.getInstance().getBaseUrl().concat("/diffx/track/action?");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String sid = "";
        VastAdDetails adDetails = vastAd.getDetails();
        // Without ad details, "sid" is empty and no "iid" or RTB keys are sent.
        if (adDetails != null) {
            sid = "" + adDetails.getSiteId();
            linkedHashMap.put("iid", "" + adDetails.getInsertionId());
            String rtbBid = adDetails.getRtbBid();
            String rtbEt = adDetails.getRtbEt();
            String rtbLt = adDetails.getRtbLt();
            String rtbNid = adDetails.getRtbNid();
            String rtbH = adDetails.getRtbH();
            // RTB keys are all-or-nothing: sent only when all five values are non-empty.
            if (rtbBid != null && rtbBid.length() > 0 && rtbEt != null && rtbEt.length() > 0 && rtbLt != null && rtbLt.length() > 0 && rtbNid != null && rtbNid.length() > 0 && rtbH != null && rtbH.length() > 0) {
                linkedHashMap.put("rtb", "1");
                linkedHashMap.put("rtbbid", rtbBid);
                linkedHashMap.put("rtbet", rtbEt);
                linkedHashMap.put("rtblt", rtbLt);
                linkedHashMap.put("rtbnid", rtbNid);
                linkedHashMap.put("rtbh", rtbH);
            }
        }
        linkedHashMap.put("sid", sid);
        sVSAdPlacement.putAdCallParameters(linkedHashMap, sVSAdRuleData.getType());
        // Placement keys are added first and these two removed afterwards.
        linkedHashMap.remove("siteid");
        linkedHashMap.remove("tgt");
        int value = sVSAdRuleData.getType().getValue();
        linkedHashMap.put("cid", "");
        linkedHashMap.put("key", actionKey);
        linkedHashMap.put("num1", "0");
        // "num3" and "ab" both carry the break type value.
        linkedHashMap.put("num3", "" + value);
        linkedHashMap.put("ab", "" + value);
        long duration = videoPlayer.getDuration();
        linkedHashMap.put("ctd", "" + ((int) (duration > 0 ? duration / 1000 : duration)));
        if (sVSContentData != null) {
            sVSContentData.fillParams(linkedHashMap);
        }
        putPlayerParams(linkedHashMap, videoPlayer);
        ViewGroup videoContainer = videoPlayer.getVideoContainer();
        if (videoContainer != null) {
            linkedHashMap.put("vpw", "" + videoContainer.getWidth());
            linkedHashMap.put("vph", "" + videoContainer.getHeight());
        }
        // One reading, so "ts" and "sasTimestamp" always match.
        long currentTimeMillis = System.currentTimeMillis();
        linkedHashMap.put("ts", "" + currentTimeMillis);
        linkedHashMap.put("sasTimestamp", "" + currentTimeMillis);
        return concat.concat(joinQuery(linkedHashMap));
    }

    /**
     * Entries with null values are dropped entirely. Keys and values are appended unencoded, so
     * they must already be query-ready.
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

    public static String buildVastNoAdUrl(VastAd vastAd, SVSAdPlacement sVSAdPlacement, SVSContentData sVSContentData, SVSAdRuleData sVSAdRuleData, VideoPlayer videoPlayer) {
        // Same tracking URL as buildWrapperUrl; only the action key differs.
        return buildTrackingUrl("vnoad", vastAd, sVSAdPlacement, sVSContentData, sVSAdRuleData, videoPlayer);
    }

    public static String buildWrapperUrl(VastAd vastAd, SVSAdPlacement sVSAdPlacement, SVSContentData sVSContentData, SVSAdRuleData sVSAdRuleData, VideoPlayer videoPlayer) {
        return buildTrackingUrl("wrapper", vastAd, sVSAdPlacement, sVSContentData, sVSAdRuleData, videoPlayer);
    }

    static void putCommonParams(HashMap<String, String> hashMap, SVSAdPlacement sVSAdPlacement, int adBreakPosition, SVSContentData sVSContentData, SVSAdRuleData sVSAdRuleData, VideoPlayer videoPlayer) {
        sVSAdPlacement.putAdCallParameters(hashMap, sVSAdRuleData.getType());
        // Overlay breaks send no "ab", but "tgt" still carries the break type value.
        if (sVSAdRuleData.getType() != AdBreakType.OVERLAY) {
            hashMap.put("ab", "" + sVSAdRuleData.getType().getValue());
        }
        long duration = videoPlayer.getDuration();
        hashMap.put("ctd", "" + ((int) (duration > 0 ? duration / 1000 : duration)));
        if (sVSContentData != null) {
            sVSContentData.fillParams(hashMap);
        }
        hashMap.put("tgt", "vpp=android;revision=" + LibraryInfo.getInstance().getRevision() + ";$ab=" + sVSAdRuleData.getType().getValue());
        ViewGroup videoContainer = videoPlayer.getVideoContainer();
        if (videoContainer != null) {
            hashMap.put("vpw", "" + videoContainer.getWidth());
            hashMap.put("vph", "" + videoContainer.getHeight());
        }
        hashMap.put("abpos", "" + adBreakPosition);
        hashMap.put("tmstp", "" + System.currentTimeMillis());
        // Random value in [0, Integer.MAX_VALUE), different on each call.
        hashMap.put("rnd", "" + new Random().nextInt(Integer.MAX_VALUE));
    }
}
