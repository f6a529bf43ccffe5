/*
 * Callback contract the ad break manager drives: it supplies the ad rule and the load lead time,
 * and receives cue points plus load, play, skip and reset requests for ad breaks.
 */
package app.ads.manager;

import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;

import ad.adbreak.AdBreakType;

import java.util.ArrayList;

interface AdBreakHost {
    SVSAdRule getAdRule();

    void loadAdBreak(AdBreakType adBreakType, long remainingTime);

    long getLoadLeadTime();

    void resetAdBreak();

    void setCuePoints(ArrayList<AdBreakManager.CuePoint> cuePoints);

    void skipAdBreak(AdBreakType adBreakType);

    void playAdBreak(AdBreakType adBreakType);
}
