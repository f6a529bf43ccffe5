/*
 * Holds the per-ad values that come from the ad server as one value object that never changes
 * after construction: the constructor sets every field and no method writes to them afterwards. In
 * this document SVSAdObject builds it from VastAdDetails, but only when those details exist and
 * their min duration is not -1; otherwise SVSAdObject keeps no settings at all. SVSAdObject uses
 * three getters: getOffset overrides the linear creative's skip offset, getSkipOffset is returned
 * as the skip offset, and isSkippable decides whether the ad counts as non-skippable. equals and
 * hashCode cover all 31 fields, so two instances built from identical details compare equal and
 * hash alike.
 */
package com.smartadserver.android.instreamsdk.model.adobjects;

import ad.adbreak.AdBreakType;

import java.util.Arrays;

public class AdSettings {
    /**
     * Numeric fields default to -1 and object fields to null, but the only constructor assigns
     * every field, so these initial values never remain after construction.
     */
    private long id = -1;
    private long minDuration = -1;
    private long maxDuration = -1;
    /**
     * SVSAdObject.getSkipOffset returns this unchanged whenever settings exist, in place of the
     * creative's parsed skip offset, even when this value is -1.
     */
    private long skipOffset = -1;
    private long startTime = -1;
    private long endTime = -1;
    private long bitrate = -1;
    private String title = null;
    private long duration = -1;
    /**
     * equals calls breakType.equals directly, so this field is expected to be non-null.
     * SVSAdObject supplies it through toAdPosition, which maps 1, 2 and 3 to preroll, midroll and
     * postroll, maps any other number to UNKNOWN, and never returns null.
     */
    private AdBreakType breakType = AdBreakType.UNKNOWN;
    private String description = null;
    private long fileSize = -1;
    private String url = null;
    private int width = -1;
    private int height = -1;
    private int maxBitrate = -1;
    private String linkUrl = null;
    private String clickUrl = null;
    private String impressionUrl = null;
    private String companionUrl = null;
    /**
     * SVSAdObject.isNonSkippable returns true unless settings exist and this flag is true.
     */
    private boolean skippable = false;
    // string representation of the offset, either a duration or a percentage
    private String offset = null;
    private String apiFramework = null;
    private String adParameters = null;
    private String mediaType = null;
    private String adSystem = null;
    private String creativeId = null;
    private String extensionsXml = null;
    private String trackingId = null;
    private String advertiser = null;
    private String campaign = null;

    /**
     * Stores each argument exactly as given, with no validation, copying or defaulting. The
     * parameter order matches the field order, and because there are 31 positional parameters with
     * long runs of the same type (long, String), two swapped arguments of the same type still
     * compile.
     */
    public AdSettings(long id,
               long minDuration,
               long maxDuration,
               long skipOffset,
               long startTime,
               long endTime,
               long bitrate,
               String title,
               long duration,
               AdBreakType breakType,
               String description,
               long fileSize,
               String url,
               int width,
               int height,
               int maxBitrate,
               String linkUrl,
               String clickUrl,
               String impressionUrl,
               String companionUrl,
               boolean skippable,
               String offset,
               String apiFramework,
               String adParameters,
               String mediaType,
               String adSystem,
               String creativeId,
               String extensionsXml,
               String trackingId,
               String advertiser,
               String campaign) {
        this.id = id;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.skipOffset = skipOffset;
        this.startTime = startTime;
        this.endTime = endTime;
        this.bitrate = bitrate;
        this.title = title;
        this.duration = duration;
        this.breakType = breakType;
        this.description = description;
        this.fileSize = fileSize;
        this.url = url;
        this.width = width;
        this.height = height;
        this.maxBitrate = maxBitrate;
        this.linkUrl = linkUrl;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
        this.companionUrl = companionUrl;
        this.skippable = skippable;
        this.offset = offset;
        this.apiFramework = apiFramework;
        this.adParameters = adParameters;
        this.mediaType = mediaType;
        this.adSystem = adSystem;
        this.creativeId = creativeId;
        this.extensionsXml = extensionsXml;
        this.trackingId = trackingId;
        this.advertiser = advertiser;
        this.campaign = campaign;
    }

