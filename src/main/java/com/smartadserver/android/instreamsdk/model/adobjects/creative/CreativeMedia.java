/*
 * Holds the media file and the click and tracking data of one linear creative as a plain value
 * object. The constructor sets every field once and the getters return them unchanged, with no
 * checks or conversions. getMimeType returns null in every case.
 */
package com.smartadserver.android.instreamsdk.model.adobjects.creative;

import com.smartadserver.android.coresdk.vast.VastTrackingEvent;

import java.util.ArrayList;

/**
 * The media that an ad player plays for a VAST ad: URL, kind, sizes and the linear creative's click and
 * tracking data.
 */
public class CreativeMedia {

    /**
     * Only the value given to the constructor is stored. Nothing in this class maps a VAST
     * attribute onto one of these constants.
     */
    public enum ApiFramework { VIDEO, VPAID, INVALID }

    private final String mediaUrl;
    private final ApiFramework apiFramework;
    /**
     * Kept as the raw string it was given and never parsed into a time. Whoever reads
     * getSkipOffset decides what it means.
     */
    private final String skipOffset;
    private final String adParameters;
    /**
     * Width, height, bitrate, file size and duration are stored as given. Zero or negative values
     * pass unchecked. Only fileSize is a long.
     */
    private final int width;
    private final int height;
    private final int bitrate;
    private final long fileSize;
    private final int duration;
    private final String clickThroughUrl;
    /**
     * The list passed in is stored by reference, not copied. getClickTrackingUrls therefore hands
     * out that same mutable list, and changes made through any holder show up everywhere.
     */
    private final ArrayList<String> clickTrackingUrls;
    /**
     * Shares the caller's list in the same way as clickTrackingUrls. It may be null, because the
     * constructor does not check it.
     */
    private final ArrayList<VastTrackingEvent> trackingEvents;

    /**
     * Accepts any argument, including null strings or lists. Consumers of the getters must handle
     * those cases.
     */
    public CreativeMedia(String mediaUrl, ApiFramework apiFramework, String skipOffset, String adParameters, int width,
                         int height, int bitrate, long fileSize, int duration, String clickThroughUrl,
                         ArrayList<String> clickTrackingUrls, ArrayList<VastTrackingEvent> trackingEvents) {
        this.mediaUrl = mediaUrl;
        this.apiFramework = apiFramework;
        this.skipOffset = skipOffset;
        this.adParameters = adParameters;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fileSize = fileSize;
        this.duration = duration;
        this.clickThroughUrl = clickThroughUrl;
        this.clickTrackingUrls = clickTrackingUrls;
        this.trackingEvents = trackingEvents;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public ApiFramework getApiFramework() {
        return apiFramework;
    }

    public String getSkipOffset() {
        return skipOffset;
    }

    public String getAdParameters() {
        return adParameters;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getDuration() {
        return duration;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public ArrayList<String> getClickTrackingUrls() {
        return clickTrackingUrls;
    }

    public ArrayList<VastTrackingEvent> getTrackingEvents() {
        return trackingEvents;
    }

    /** The MIME type is not kept: null. */
    public String getMimeType() {
        return null;
    }
}
