package com.smartadserver.android.instreamsdk.model.adplacement;

import java.util.Map;

import ad.adbreak.AdBreakType;

/**
 * Where the ads of an ad manager are booked: site, page (by id or by name) and format, with the
 * targeting string sent with each ad call.
 */
public class SVSAdPlacement {

    private final long siteId;
    private final long pageId;
    private final String pageName;
    private final long formatId;
    private String target = "";

    public SVSAdPlacement(long siteId, long pageId, long formatId) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.pageName = null;
        this.formatId = formatId;
    }

    public SVSAdPlacement(long siteId, String pageName, long formatId) {
        this.siteId = siteId;
        this.pageId = -1;
        this.pageName = pageName;
        this.formatId = formatId;
    }

    /** The site id. */
    public long m() {
        return siteId;
    }

    /** The format id. */
    public long b() {
        return formatId;
    }

    /** The page id. */
    public long f() {
        return pageId;
    }

    /** The page name. */
    public String g() {
        return pageName;
    }

    /** Whether the page is given by name. */
    public boolean z() {
        return pageName != null;
    }

    /** Sets the targeting string. */
    public void y(String target) {
        this.target = target != null ? target : "";
    }

    /** The targeting string of the ad calls of an ad break type. */
    public String t(AdBreakType adBreakType) {
        return target;
    }

    /** Puts the placement's ad call parameters for an ad break type into the map. */
    @SuppressWarnings("unchecked")
    public void j(Map map, AdBreakType adBreakType) {
        map.put("siteid", "" + siteId);
        if (z()) {
            map.put("pgname", pageName);
        } else {
            map.put("pgid", "" + pageId);
        }
        map.put("fmtid", "" + formatId);
        String tgt = t(adBreakType);
        if (tgt != null && !tgt.isEmpty()) {
            map.put("tgt", tgt);
        }
    }
}
