/*
 * Builds the HTTP ad call for one ad break: a query map from the default parameters, placement,
 * break type, pod settings, content length, content and RTB data, player and view size, and
 * consent strings, placed after the configured base URL. Later puts replace earlier values for the
 * same key, so the order of the steps decides which source wins.
 */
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
     * through SdkUtils.buildQueryString.
     */
    public static HttpUrl createAdRequestUrl(Context context, SVSAdPlacement adPlacement, SVSAdPlayerConfiguration playerConfiguration, SVSContentData contentData, SVSAdRuleData adRuleData, VideoPlayer videoPlayer) {
        // HttpUrl.get throws IllegalArgumentException when the joined string is not a valid URL.
        HttpUrl url = HttpUrl.get(AdConfiguration.getInstance().getBaseUrl().concat("/ac?").concat(SdkUtils.buildQueryString(buildRequestParams(context, AdConfiguration.getInstance().getDefaultParameters(), adPlacement, playerConfiguration, contentData, adRuleData, videoPlayer))));
        return url;
    }

    static Map<String, String> buildRequestParams(Context context, Map<String, String> map, SVSAdPlacement adPlacement, SVSAdPlayerConfiguration playerConfiguration, SVSContentData contentData, SVSAdRuleData adRuleData, VideoPlayer videoPlayer) {
        // Works on a copy so the caller's default map is left unchanged.
        HashMap params = new HashMap(map);
        // Placement parameters go in first, so the fixed keys below replace any of theirs with the
        // same name.
        adPlacement.putAdCallParameters(params, adRuleData.getType());
        params.put("uid", AdConfiguration.getInstance().getIdentity().getId());
        params.put("visit", "M");
        params.put("tmstp", "" + System.currentTimeMillis());
        params.put("oc", "1");
        params.put("appname", SdkUtils.getAppName(context));
        params.put("buid", SdkUtils.getPackageName(context));
        params.put("out", "vast4");
        params.put("vaf", "0");
        params.put("vcn", "h");
        params.put("ab", "" + adRuleData.getType().getValue());
        // Pod size from the publisher options.
        params.put("pb", "" + playerConfiguration.getPublisherOptions().getPodSize());
        // When isEnableSSAR() is true, "ps" is forced to 0 and "ssar" is added.
        if (playerConfiguration.getPublisherOptions().isEnableSSAR()) {
            params.put("ssar", "1");
            params.put("ps", "0");
        } else {
            params.put("ps", "" + adRuleData.getInstance());
        }

        long duration = videoPlayer.getDuration();
        // Content length in whole seconds, while 0 or -1 pass through as they are: 125500 ms gives
        // 125.
        long durationSeconds = duration > 0 ? duration / 1000 : duration;
        params.put("ctd", "" + ((int) durationSeconds));
        if (contentData != null) {
            // Content data and RTB options fill in after the fixed keys and may replace them.
            contentData.fillParams(params);
        }
        SVSAdPlayerConfigurationRTBOptions rtbOptions = playerConfiguration.getRTBOptions();
        if (rtbOptions != null) {
            rtbOptions.fillParams(params);
        }
        AdUrlBuilder.putPlayerParams(params, videoPlayer);
        ViewGroup videoContainer = videoPlayer.getVideoContainer();
        if (videoContainer != null) {
            params.put("vpw", "" + videoContainer.getWidth());
            params.put("vph", "" + videoContainer.getHeight());
        }
        com.smartadserver.android.coresdk.util.consent.TcfConsent gdprConsent = AdConfiguration.getInstance().getIdentity().getTcfConsent();
        // Each consent string is sent only when present and non-empty.
        if (gdprConsent != null && gdprConsent.getConsentString().length() > 0) {
            params.put("gdpr_consent", gdprConsent.getConsentString());
        }
        com.smartadserver.android.coresdk.util.privacy.UsPrivacyString usPrivacy = AdConfiguration.getInstance().getIdentity().getCcpaConsent();
        if (usPrivacy != null && usPrivacy.getPrivacyString().length() > 0) {
            params.put("us_privacy", usPrivacy.getPrivacyString());
        }
        return params;
    }
}
