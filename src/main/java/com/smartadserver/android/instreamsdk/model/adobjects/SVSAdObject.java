package com.smartadserver.android.instreamsdk.model.adobjects;

import com.smartadserver.android.coresdk.util.TimeUtils;
import com.smartadserver.android.coresdk.vast.MediaFile;
import com.smartadserver.android.coresdk.vast.VastAd;
import com.smartadserver.android.coresdk.vast.VastAdDetails;
import com.smartadserver.android.coresdk.vast.VastAdExtension;
import com.smartadserver.android.coresdk.vast.VastErrorCode;
import com.smartadserver.android.coresdk.vast.VastIdentifier;
import com.smartadserver.android.coresdk.vast.VastLinear;
import com.smartadserver.android.coresdk.vast.ViewabilityTrackingEvent;
import com.smartadserver.android.instreamsdk.model.adobjects.creative.CreativeMedia;
import ad.adbreak.AdBreakType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Validated view of one VAST ad for playback. Construction either throws InvalidVastAdException or
 * yields an instance with at least one impression URL, a linear creative, and a non-VPAID video
 * media file that has a URL.
 */
public class SVSAdObject {

    private ArrayList<String> impressionUrls;
    private ArrayList<String> errorUrls;
    private ArrayList<VastIdentifier> linearTrackings;
    private CreativeMedia mediaFile;
    private AdSettings adSettings;
    private ArrayList<ViewabilityTrackingEvent> companionAds;
    private ArrayList<VastAdExtension> trackers = new ArrayList<>();
    private int trackingOffset;
    private String adId;
    private String adTitle;
    private long playbackPosition;
    private SVSAdInfo adInfo;

