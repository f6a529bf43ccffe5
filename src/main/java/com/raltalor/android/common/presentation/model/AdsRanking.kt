/*
 * Singleton ad type: generalRaltalorID, its own set ID, banner dimensions.
 */
package com.raltalor.android.common.presentation.model

object AdsRanking : AdsType(generalRaltalorID, 468104, BannerSize)
