/*
 * Holds the ad server's details of one ad, all read once in the constructor from attributes of a
 * single node, and the getters return them unchanged. Numeric attributes are read in two ways. The
 * ids go through getLongAttribute, which parses whole numbers exactly and falls back to a decimal
 * parse. Every other number goes through XmlUtils.getFloatAttribute and is then cast, which drops
 * any fraction. skippable is read as a boolean that is false when the attribute is absent.
 */
package com.smartadserver.android.coresdk.vast;

import org.w3c.dom.Node;

/**
 * The ad server's own details of a VAST ad, read from the attributes of an {@code <AdDetails>} element
 * of the ad's extensions (attribute names as the getters). Absent numbers read as -1.
 */
public class VastAdDetails {
    private long id;
    private long minDuration;
    private long maxDuration;
    private long skipOffset;
    private long startTime;
    private long endTime;
    private long bitrate;
    private String title;
    private long duration;
    private int breakType;
    private String description;
    private long fileSize;
    private String url;
    private int width;
    private int height;
    private int maxBitrate;
    private String linkUrl;
    private String clickUrl;
    private String impressionUrl;
    private String companionUrl;
    private boolean skippable;
    private String offset;
    private String apiFramework;
    private String adParameters;
    private String mediaType;
    private String adSystem;
    private String creativeId;
    private String extensionsXml;
    private String trackingId;
    private String advertiser;
    private String campaign;
    private long siteId;
    private long insertionId;
    private String rtbBid;
    private String rtbEt;
    private String rtbLt;
    private String rtbNid;
    private String rtbH;
    private int podSize;

    /**
     * The order of these reads does not matter, since each reads one attribute of the same node
     * and sets one field.
     */
    public VastAdDetails(Node node) {
        // The ids use getLongAttribute so that a long whole number keeps every digit.
        id = getLongAttribute(node, "id", -1);
        // The cast truncates toward zero, so minDuration="15.8" gives 15.
        minDuration = (long) XmlUtils.getFloatAttribute(node, "minDuration", -1);
        maxDuration = (long) XmlUtils.getFloatAttribute(node, "maxDuration", -1);
        skipOffset = (long) XmlUtils.getFloatAttribute(node, "skipOffset", -1);
        startTime = (long) XmlUtils.getFloatAttribute(node, "startTime", -1);
        endTime = (long) XmlUtils.getFloatAttribute(node, "endTime", -1);
        bitrate = (long) XmlUtils.getFloatAttribute(node, "bitrate", -1);
        title = XmlUtils.getAttribute(node, "title");
        duration = (long) XmlUtils.getFloatAttribute(node, "duration", -1);
        breakType = (int) XmlUtils.getFloatAttribute(node, "breakType", -1);
        description = XmlUtils.getAttribute(node, "description");
        fileSize = (long) XmlUtils.getFloatAttribute(node, "fileSize", -1);
        url = XmlUtils.getAttribute(node, "url");
        width = (int) XmlUtils.getFloatAttribute(node, "width", -1);
        height = (int) XmlUtils.getFloatAttribute(node, "height", -1);
        maxBitrate = (int) XmlUtils.getFloatAttribute(node, "maxBitrate", -1);
        linkUrl = XmlUtils.getAttribute(node, "linkUrl");
        clickUrl = XmlUtils.getAttribute(node, "clickUrl");
        impressionUrl = XmlUtils.getAttribute(node, "impressionUrl");
        companionUrl = XmlUtils.getAttribute(node, "companionUrl");
        // Without the attribute the ad reads as not skippable.
        skippable = XmlUtils.getBooleanAttribute(node, "skippable", false);
        offset = XmlUtils.getAttribute(node, "offset");
        apiFramework = XmlUtils.getAttribute(node, "apiFramework");
        adParameters = XmlUtils.getAttribute(node, "adParameters");
        mediaType = XmlUtils.getAttribute(node, "mediaType");
        adSystem = XmlUtils.getAttribute(node, "adSystem");
        creativeId = XmlUtils.getAttribute(node, "creativeId");
        extensionsXml = XmlUtils.getAttribute(node, "extensionsXml");
        trackingId = XmlUtils.getAttribute(node, "trackingId");
        advertiser = XmlUtils.getAttribute(node, "advertiser");
        campaign = XmlUtils.getAttribute(node, "campaign");
        // Same parsing as id: "1234" gives 1234 and an unparseable value gives -1.
        siteId = getLongAttribute(node, "siteId", -1);
        insertionId = getLongAttribute(node, "insertionId", -1);
        rtbBid = XmlUtils.getAttribute(node, "rtbBid");
        rtbEt = XmlUtils.getAttribute(node, "rtbEt");
        rtbLt = XmlUtils.getAttribute(node, "rtbLt");
        rtbNid = XmlUtils.getAttribute(node, "rtbNid");
        rtbH = XmlUtils.getAttribute(node, "rtbH");
        podSize = (int) XmlUtils.getFloatAttribute(node, "podSize", -1);
    }

    /**
     * Returns defaultValue when the attribute is missing. Otherwise it first tries the trimmed
     * text as a whole number and then as a decimal cut to a long. " 42 " gives 42, "12.9" gives
     * 12, "1e3" gives 1000, and "abc" gives defaultValue.
     */
    private static long getLongAttribute(Node node, String name, long defaultValue) {
        String value = XmlUtils.getAttribute(node, name);
        if (value == null) {
            return defaultValue;
        }
        try {
            // parseLong also rejects values beyond the long range, which then reach the decimal
            // fallback.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                // A double beyond the long range is clamped by the cast: "99999999999999999999"
                // gives Long.MAX_VALUE, and "NaN" gives 0.
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    /**
     * -1 when the attribute is absent or cannot be parsed.
     */
    public long getId() {
        return id;
    }

    public long getMinDuration() {
        return minDuration;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public long getSkipOffset() {
        return skipOffset;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getBitrate() {
        return bitrate;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public int getBreakType() {
        return breakType;
    }

    public String getDescription() {
        return description;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getCompanionUrl() {
        return companionUrl;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public String getOffset() {
        return offset;
    }

    public String getApiFramework() {
        return apiFramework;
    }

    public String getAdParameters() {
        return adParameters;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getExtensionsXml() {
        return extensionsXml;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCampaign() {
        return campaign;
    }

    public long getSiteId() {
        return siteId;
    }

    public long getInsertionId() {
        return insertionId;
    }

    public String getRtbBid() {
        return rtbBid;
    }

    public String getRtbEt() {
        return rtbEt;
    }

    public String getRtbLt() {
        return rtbLt;
    }

    public String getRtbNid() {
        return rtbNid;
    }

    public String getRtbH() {
        return rtbH;
    }

    /**
     * Truncated like the other float-read numbers; -1 by default.
     */
    public int getPodSize() {
        return podSize;
    }
}
