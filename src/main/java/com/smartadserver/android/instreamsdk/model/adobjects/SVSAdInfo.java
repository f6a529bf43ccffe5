package com.smartadserver.android.instreamsdk.model.adobjects;

import java.util.Map;

/**
 * The ad server's insertion information of an ad (attributes of the VAST ad's
 * {@code <Extension type="insertion">}): network, insertion, template and advertiser ids, and for an ad
 * bought in real time the auction id and the RTB advertiser, buyer, deal, DSP and publisher.
 */
public class SVSAdInfo {

    private final Map<String, String> attributes;

    public SVSAdInfo(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    private long number(String name) {
        try {
            return Long.parseLong(attributes.get(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The advertiser id. */
    public long getAdvertiserId() {
        return number("advertiserId");
    }

    /** The insertion id. */
    public long getInsertionId() {
        return number("insertionId");
    }

    /** The network id. */
    public int getNetworkId() {
        return (int) number("networkId");
    }

    /** The RTB advertiser. */
    public String getRtbAdvertiser() {
        return attributes.get("rtbAdvertiser");
    }

    /** The RTB auction id: set for ads bought in real time only. */
    public String getRtbAuctionId() {
        return attributes.get("rtbAuctionId");
    }

    /** The RTB buyer id. */
    public String getBuyerId() {
        return attributes.get("buyerId");
    }

    /** The RTB deal id. */
    public String getDealId() {
        return attributes.get("dealId");
    }

    /** The RTB DSP id. */
    public String getDspId() {
        return attributes.get("dspId");
    }

    /** The RTB publisher id. */
    public String getPublisherId() {
        return attributes.get("publisherId");
    }

    /** The template id. */
    public long getTemplateId() {
        return number("templateId");
    }
}