    /**
     * Checks run in a fixed order and the first failure wins: impressions, linear creative, media
     * file, media URL, then media type. Each exception carries this.errorUrls itself, not a copy.
     */
    public SVSAdObject(VastAd vastAd) throws InvalidVastAdException {
        // A missing id becomes the empty string, so equals can call adId.equals without a null
        // check.
        this.adId = (vastAd.getId() != null) ? vastAd.getId() : "";
        this.adTitle = vastAd.getTitle();

        // set error urls now, so that if an InvalidVastAdException is thrown, they're available
        this.errorUrls = new ArrayList<>();
        this.errorUrls.addAll(vastAd.getErrorUrls());

        this.impressionUrls = new ArrayList<>();
        this.impressionUrls.addAll(vastAd.getImpressionUrls());

        // check for impression urls: if none, invalid ad object
        if (this.impressionUrls.size() == 0) {
            throw new InvalidVastAdException("No impression url found", VastErrorCode.VAST_VALIDATION_ERROR_MISSING_IMPRESSION, vastAd, this.errorUrls);
        }

        // check that a linear creative is available
        if (vastAd.getLinears().length == 0) {
            throw new InvalidVastAdException("No linear creative found", VastErrorCode.VAST_VALIDATION_ERROR_MISSING_CREATIVES, vastAd, this.errorUrls);
        }
        // Only the first linear creative is used; any further ones are ignored.
        VastLinear vastLinear = vastAd.getLinears()[0];
        this.linearTrackings = new ArrayList<>();

        // keep only the valid identifiers of the linear creative
        for (VastIdentifier identifier : vastLinear.getUniversalAdIds()) {

            if (identifier.isValid()) {
                this.linearTrackings.add(identifier);
            }
        }

        // get selected linear media file from vast creative
        MediaFile selectedMediaFile = selectMediaFile(vastLinear);

        // check that a media file could be found
        if (selectedMediaFile == null) {
            throw new InvalidVastAdException("No media file found", VastErrorCode.VAST_LINEAR_ERROR_MEDIA_NO_VALID_FORMAT, vastAd, this.errorUrls);
        }

        // check that the media url is available
        String mediaUrl = selectedMediaFile.getUrl();
        if (mediaUrl == null) {
            throw new InvalidVastAdException("No media file url found", VastErrorCode.VAST_LINEAR_ERROR_GENERAL, vastAd, this.errorUrls);
        }

        // get the media type
        CreativeMedia.ApiFramework mediaType = getMediaType(selectedMediaFile);

        // check that media type is compatible with sdk capabilities
        if (mediaType == CreativeMedia.ApiFramework.INVALID) {
            throw new InvalidVastAdException("Invalid media type", VastErrorCode.VAST_LINEAR_ERROR_MEDIA_NO_VALID_FORMAT, vastAd, this.errorUrls);
        }

        // getMediaType recognises VPAID, but it is still refused here, with the same error code as
        // an unusable format.
        if (mediaType == CreativeMedia.ApiFramework.VPAID) {
            throw new InvalidVastAdException("VPAID media are not supported", VastErrorCode.VAST_LINEAR_ERROR_MEDIA_NO_VALID_FORMAT, vastAd, this.errorUrls);
        }

        // get click tracking urls
        ArrayList<String> linearClickTrackingUrls = new ArrayList<>();
        linearClickTrackingUrls.addAll(vastLinear.getClickTrackings());


        // get linear tracking events
        ArrayList linear28TrackingEvents = vastLinear.getTrackings() != null ? vastLinear.getTrackings() : new ArrayList<>();

        // create the CreativeMedia object
        this.mediaFile = new CreativeMedia(
                mediaUrl,
                mediaType,
                vastLinear.getSkipOffset(),
                vastLinear.getAdParameters(),
                selectedMediaFile.getWidth(),
                selectedMediaFile.getHeight(),
                selectedMediaFile.getBitrate(),
                selectedMediaFile.getFileSize(),
                parseOffsetSeconds(vastLinear.getDuration()),
                vastLinear.getClickThrough(),
                linearClickTrackingUrls,
                linear28TrackingEvents
        );
        // This is null when the ad has no details or their minimum duration is the -1 sentinel.
        // isNonSkippable and getOffsetString treat null as absent settings.
        this.adSettings = createAdSettings(vastAd.getDetails());

        // parse companion ads
        this.companionAds = new ArrayList<>();
        this.companionAds.addAll(vastAd.getViewabilityEvents());

        // set tracking offset if any
        this.trackingOffset = this.computeTrackingOffset();
        // -1 means no position has been recorded yet; only setPlaybackPosition changes it.
        this.playbackPosition = -1;

        // trackers is created at its declaration, so it is appended to here rather than assigned.
        this.trackers.addAll(vastAd.getExtensions());
        this.adInfo = new SVSAdInfo(vastAd.getInsertionInfo());
    }

    //region Helper

    private static AdBreakType toAdPosition(int position) {
        switch (position) {
            case 1:
                return AdBreakType.PREROLL;
            case 2:
                return AdBreakType.MIDROLL;
            case 3:
                return AdBreakType.POSTROLL;
            default:
                return AdBreakType.UNKNOWN;
        }
    }

    /**
     * Returns -1 when there is no usable offset. A percentage offset is resolved against
     * mediaFile.getDuration() and gives -1 when that duration is negative. A duration is converted to
     * milliseconds, and any other valid type gives 0.
     */
    private int computeTrackingOffset() {
        String offset = getOffsetString();
        if (offset == null) {
            return -1;
        }

        // Check offset type
        TimeUtils.OffsetType offsetType = TimeUtils.getOffsetType(offset);
        switch (offsetType) {
            case PERCENTAGE:
                if (this.mediaFile.getDuration() < 0)
                    return -1;
                else
                    return TimeUtils.parsePercentageOffset(offset, this.mediaFile.getDuration());
            case DURATION:
                // parse and convert time to millis
                return TimeUtils.parseTimeToMillis(offset);
            default:
                return 0;
        }
    }

