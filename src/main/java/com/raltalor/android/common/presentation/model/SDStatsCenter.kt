/*
 * Banner ad placement for the stats center section, targeted by language.
 */
package com.raltalor.android.common.presentation.model

class SDStatsCenter(lang: String) :
    SmartAdsType(generalSiteId, 1372849L, SmartAdsType.Format.BANNER, arrayOf("section=stats_center", "language=$lang"))
