package com.smartadserver.android.instreamsdk.model.adobjects;

import java.util.Map;

/**
 * The ad server's insertion information of an ad (attributes of the VAST ad's
 * {@code <Extension type="insertion">}): network, insertion, template and advertiser ids, and for an ad
 * bought in real time the auction id and the RTB advertiser, buyer, deal, DSP and publisher.
 */
public class b_2 {

    private final Map<String, String> attributes;

    public b_2(Map<String, String> attributes) {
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
    public long a() {
        return number("advertiserId");
    }

    /** The insertion id. */
    public long b() {
        return number("insertionId");
    }

    /** The network id. */
    public int c() {
        return (int) number("networkId");
    }

    /** The RTB advertiser. */
    public String d() {
        return attributes.get("rtbAdvertiser");
    }

    /** The RTB auction id: set for ads bought in real time only. */
    public String e() {
        return attributes.get("rtbAuctionId");
    }

    /** The RTB buyer id. */
    public String f() {
        return attributes.get("buyerId");
    }

    /** The RTB deal id. */
    public String g() {
        return attributes.get("dealId");
    }

    /** The RTB DSP id. */
    public String h() {
        return attributes.get("dspId");
    }

    /** The RTB publisher id. */
    public String i() {
        return attributes.get("publisherId");
    }

    /** The template id. */
    public long k() {
        return number("templateId");
    }
}
