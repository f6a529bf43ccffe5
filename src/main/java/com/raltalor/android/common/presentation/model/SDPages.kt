/*
 * Ad placement for the pages section, targeted by language, with the given format.
 */
package com.raltalor.android.common.presentation.model

class SDPages(lang: String, format: SmartAdsType.Format) :
    SmartAdsType(generalSiteId, 1348286L, format, arrayOf("section=pages", "language=$lang"))
