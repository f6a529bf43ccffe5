/*
 * Banner ad placement for the comments section, targeted by language.
 */
package com.raltalor.android.common.presentation.model

class SDComments(lang: String) :
    SmartAdsType(generalSiteId, 1372851L, SmartAdsType.Format.BANNER, arrayOf("section=comments", "language=$lang"))
