/*
 * Holds the four values of one display ad call, set once in the constructor and never changed
 * afterwards; the site and format ids are numeric, while the page id and the keyword target are
 * strings that nothing here keeps from being null.
 */
package app.model;

/**
 * The placement of a display ad call: site, page, format and keyword targeting.
 */
public class AdRequest {
    private final long siteId;
    private final String pageId;
    private final long formatId;
    private final String target;

    public AdRequest(long siteId, String pageId, long formatId, String target) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.target = target;
    }

    public long getSiteId() {
        return siteId;
    }

    public String getPageId() {
        return pageId;
    }

    public long getFormatId() {
        return formatId;
    }

    public String getTarget() {
        return target;
    }
}
