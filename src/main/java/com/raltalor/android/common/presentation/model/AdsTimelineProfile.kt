/*
 * Banner-size ad singleton combining generalRaltalorID with another fixed set ID.
 */
package com.raltalor.android.common.presentation.model

object AdsTimelineProfile : AdsType(generalRaltalorID, 442079, BannerSize)
