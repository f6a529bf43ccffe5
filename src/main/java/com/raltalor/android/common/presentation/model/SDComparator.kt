/*
 * Banner ad placement for the comparator section, targeted by language.
 */
package com.raltalor.android.common.presentation.model

class SDComparator(lang: String) :
    SmartAdsType(generalSiteId, 1348283L, SmartAdsType.Format.BANNER, arrayOf("section=comparator", "language=$lang"))
