/*
 * Ad placement for the post section, targeted by language, with the given format.
 */
package com.raltalor.android.common.presentation.model

class SDPost(lang: String, format: SmartAdsType.Format) :
    SmartAdsType(generalSiteId, 1348288L, format, arrayOf("section=post", "language=$lang"))
