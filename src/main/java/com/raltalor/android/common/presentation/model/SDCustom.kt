/*
 * Ad placement with a page id and keywords from the caller; unknown format ids fall back to
 * BANNER.
 */
package com.raltalor.android.common.presentation.model

class SDCustom(pageId: Long, formatId: Long, keywords: Array<String>) :
    SmartAdsType(generalSiteId, pageId, Format.fromFormatId(formatId), keywords)
