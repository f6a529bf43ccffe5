/*
 * Ad placement for the timeline section, targeted by language, with the given format.
 */
package com.raltalor.android.common.presentation.model

class SDTimeline(lang: String, format: SmartAdsType.Format) :
    SmartAdsType(generalSiteId, 1348289L, format, arrayOf("section=timeline", "language=$lang"))
