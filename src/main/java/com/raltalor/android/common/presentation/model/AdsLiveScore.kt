/*
 * Banner-size ad singleton combining generalRaltalorID with a fixed set ID.
 */
package com.raltalor.android.common.presentation.model

object AdsLiveScore: AdsType(generalRaltalorID, 449377, BannerSize)
