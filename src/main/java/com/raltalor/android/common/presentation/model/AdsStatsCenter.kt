/*
 * Banner-size ad placement with generalRaltalorID and a separate set ID.
 */
package com.raltalor.android.common.presentation.model

object AdsStatsCenter : AdsType(generalRaltalorID, 457549, BannerSize)
