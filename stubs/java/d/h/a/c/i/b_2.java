// Stand-in for the Smart display SDK's ad placement (the display SDK is not served), named as
// the code calls it: site, page, format and targeting of a banner request.
package d.h.a.c.i;

public class b_2 {
  private final long siteId;
  private final long pageId;
  private final long formatId;
  private final String keywordTargeting;

  public b_2(long siteId, long pageId, long formatId, String keywordTargeting) {
    this.siteId = siteId;
    this.pageId = pageId;
    this.formatId = formatId;
    this.keywordTargeting = keywordTargeting;
  }

  public long getSiteId() {
    return siteId;
  }

  public long getPageId() {
    return pageId;
  }

  public long getFormatId() {
    return formatId;
  }

  public String getKeywordTargeting() {
    return keywordTargeting;
  }

  @Override
  public String toString() {
    return siteId + "/" + pageId + "/" + formatId + "/" + keywordTargeting;
  }
}