    public long getSkipOffset() {
        return skipOffset;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getMinDuration() {
        return minDuration;
    }

    public String getApiFramework() {
        return apiFramework;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public String getAdParameters() {
        return adParameters;
    }

    public String getExtensionsXml() {
        return extensionsXml;
    }

    /**
     * In SVSAdObject a non-null value here replaces the creative's skip offset when the tracking
     * offset is computed. An empty string means no tracking offset at all: for example, "" here
     * with a creative offset of "00:00:05" still makes getOffsetString return null, so the
     * tracking offset becomes -1.
     */
    public String getOffset() {
        return offset;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public boolean isSkippable() {
        return skippable;
    }

    @Override
    public boolean equals(Object o) {

        // Returns true at once for the same instance; the instanceof test also rejects null, so
        // equals(null) returns false.
        if (o == this) return true;
        if (!(o instanceof AdSettings)) {
            return false;
        }

        AdSettings adSettings = (AdSettings) o;

        // Primitive fields compare with ==, and each String field uses a null-safe check in which
        // null equals only null. For example, a null title against "x" gives false, while two null
        // titles give true. Because && stops at the first mismatch, the order of the checks
        // affects only speed, not the result.
        return this.id == adSettings.id &&
                this.minDuration == adSettings.minDuration &&
                this.maxDuration == adSettings.maxDuration &&
                this.skipOffset == adSettings.skipOffset &&
                this.startTime == adSettings.startTime &&
                this.endTime == adSettings.endTime &&
                this.bitrate == adSettings.bitrate &&
                ((this.title != null) ? this.title.equals(adSettings.title) : adSettings.title == null) &&
                this.duration == adSettings.duration &&
                this.breakType.equals(adSettings.breakType) &&
                ((this.description != null) ? this.description.equals(adSettings.description) : adSettings.description == null) &&
                this.fileSize == adSettings.fileSize &&
                ((this.url != null) ? this.url.equals(adSettings.url) : adSettings.url == null) &&
                this.width == adSettings.width &&
                this.height == adSettings.height &&
                this.maxBitrate == adSettings.maxBitrate &&
                ((this.linkUrl != null) ? this.linkUrl.equals(adSettings.linkUrl) : adSettings.linkUrl == null) &&
                ((this.clickUrl != null) ? this.clickUrl.equals(adSettings.clickUrl) : adSettings.clickUrl == null) &&
                ((this.impressionUrl != null) ? this.impressionUrl.equals(adSettings.impressionUrl) : adSettings.impressionUrl == null) &&
                ((this.companionUrl != null) ? this.companionUrl.equals(adSettings.companionUrl) : adSettings.companionUrl == null) &&
                this.skippable == adSettings.skippable &&
                ((this.offset != null) ? this.offset.equals(adSettings.offset) : adSettings.offset == null) &&
                ((this.apiFramework != null) ? this.apiFramework.equals(adSettings.apiFramework) : adSettings.apiFramework == null) &&
                ((this.adParameters != null) ? this.adParameters.equals(adSettings.adParameters) : adSettings.adParameters == null) &&
                ((this.mediaType != null) ? this.mediaType.equals(adSettings.mediaType) : adSettings.mediaType == null) &&
                ((this.adSystem != null) ? this.adSystem.equals(adSettings.adSystem) : adSettings.adSystem == null) &&
                ((this.creativeId != null) ? this.creativeId.equals(adSettings.creativeId) : adSettings.creativeId == null) &&
                ((this.extensionsXml != null) ? this.extensionsXml.equals(adSettings.extensionsXml) : adSettings.extensionsXml == null) &&
                ((this.trackingId != null) ? this.trackingId.equals(adSettings.trackingId) : adSettings.trackingId == null) &&
                ((this.advertiser != null) ? this.advertiser.equals(adSettings.advertiser) : adSettings.advertiser == null) &&
                ((this.campaign != null) ? this.campaign.equals(adSettings.campaign) : adSettings.campaign == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same 31 fields that equals compares, boxing the primitives. Arrays.hashCode
        // counts a null element as 0, so objects that are equal always get equal hashes.
        return Arrays.hashCode(new Object[]{id, minDuration, maxDuration, skipOffset, startTime, endTime, bitrate, title,
                duration, breakType, description, fileSize, url, width, height, maxBitrate, linkUrl, clickUrl,
                impressionUrl, companionUrl, skippable, offset, apiFramework, adParameters, mediaType, adSystem,
                creativeId, extensionsXml, trackingId, advertiser, campaign
        });
    }
}
