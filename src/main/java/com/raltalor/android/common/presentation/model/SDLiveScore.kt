/*
 * Banner ad placement for the live score section, targeted by language.
 */
package com.raltalor.android.common.presentation.model

class SDLiveScore(lang: String) :
    SmartAdsType(generalSiteId, 1372850L, SmartAdsType.Format.BANNER, arrayOf("section=live_score", "language=$lang"))
