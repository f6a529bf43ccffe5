// Stand-in for the Smart display SDK's ad placement (the display SDK is not served): site, page,
// format and targeting of a banner request.
package com.smartadserver.android.library.model;

public class SASAdPlacement {
  private final long siteId;
  private final long pageId;
  private final long formatId;
  private final String keywordTargeting;

  public SASAdPlacement(long siteId, long pageId, long formatId, String keywordTargeting) {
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
