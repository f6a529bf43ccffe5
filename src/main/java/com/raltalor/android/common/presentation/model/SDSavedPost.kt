/*
 * Ad placement for the saved post section, targeted by language, with the given format.
 */
package com.raltalor.android.common.presentation.model

class SDSavedPost(lang: String, format: SmartAdsType.Format) :
    SmartAdsType(generalSiteId, 1348291L, format, arrayOf("section=saved_post", "language=$lang"))