    /**
     * The result is in milliseconds, as parsed by TimeUtils.parseTimeToMillis; a null time gives
     * -1.
     */
    private static int parseOffsetSeconds(String time) {
        if (time == null) {
            return -1;
        } else {
            return TimeUtils.parseTimeToMillis(time);
        }
    }

    /**
     * A minimum duration of -1 is taken to mean the details were never filled in, so no AdSettings
     * is built. Only the break type is converted, through toAdPosition; every other value is
     * passed through unchanged.
     */
    private static AdSettings createAdSettings(VastAdDetails details) {

        if (details == null || details.getMinDuration() == -1) {

            return null;

        } else {

            return new AdSettings(
                    details.getId(),
                    details.getMinDuration(),
                    details.getMaxDuration(),
                    details.getSkipOffset(),
                    details.getStartTime(),
                    details.getEndTime(),
                    details.getBitrate(),
                    details.getTitle(),
                    details.getDuration(),
                    toAdPosition(details.getBreakType()),
                    details.getDescription(),
                    details.getFileSize(),
                    details.getUrl(),
                    details.getWidth(),
                    details.getHeight(),
                    details.getMaxBitrate(),
                    details.getLinkUrl(),
                    details.getClickUrl(),
                    details.getImpressionUrl(),
                    details.getCompanionUrl(),
                    details.isSkippable(),
                    details.getOffset(),
                    details.getApiFramework(),
                    details.getAdParameters(),
                    details.getMediaType(),
                    details.getAdSystem(),
                    details.getCreativeId(),
                    details.getExtensionsXml(),
                    details.getTrackingId(),
                    details.getAdvertiser(),
                    details.getCampaign()
            );
        }
    }

    /**
     * Returns null for a null linear. Otherwise it returns whatever the linear has selected, which
     * may itself be null and is checked by the constructor.
     */
    private static MediaFile selectMediaFile(VastLinear vastLinear) {

        if (vastLinear == null) {
            // no linear creative at all
            return null;

        } else {

            return vastLinear.getSelectedMediaFile();
        }
    }

    /**
     * The media file's getSkipOffset value is the default, and a non-null adSettings offset replaces
     * it. An empty adSettings offset means no offset at all, even when the default is valid.
     * Anything TimeUtils classes as INVALID also gives null.
     */
    private String getOffsetString() {
        String offset = this.mediaFile.getSkipOffset();

        // if adSettings has a field, it overrides
        if (this.adSettings != null && this.adSettings.getOffset() != null) {
            if (this.adSettings.getOffset().isEmpty()) {
                return null;
            }

            offset = adSettings.getOffset();
        }

        // if determined offset is not a valid offset, set to null
        if (offset == null || TimeUtils.getOffsetType(offset) == TimeUtils.OffsetType.INVALID) {
            return null;
        }

        return offset;
    }

    /**
     * Null files are INVALID and non-interactive files are VIDEO. An interactive file counts as VPAID only with a
     * JavaScript MIME type (either spelling, any case) and an apiFramework exactly equal to VPAID,
     * compared case-sensitively. Everything else is VIDEO.
     */
    private static CreativeMedia.ApiFramework getMediaType(MediaFile file) {
        if (file == null) {
            return CreativeMedia.ApiFramework.INVALID;
        }

        if (!file.isInteractive()) {
            return CreativeMedia.ApiFramework.VIDEO;
        }

        // VPAID
        String mimeType = file.getMimeType();
        String apiFramework = file.getApiFramework();
        boolean isJavascript = mimeType.equalsIgnoreCase("application/x-javascript") || mimeType.equalsIgnoreCase("application/javascript");

        if (isJavascript && "VPAID".equals(apiFramework)) {
            return CreativeMedia.ApiFramework.VPAID;
        }

        return CreativeMedia.ApiFramework.VIDEO;

    }

    //endregion

    //region Getters

    public String getAdId() {
        return adId;
    }

