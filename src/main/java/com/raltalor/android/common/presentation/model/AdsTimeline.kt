/*
 * Banner-size ad singleton; its set ID is also AdsCustom's fallback.
 */
package com.raltalor.android.common.presentation.model

object AdsTimeline : AdsType(generalRaltalorID, 438817, BannerSize)
