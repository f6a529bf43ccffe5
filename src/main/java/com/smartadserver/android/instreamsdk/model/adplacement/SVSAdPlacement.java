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
    public long getSiteId() {
        return siteId;
    }

    /** The format id. */
    public long getFormatId() {
        return formatId;
    }

    /** The page id. */
    public long getPageId() {
        return pageId;
    }

    /** The page name. */
    public String getPageName() {
        return pageName;
    }

    /** Whether the page is given by name. */
    public boolean hasPageName() {
        return pageName != null;
    }

    /** Sets the targeting string. */
    public void setTarget(String target) {
        this.target = target != null ? target : "";
    }

    /** The targeting string of the ad calls of an ad break type. */
    public String getTarget(AdBreakType adBreakType) {
        return target;
    }

    /** Puts the placement's ad call parameters for an ad break type into the map. */
    @SuppressWarnings("unchecked")
    public void putAdCallParameters(Map map, AdBreakType adBreakType) {
        map.put("siteid", "" + siteId);
        if (hasPageName()) {
            map.put("pgname", pageName);
        } else {
            map.put("pgid", "" + pageId);
        }
        map.put("fmtid", "" + formatId);
        String tgt = getTarget(adBreakType);
        if (tgt != null && !tgt.isEmpty()) {
            map.put("tgt", tgt);
        }
    }
}