    /**
     * Compares every field except linearTrackings, and hashCode uses the same set, so the two stay
     * consistent. playbackPosition is included, so setPlaybackPosition changes both equality and
     * the hash. Do not mutate an instance while it sits in a hash-based collection.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this)
            return true;
        if (!(o instanceof SVSAdObject))
            return false;

        SVSAdObject svsAdObject = (SVSAdObject) o;

        return adId.equals(svsAdObject.adId) && ((adTitle != null) ? adTitle.equals(svsAdObject.adTitle) : (svsAdObject.adTitle == null)) && errorUrls.equals(svsAdObject.errorUrls) && impressionUrls.equals(svsAdObject.impressionUrls) && mediaFile.equals(svsAdObject.mediaFile) && ((adSettings != null) ? adSettings.equals(svsAdObject.adSettings) : (svsAdObject.adSettings == null)) && trackingOffset == svsAdObject.trackingOffset && playbackPosition == svsAdObject.playbackPosition && companionAds.equals(svsAdObject.companionAds) && trackers.equals(svsAdObject.trackers);
    }

    /**
     * The list getters return the internal lists themselves, so changes made by callers alter this
     * object and its equals and hashCode.
     */
    public List<VastAdExtension> getTrackers() {
        return trackers;
    }

    public ArrayList<String> getErrorUrls() {
        return errorUrls;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{adId, adTitle, errorUrls, impressionUrls, mediaFile, adSettings,
                trackingOffset, playbackPosition, companionAds, trackers
        });
    }

    public ArrayList<String> getImpressionUrls() {
        return impressionUrls;
    }

    public long getPlaybackPosition() {
        return playbackPosition;
    }

    public int getTrackingOffset() {
        return trackingOffset;
    }

    public ArrayList<VastIdentifier> getLinearTrackings() {
        return linearTrackings;
    }

    public CreativeMedia getMediaFile() {
        return mediaFile;
    }

    public ArrayList<ViewabilityTrackingEvent> getCompanionAds() {
        return companionAds;
    }

    //endregion

    public boolean hasTrackingOffset() {
        return trackingOffset >= 0;
    }

    public void setPlaybackPosition(long playbackPosition) {
        this.playbackPosition = playbackPosition;
    }

    /**
     * Ads without settings are treated as non-skippable.
     */
    /** The ad server's insertion information of the ad. */
    public SVSAdInfo getAdInfo() {
        return adInfo;
    }

    /** The skip offset in milliseconds: the ad server's, else the linear creative's, else -1. */
    public long getSkipOffset() {
        if (this.adSettings != null) {
            return this.adSettings.getSkipOffset();
        }
        String offset = this.mediaFile.getSkipOffset();
        return offset == null ? -1 : TimeUtils.parseOffsetMillis(offset, this.mediaFile.getDuration());
    }

    public boolean isNonSkippable() {
        return this.adSettings == null || !this.adSettings.isSkippable();
    }

    @Override
    public String toString() {
        return "VAST ad id:" + adId;
    }

    /**
     * Carries the VAST error code and the ad's error URLs so the caller can report the failure.
     * The list is the one held by the SVSAdObject that failed.
     */
    public static class InvalidVastAdException extends Exception {
        VastErrorCode errorCode;
        private VastAd vastAd;
        private List<String> errorUrls;

        public InvalidVastAdException(String reason, VastErrorCode errorCode, VastAd vastAd, List<String> errorUrls) {
            super(reason);
            this.errorCode = errorCode;
            this.vastAd = vastAd;
            this.errorUrls = errorUrls;
        }

        public List<String> getErrorUrls() {
            return errorUrls;
        }

        public VastErrorCode getErrorCode() {
            return errorCode;
        }

        /**
         * Appends both the VAST and the technical error code, so logs show them without a call to
         * getErrorCode.
         */
        @Override
        public String getMessage() {
            return super.getMessage() + ", VAST error code: " + errorCode.getVastErrorCode() + " (" + errorCode.getTechnicalErrorCode() + ")";
        }
    }
}
