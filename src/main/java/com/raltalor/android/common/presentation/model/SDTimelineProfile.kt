/*
 * Ad placement for a profile timeline, targeted by profile id and language, with the given format.
 */
package com.raltalor.android.common.presentation.model

class SDTimelineProfile(lang: String, profileId: Int, format: SmartAdsType.Format) :
    SmartAdsType(generalSiteId, 1348287L, format, arrayOf("section=profile", "profile=$profileId", "language=$lang"))
