package app.ads.manager;

import android.content.Context;
import android.view.ViewGroup;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfigurationRTBOptions;
import com.smartadserver.android.instreamsdk.model.contentdata.SVSContentData;

import sdk.ads.player.VideoPlayer;
import ad.library.AdConfiguration;

import okhttp3.HttpUrl;

import java.util.HashMap;
import java.util.Map;

class AdRequestFactory {
    /**
     * Ad call URL: base URL, then "/ac?", then the query built from buildRequestParams, passed
     * through n.m and w.m.
     */
    public static HttpUrl createAdRequestUrl(Context context, SVSAdPlacement sVSAdPlacement, SVSAdPlayerConfiguration sVSAdPlayerConfiguration, SVSContentData sVSContentData, SVSAdRuleData sVSAdRuleData, VideoPlayer videoPlayer) {
        HttpUrl url = HttpUrl.get(AdConfiguration.getInstance().getBaseUrl().concat("/ac?").concat(SdkUtils.buildQueryString(buildRequestParams(context, AdConfiguration.getInstance().getDefaultParameters(), sVSAdPlacement, sVSAdPlayerConfiguration, sVSContentData, sVSAdRuleData, videoPlayer))));
        return url;
    }

    static Map<String, String> buildRequestParams(Context context, Map<String, String> map, SVSAdPlacement sVSAdPlacement, SVSAdPlayerConfiguration sVSAdPlayerConfiguration, SVSContentData sVSContentData, SVSAdRuleData sVSAdRuleData, VideoPlayer videoPlayer) {
        // A copy, so the defaults map is left unchanged. Later puts override default or placement
        // keys of the same name.
        HashMap hashMap = new HashMap(map);
        sVSAdPlacement.putAdCallParameters(hashMap, sVSAdRuleData.getType());
        hashMap.put("uid", AdConfiguration.getInstance().getIdentity().getId());
        hashMap.put("visit", "M");
        hashMap.put("tmstp", "" + System.currentTimeMillis());
        hashMap.put("oc", "1");
        hashMap.put("appname", SdkUtils.getAppName(context));
        hashMap.put("buid", SdkUtils.getPackageName(context));
        hashMap.put("out", "vast4");
        hashMap.put("vaf", "0");
        hashMap.put("vcn", "h");
        hashMap.put("ab", "" + sVSAdRuleData.getType().getValue());
        hashMap.put("pb", "" + sVSAdPlayerConfiguration.getPublisherOptions().getPodSize());
        // When isEnableSSAR() is true, "ps" is forced to 0 and "ssar" is added.
        if (sVSAdPlayerConfiguration.getPublisherOptions().isEnableSSAR()) {
            hashMap.put("ssar", "1");
            hashMap.put("ps", "0");
        } else {
            hashMap.put("ps", "" + sVSAdRuleData.getInstance());
        }

        long duration = videoPlayer.getDuration();
        // Whole seconds when positive. For example, 95500 gives 95. Non-positive values pass
        // through, so -1 stays -1.
        long durationSeconds = duration > 0 ? duration / 1000 : duration;
        hashMap.put("ctd", "" + ((int) durationSeconds));
        // Content data and RTB options are written after the fixed keys and can overwrite them.
        if (sVSContentData != null) {
            sVSContentData.fillParams(hashMap);
        }
        SVSAdPlayerConfigurationRTBOptions rtbOptions = sVSAdPlayerConfiguration.getRTBOptions();
        if (rtbOptions != null) {
            rtbOptions.fillParams(hashMap);
        }
        AdUrlBuilder.putPlayerParams(hashMap, videoPlayer);
        ViewGroup videoContainer = videoPlayer.getVideoContainer();
        if (videoContainer != null) {
            hashMap.put("vpw", "" + videoContainer.getWidth());
            hashMap.put("vph", "" + videoContainer.getHeight());
        }
        com.smartadserver.android.coresdk.util.consent.TcfConsent gdprConsent = AdConfiguration.getInstance().getIdentity().getTcfConsent();
        // Consent strings are sent only when present and non-empty.
        if (gdprConsent != null && gdprConsent.getConsentString().length() > 0) {
            hashMap.put("gdpr_consent", gdprConsent.getConsentString());
        }
        com.smartadserver.android.coresdk.util.privacy.UsPrivacyString usPrivacy = AdConfiguration.getInstance().getIdentity().getCcpaConsent();
        if (usPrivacy != null && usPrivacy.getPrivacyString().length() > 0) {
            hashMap.put("us_privacy", usPrivacy.getPrivacyString());
        }
        return hashMap;
    }
}
