/*
 * Ad placement for the channels section, targeted by language, with the given format.
 */
package com.raltalor.android.common.presentation.model

class SDChannels(lang: String, format: SmartAdsType.Format) :
    SmartAdsType(generalSiteId, 1348282L, format, arrayOf("section=channels", "language=$lang"))
