package com.smartadserver.android.instreamsdk.model.adplayerconfig;

/**
 * The publisher's options of an ad player configuration: timeouts, skip delay, server side ad rules,
 * Universal Ad Id control, wrapper depth, pod size, pause of the content while loading, replay.
 */
public class SVSAdPlayerConfigurationPublisherOptions {

    private int totalTimeout = 8000;
    private int requestTimeout = 3000;
    private int skipDelay = -1;
    private boolean forceSkipDelay = false;
    private boolean enableSSAR = false;
    private boolean enableUniversalAdIdControlPolicy = false;
    private int maxWrapperDepth = 5;
    private int podSize = 1;
    private boolean pauseContentWhileLoading = false;
    private boolean replayAds = false;

    /** The maximum VAST wrapper depth. */
    public int getMaxWrapperDepth() {
        return maxWrapperDepth;
    }

    /** The number of ads of a pod ("pb" parameter of the ad call). */
    public int getPodSize() {
        return podSize;
    }

    /** The media (playback) timeout, in milliseconds. */
    public int getRequestTimeout() {
        return requestTimeout;
    }

    /** The skip delay in milliseconds, or -1 for the ad's own. */
    public int getSkipDelay() {
        return skipDelay;
    }

    /** The ad call (total) timeout, in milliseconds. */
    public int getTotalTimeout() {
        return totalTimeout;
    }

    /** Whether ad rules are applied server side. */
    public boolean isEnableSSAR() {
        return enableSSAR;
    }

    /** Whether ads without a valid Universal Ad Id are rejected. */
    public boolean isEnableUniversalAdIdControlPolicy() {
        return enableUniversalAdIdControlPolicy;
    }

    /** Whether the skip delay is forced on every ad. */
    public boolean isForceSkipDelay() {
        return forceSkipDelay;
    }

    /** Whether the content is paused and the ad player shown as soon as an ad break loads. */
    public boolean isPauseContentWhileLoading() {
        return pauseContentWhileLoading;
    }

    /** Whether a reset replays the ad breaks (resets the ad break manager) instead of resuming content. */
    public boolean isReplayAds() {
        return replayAds;
    }
}
