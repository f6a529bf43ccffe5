/*
 * Ad type whose null IDs fall back to generalRaltalorID and AdsTimeline's set ID.
 */
package com.raltalor.android.common.presentation.model

class AdsCustom(raltalorID: Int?, zoneId: Int?, adsSize: CustomSize) : AdsType(raltalorID ?: generalRaltalorID, zoneId ?: 438817, adsSize)
