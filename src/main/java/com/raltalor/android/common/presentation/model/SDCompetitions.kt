/*
 * Ad placement for one competition, targeted by competition id and language, with the given
 * format.
 */
package com.raltalor.android.common.presentation.model

class SDCompetitions(lang: String, competitionId: Long, format: SmartAdsType.Format) :
    SmartAdsType(generalSiteId, 1348284L, format, arrayOf("section=competition", "competition=$competitionId", "language=$lang"))
