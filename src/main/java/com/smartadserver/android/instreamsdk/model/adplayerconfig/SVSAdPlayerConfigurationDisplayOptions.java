package com.smartadserver.android.instreamsdk.model.adplayerconfig;

/** The display options of the ad player's controls: ad label, fullscreen button, skip countdown, alignment. */
public class SVSAdPlayerConfigurationDisplayOptions {

    private boolean adLabelEnabled = true;
    private boolean fullscreenEnabled = false;
    private boolean skipCountdownEnabled = true;
    private boolean alignedWithVideo = false;

    public boolean isAdLabelEnabled() {
        return adLabelEnabled;
    }

    public boolean isFullscreenEnabled() {
        return fullscreenEnabled;
    }

    public boolean isSkipCountdownEnabled() {
        return skipCountdownEnabled;
    }

    public boolean isAlignedWithVideo() {
        return alignedWithVideo;
    }
}
